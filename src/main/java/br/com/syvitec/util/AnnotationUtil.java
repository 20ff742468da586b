/*
 * Casts an object to Class<T>; at runtime only the Class part is checked, not the annotation type
 * T.
 */
package br.com.syvitec.util;

import java.lang.annotation.Annotation;

public class AnnotationUtil<T extends Annotation> {
	@SuppressWarnings("unchecked")
	public Class<T> classe(Object object){
		return (Class<T>) object;
	}
}
