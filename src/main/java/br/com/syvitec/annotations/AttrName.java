/*
 * Runtime marker for a field or method that supplies a display label;
 * SyviTecImpl.findByAttrsRequired reports this label instead of the field name.
 */
package br.com.syvitec.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface AttrName {
	String value();
}
