/*
 * An example entity whose annotations drive SyviTecImpl's reflection. The id tells a create from
 * an update and identifies the same record. The email is the unique attribute, reported as
 * "e-mail" in clash messages. A blank password keeps the stored value on update. No annotation
 * applies to name.
 */
package br.com.syvitec.example;

import br.com.syvitec.annotations.AttrName;
import br.com.syvitec.annotations.AttrUnique;
import br.com.syvitec.annotations.AttrUpdate;
import br.com.syvitec.annotations.IdUpdate;
import br.com.syvitec.annotations.PossiblyCanUpdateAttribute;

public class User {

	@IdUpdate
	@AttrUpdate
	private Long id;

	private String name;

	@AttrUnique
	@AttrName("e-mail")
	private String email;

	@PossiblyCanUpdateAttribute
	private String password;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
