/*
 * Checks EntityController's session storage and its one-time redirect messages inside a Spring web
 * test context. The controller bean comes from a scan of br.com.syvitec, and the session key names
 * come from test properties. Each assertion follows a sequence of setter calls, so the order of
 * the calls within a test matters.
 */
package br.com.syvitec.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.syvitec.redirect.EntityRedirect;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.ModelAndView;

@SpringJUnitWebConfig
@TestPropertySource(properties = {"entitySession.keySession=user", "entitySession.keyView=userView"})
class EntityControllerTest {

	@Configuration
	@ComponentScan("br.com.syvitec")
	static class Config {
	}

	@Autowired
	private EntityController controller;

	@Test
	void sessionObjectKeepsFirstWriteAndGoesToTheView() {
		controller.setSession("first");
		controller.setSession("second");
		controller.setSession("other", "third");
		assertEquals("first", controller.getSession());
		assertEquals("first", controller.getSession("user"));
		assertEquals("third", controller.getSession("other"));
		assertEquals("first", controller.viewSession(new ModelAndView("users")).getModel().get("userView"));
	}

	@Test
	void sessionAttributesOverwriteRemoveAndClear() {
		controller.setAttr("page", 1);
		controller.setAttr("page", 2);
		assertEquals(2, controller.getAttr("page"));
		controller.removeAttr("page");
		assertNull(controller.getAttr("page"));
		controller.setAttr("page", 3);
		controller.setSession("first");
		controller.clearSession();
		assertNull(controller.getAttr("page"));
		assertNull(controller.getSession());
	}

	@Test
	void redirectMessageIsAddedOnceUnderItsStatus() {
		EntityRedirect redirect = new EntityRedirect();
		redirect.setMessage("saved");
		redirect.setRedirectStatus(HttpStatus.CREATED);
		redirect.addObject("title", "Users");
		ModelAndView first = redirect.view(new ModelAndView("users"));
		ModelAndView second = redirect.view(new ModelAndView("users"));
		assertEquals("saved", first.getModel().get("success"));
		assertEquals("Users", first.getModel().get("title"));
		assertFalse(second.getModel().containsKey("success"));
		assertEquals("Users", second.getModel().get("title"));
		assertEquals("redirect:/users", redirect.redirect("/users").getViewName());
	}

	@Test
	void redirectStatusOtherThan2xxIsAnError() {
		controller.setMessage("moved");
		controller.setRedirectStatus(HttpStatus.FOUND);
		assertEquals("moved", controller.view(new ModelAndView("users")).getModel().get("error"));
	}

	@Test
	void redirectMessageStaysInItsOwnSession() {
		controller.setMessage("saved");
		controller.setRedirectStatus(HttpStatus.OK);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new MockHttpServletRequest()));
		assertFalse(controller.view(new ModelAndView("users")).getModel().containsKey("success"));
	}
}
