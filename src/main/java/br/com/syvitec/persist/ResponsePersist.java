/*
 * Mutable result of a persist call holding an HTTP status, a payload and a message; each setter
 * returns this, so a result can be built in one chain, e.g. new
 * ResponsePersist().setHttpStatus(HttpStatus.CREATED).setObject(saved).
 */
package br.com.syvitec.persist;

import org.springframework.http.HttpStatus;

public class ResponsePersist {

	private HttpStatus httpStatus;
	private Object object;
	private String message;
	public HttpStatus getHttpStatus() {
		return httpStatus;
	}
	public ResponsePersist setHttpStatus(HttpStatus httpStatus) {
		this.httpStatus = httpStatus;
		return this;
	}
	public Object getObject() {
		return object;
	}
	public ResponsePersist setObject(Object object) {
		this.object = object;
		return this;
	}
	public String getMessage() {
		return message;
	}
	public ResponsePersist setMessage(String message) {
		this.message = message;
		return this;
	}
}
