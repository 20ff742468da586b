/*
 * Runtime marker on fields or methods; SyviTecImpl.getFields collects fields bearing it, whatever
 * its flag, so their String values can be compared for duplicates.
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
public @interface AttrUnique {
	boolean value() default true;
}
