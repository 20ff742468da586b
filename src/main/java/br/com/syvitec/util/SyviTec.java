/*
 * Contract for reflective checks around a persist object and the last query result:
 * setObjectPersist comes first, then isExist runs annotated queries, and later checks compare the
 * entity against their result. The setAttrs and setAttrsToMethod helpers rewrite a named field on
 * one object or on every list element.
 */
package br.com.syvitec.util;

import java.lang.reflect.Field;
import java.util.List;

public interface SyviTec<Entity> {
	void setObjectPersist(Object object);

	void setObject(Object object);
	
	Object getObject();
	
	boolean isExist(Object... object);
	
	boolean isUpdate(Entity entity);
	
	boolean isEntityCreate(Entity entity);
	
	boolean isEntityUpdate(Entity entity);
	
	Entity findByAttrsPossiblyCanUpdate(Entity entity);
	
	String findByAttrsRequired(Object entity);
	
	List<Field> findByAttrsRequiredToFields(Object entity);
	
	List<?> setAttrs(List<?> list, Object newValue, String attrName);
	
	List<?> setAttrsToMethod(List<?> list, Object classe, String nameMethod, String attrName);
	
	Object setAttrsToMethod(Object object, Object classe, String nameMethod, String attrName);
	
	Object setAttrs(Object object, Object newValue, String attrName);
}
