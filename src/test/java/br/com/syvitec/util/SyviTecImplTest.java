/*
 * Exercises SyviTecImpl against an in-memory persist object. Users offers an ExecuteQuery lookup
 * by e-mail and an EntityRelationQuery lookup by name, and this User adds a second unique field,
 * login. The BeforeEach method installs a fresh Users holding stored before each test. Several
 * tests call isExist first, because isUpdate, findByAttrsRequired and the one-argument
 * findByAttrsPossiblyCanUpdate compare against the result of the last lookup.
 */
package br.com.syvitec.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.syvitec.annotations.AttrName;
import br.com.syvitec.annotations.AttrUnique;
import br.com.syvitec.annotations.AttrUpdate;
import br.com.syvitec.annotations.EntityRelationQuery;
import br.com.syvitec.annotations.ExecuteQuery;
import br.com.syvitec.annotations.IdUpdate;
import br.com.syvitec.annotations.PossiblyCanUpdateAttribute;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockMultipartFile;

class SyviTecImplTest {

	/**
	 * id marks create versus update and same-record checks, email and login are unique, and only
	 * email has a display name.
	 */
	static class User {
		@IdUpdate
		@AttrUpdate
		private Long id;
		private String name;
		@AttrUnique
		@AttrName("e-mail")
		private String email;
		@AttrUnique
		private String login;
		@PossiblyCanUpdateAttribute
		private String password;

		User(Long id, String name, String email, String login, String password) {
			this.id = id;
			this.name = name;
			this.email = email;
			this.login = login;
			this.password = password;
		}
	}

	static class Users {
		private Map<String, User> users = new HashMap<>();

		@ExecuteQuery
		User findByEmail(String email) {
			return users.get(email);
		}

		@EntityRelationQuery
		User findByName(String name) {
			for (User user : users.values()) {
				if(user.name.equals(name)) {
					return user;
				}
			}
			return null;
		}
	}

	static class Formatter {
		/**
		 * Serves both as the method source for setAttrsToMethod and as a persist object that has
		 * no annotated query methods.
		 */
		String upper(Object value) {
			return value.toString().toUpperCase();
		}
	}

	/**
	 * A non-null id of 1 makes this record count as an update.
	 */
	private User stored = new User(1L, "Ann", "ann@mail", "ann", "secret");

	private SyviTecImpl<User> syviTec = new SyviTecImpl<>();

	@BeforeEach
	void persist() {
		Users users = new Users();
		users.users.put(stored.email, stored);
		syviTec.setObjectPersist(users);
	}

	@Test
	void lookupKeepsTheLastResult() {
		assertTrue(syviTec.isExist("ann@mail"));
		assertSame(stored, syviTec.getObject());
		assertFalse(syviTec.isExist("bob@mail"));
	}

	@Test
	void createOrUpdateByIdUpdateField() {
		User created = new User(null, "Bob", "bob@mail", "bob", "pw");
		assertTrue(syviTec.isEntityCreate(created));
		assertTrue(syviTec.isEntityUpdate(stored));
	}

	@Test
	void sameRecordByAttrUpdateFields() {
		// Same id 1 as the found record means the same record, while id 2 with that e-mail does
		// not. After a failed lookup the remembered record is replaced, so even id 1 is no longer
		// an update.
		syviTec.isExist("ann@mail");
		assertTrue(syviTec.isUpdate(new User(1L, "Ann B", "ann@mail", "ann", "")));
		assertFalse(syviTec.isUpdate(new User(2L, "Bob", "ann@mail", "bob", "")));
		syviTec.isExist("bob@mail");
		assertFalse(syviTec.isUpdate(new User(1L, "Ann B", "ann@mail", "ann", "")));
	}

