/*
 * Marks a persist-object method as the lookup query that SyviTecImpl.isUniqueRelationship finds by
 * simple name and invokes.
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
public @interface EntityRelationQuery {
	
}
