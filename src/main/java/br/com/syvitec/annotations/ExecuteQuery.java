/*
 * Marks persist-object query methods; SyviTecImpl.isExist finds each one by simple name and
 * invokes it, regardless of this flag.
 */
package br.com.syvitec.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Component
public @interface ExecuteQuery {
	boolean value() default true;
}
