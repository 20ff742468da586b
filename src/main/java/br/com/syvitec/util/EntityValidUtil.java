package br.com.syvitec.util;

/**
 * The Object parameters carry the annotation class to check, as passed by SyviTecImpl.
 */
public interface EntityValidUtil<Entity> {
	boolean isEntityValid(Object object, Entity entity, Entity entityObject);
	
	boolean isEntityUpdate(Object object, Entity entity, Entity entityObject);
	
	boolean isIdUpdate(Object object, Entity entity);
	
	Entity findByAttrsPossiblyCanUpdate(Entity entity, Entity entityObject);
}
