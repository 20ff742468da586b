/*
 * Reads and writes attributes of the current user's HTTP session through injected session and
 * request objects. addSession stores a key only while it is unset, addAttr always overwrites, and
 * clearSession ends the whole session.
 */
package br.com.syvitec.util;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EntitySession<Entity> {
	
	@Autowired
	private HttpSession session;

	@Autowired
	private HttpServletRequest request;
	
	/**
	 * An existing value is kept and the new entity is ignored without any signal.
	 */
	public void addSession(String name, Entity entity) {
		if(request.getSession().getAttribute(name) == null) {
			request.getSession().setAttribute(name, entity);
		}
	}
	
	public void addAttr(String name, Object value) {
		request.getSession().setAttribute(name, value);
	}
	
	@SuppressWarnings("unchecked")
	public Entity getSession(String name) {
		return (Entity) session.getAttribute(name);
	}
	
	public Object getAttr(String name) {
		return session.getAttribute(name);
	}
	
	public void removeAttr(String name) { 
		request.getSession().removeValue(name);
	}
	
	public void clearSession() {
		request.getSession().invalidate();
	}
}
