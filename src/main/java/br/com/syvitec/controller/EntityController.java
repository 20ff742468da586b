/*
 * Session-scoped Spring bean that forwards session reads and writes to EntitySession, using a key
 * and a view name read from the entitySession.keySession and entitySession.keyView properties.
 * Methods without a key argument use the configured key, which the setters can change for this
 * session only. viewSession copies the entity stored under that key into a ModelAndView under the
 * view name, where a page can read it.
 */
package br.com.syvitec.controller;

import br.com.syvitec.redirect.EntityRedirect;
import br.com.syvitec.util.EntitySession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.stereotype.Component;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.ModelAndView;

/**
 * Binds one configured session key and view key to the session store, plus the redirect message
 * state it inherits. One instance per HTTP session, so users do not share that state.
 */
@Component
@Scope(value = WebApplicationContext.SCOPE_SESSION, proxyMode = ScopedProxyMode.TARGET_CLASS)
public class EntityController  extends EntityRedirect{

	@Autowired
	private EntitySession<Object> entitySession;
	
	@Value("${entitySession.keySession}")
	private String keySession;
	
	@Value("${entitySession.keyView}")
	private String keyView;

	public void setKeySession(String keySession) {
		this.keySession = keySession;
	}

	public void setKeyView(String keyView) {
		this.keyView = keyView;
	}

	public Object getSession() {
		return entitySession.getSession(keySession);
	}
	
	public Object getSession(String keySession) {
		return entitySession.getSession(keySession);
	}
	
	/**
	 * Stores only if the key is still unset, because EntitySession.addSession keeps the first
	 * value; use setAttr to replace one.
	 */
	public void setSession(String keySession, Object entity) {
		entitySession.addSession(keySession, entity);
	}
	
	public void setAttr(String name, Object value) {
		entitySession.addAttr(name, value);
	}
	
	public Object getAttr(String name) {
		return entitySession.getAttr(name);
	}
	
	public void setSession(Object entity) {
		entitySession.addSession(keySession, entity);
	}
	
	public void removeAttr(String name) {
		entitySession.removeAttr(name);
	}
	
	/**
	 * Invalidates the whole HTTP session, dropping every attribute, not just the configured key.
	 */
	public void clearSession() {
		entitySession.clearSession();
	}
	
	public String getKeyView() {
		return keyView;
	}

	public String getKeySession() {
		return keySession;
	}
	
	public ModelAndView viewSession(ModelAndView view) {
		return view.addObject(keyView, entitySession.getSession(keySession));
	}
}
