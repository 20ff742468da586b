/*
 * Redirect outcome; EntityRedirect.view uses the lowercased name, success or error, as the message
 * key.
 */
package br.com.syvitec.enums;

import org.springframework.beans.factory.annotation.Value;

public enum RedirectStatus {
	@Value("${redirectStatus.success}") SUCCESS, 
	@Value("${redirectStatus.error}") ERROR
}
