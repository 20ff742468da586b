/*
 * Collects what a redirected or rendered view should show: one message, a success or error status
 * and extra model objects. setRedirectStatus arms the message and view consumes it once, while the
 * extra objects are copied into every view.
 */
package br.com.syvitec.redirect;

import br.com.syvitec.enums.RedirectStatus;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.ModelAndView;

public class EntityRedirect {
	
	private String message;

	private RedirectStatus redirectStatus;

	private boolean isRedirectStatus = false;
	
	private Map<String, Object> objects = new HashMap<>();
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public void addObject(String key, Object value) {
		objects.put(key, value);
	}
	
	public ModelAndView redirect(String uri) {
		return new ModelAndView("redirect:" + uri);
	}
	
	/**
	 * Any 2xx code maps to SUCCESS; every other code, 3xx included, maps to ERROR.
	 */
	public void setRedirectStatus(HttpStatus status) {
		if(status.is2xxSuccessful()) {
			this.redirectStatus = RedirectStatus.SUCCESS;
		}else {
			this.redirectStatus = RedirectStatus.ERROR;
		}
		this.isRedirectStatus = true;
	}
	
	public ModelAndView view(ModelAndView view) {
		if(isRedirectStatus) {
			isRedirectStatus = false;
			view.addObject(redirectStatus.toString().toLowerCase(), message);
		}
		view.addAllObjects(objects);

		return view;
	}
}