	@Test
	void blankOptionalFieldsKeepStoredValues() {
		syviTec.isExist("ann@mail");
		assertEquals("secret", syviTec.findByAttrsPossiblyCanUpdate(new User(1L, "Ann", "ann@mail", "ann", "")).password);
		assertEquals("secret", syviTec.findByAttrsPossiblyCanUpdate(new User(1L, "Ann", "ann@mail", "ann", null), stored).password);
		assertEquals("new", syviTec.findByAttrsPossiblyCanUpdate(new User(1L, "Ann", "ann@mail", "ann", "new")).password);
	}

	@Test
	void clashNamesTheEqualUniqueAttributes() {
		syviTec.isExist("ann@mail");
		User clash = new User(null, "Bob", "ann@mail", "bob", "pw");
		assertEquals("e-mail ", syviTec.findByAttrsRequired(clash));
		assertEquals("e-mail login ", syviTec.findByAttrsRequired(new User(null, "Ann", "ann@mail", "ann", "pw")));
		assertEquals("email", syviTec.findByAttrsRequiredToFields(clash).get(0).getName());
		User noLogin = new User(null, "Bob", "ann@mail", null, "pw");
		assertEquals("e-mail ", syviTec.findByAttrsRequired(noLogin));
		assertEquals(1, syviTec.findByAttrsRequiredToFields(noLogin).size());
	}

	@Test
	void uniqueRelationshipByFirstRelationQuery() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setParameter("name", "Ann");
		assertFalse(syviTec.isUniqueRelationship("Ann"));
		assertTrue(syviTec.isUniqueRelationship("Bob"));
		assertTrue(syviTec.isUniqueRelationship("Ann", request, "name", "Ann"));
		assertFalse(syviTec.isUniqueRelationship("Eve", request, "name", "Ann"));
		syviTec.setObjectPersist(new Formatter());
		assertFalse(syviTec.isUniqueRelationship("Bob"));
	}

	@Test
	void fileIsSavedWhenNameIsEmptyOrEntityIsAnUpdate() {
		User created = new User(null, "Bob", "bob@mail", "bob", "pw");
		assertTrue(syviTec.isSaveFileToEntity(created, new MockMultipartFile("photo", "", null, new byte[0])));
		assertFalse(syviTec.isSaveFileToEntity(created, new MockMultipartFile("photo", "bob.png", null, new byte[1])));
		assertTrue(syviTec.isSaveFileToEntity(stored, new MockMultipartFile("photo", "ann.png", null, new byte[1])));
	}

	@Test
	void setAttrsSetsTheNamedField() {
		List<User> users = Arrays.asList(stored, new User(null, "Bob", "bob@mail", "bob", "pw"));
		syviTec.setAttrs(users, "hidden", "password");
		assertEquals("hidden", users.get(0).password);
		assertEquals("hidden", users.get(1).password);
		syviTec.setAttrs((Object) stored, "Ann B", "name");
		assertEquals("Ann B", stored.name);
	}

	@Test
	void setAttrsToMethodAppliesTheNamedMethod() {
		List<User> users = Arrays.asList(stored, new User(null, "Bob", "bob@mail", "bob", "pw"));
		syviTec.setAttrsToMethod(users, new Formatter(), "upper", "name");
		assertEquals("ANN", users.get(0).name);
		assertEquals("BOB", users.get(1).name);
		syviTec.setAttrsToMethod((Object) stored, new Formatter(), "upper", "email");
		assertEquals("ANN@MAIL", stored.email);
	}

	@Test
	void validWhenNoAnnotatedFieldHoldsAnEqualValue() {
		EntityValidUtilImpl<User> valid = new EntityValidUtilImpl<>();
		assertTrue(valid.isEntityValid(AttrUnique.class, new User(null, "Bob", "bob@mail", "bob", "pw"), stored));
		assertFalse(valid.isEntityValid(AttrUnique.class, new User(null, "Bob", "bob@mail", "ann", "pw"), stored));
		assertTrue(valid.isEntityValid(AttrUnique.class, stored, null));
	}
}
