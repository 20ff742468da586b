/*
 * Saves, lists and logs out example users kept in an in-memory map, with this controller serving
 * as SyviTecImpl's persist object for duplicate checks. The controller is session scoped, but the
 * map and the id counter are static, so every session shares the same users. save answers with a
 * redirect to /users that carries a status and a message. list returns the users as JSON together
 * with the session user.
 */
package br.com.syvitec.example;

import br.com.syvitec.annotations.ExecuteQuery;
import br.com.syvitec.controller.EntityController;
import br.com.syvitec.util.SyviTecImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.context.annotation.Scope;
import org.springframework.context.annotation.ScopedProxyMode;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.view.json.MappingJackson2JsonView;

@Controller
@Scope(value = WebApplicationContext.SCOPE_SESSION, proxyMode = ScopedProxyMode.TARGET_CLASS)
public class UserController extends EntityController {

	private static Map<Long, User> users = new ConcurrentSkipListMap<>();

	private static AtomicLong ids = new AtomicLong();

	/**
	 * This is the ExecuteQuery lookup that SyviTecImpl can call on its persist object. It returns
	 * null when email is null or matches no one.
	 */
	@ExecuteQuery
	public User findByEmail(String email) {
		for (User user : users.values()) {
			if(email != null && email.equals(user.getEmail())) {
				return user;
			}
		}
		return null;
	}

	@PostMapping("/users")
	public ModelAndView save(User user) {
		SyviTecImpl<User> syviTec = new SyviTecImpl<>();
		syviTec.setObjectPersist(this);
		// The && means isUpdate runs only after isExist has found a record, and that record is
		// what the ids are compared against. An e-mail held by a different id leads to CONFLICT.
		if(syviTec.isExist(user.getEmail()) && !syviTec.isUpdate(user)) {
			setRedirectStatus(HttpStatus.CONFLICT);
			// The field list ends with a space, for example "e-mail ", so trim yields "Already in
			// use: e-mail".
			setMessage("Already in use: " + syviTec.findByAttrsRequired(user).trim());
		}else {
			if(syviTec.isEntityUpdate(user)) {
				// A blank password takes the stored value. If no record has this id, get returns
				// null and the user is left as it is.
				syviTec.findByAttrsPossiblyCanUpdate(user, users.get(user.getId()));
			}else if(syviTec.isEntityCreate(user)) {
				// The counter starts at zero, so the first user gets id 1.
				user.setId(ids.incrementAndGet());
			}
			users.put(user.getId(), user);
			setRedirectStatus(HttpStatus.OK);
			setMessage("Saved: " + user.getName());
			setSession(user);
		}
		return redirect("/users");
	}

	@GetMapping("/users")
	public ModelAndView list() {
		ModelAndView view = new ModelAndView(new MappingJackson2JsonView());
		view.addObject("users", users.values());
		return view(viewSession(view));
	}

	@GetMapping("/logout")
	public ModelAndView logout() {
		clearSession();
		return redirect("/users");
	}
}
