/*
 * Documented runtime marker for classes and interfaces, holding one boolean flag that defaults to
 * true.
 */
package br.com.syvitec.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityQuery {
	boolean value() default true;
}
