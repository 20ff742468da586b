/*
 * Performs the reflective comparisons behind the entity checks. Each method gathers the fields
 * marked with the annotation chosen by its first argument and reads them with Field.get. Values
 * are compared with Objects.equals, so two nulls count as equal.
 */
package br.com.syvitec.util;

import br.com.syvitec.annotations.PossiblyCanUpdateAttribute;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Compares the fields that carry an annotation between an entity and a stored record. Only the
 * fields declared on the entity's runtime class are read.
 */
public class EntityValidUtilImpl<Entity> implements EntityValidUtil<Entity> {

	@Override
	public boolean isEntityValid(Object object, Entity entity, Entity entityObject) {
		// With no stored record there is nothing to clash with.
		if(entityObject == null) {
			return true;
		}
		for (Field field : getFields(object, entity)) {
			// A single equal field makes the entity invalid. For example, login "ann" against a
			// stored "ann" returns false even when the e-mails differ.
			if(Objects.equals(getValue(field, entity), getValue(field, entityObject))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isEntityUpdate(Object object, Entity entity, Entity entityObject) {
		if(entityObject == null) {
			return false;
		}
		List<Field> fields = getFields(object, entity);
		for (Field field : fields) {
			if(!Objects.equals(getValue(field, entity), getValue(field, entityObject))) {
				return false;
			}
		}
		// Every marked field matched. An entity with no marked fields is never an update.
		return !fields.isEmpty();
	}

	@Override
	public boolean isIdUpdate(Object object, Entity entity) {
		List<Field> fields = getFields(object, entity);
		// Only the first marked field found is read, and a non-null value counts as an update.
		return !fields.isEmpty() && getValue(fields.get(0), entity) != null;
	}

	@Override
	public Entity findByAttrsPossiblyCanUpdate(Entity entity, Entity entityObject) {
		if(entityObject != null) {
			for (Field field : getFields(PossiblyCanUpdateAttribute.class, entity)) {
				Object value = getValue(field, entity);
				// Null or empty values are replaced by the stored value, while a value such as
				// "new" is kept. The entity is changed in place.
				if(value == null || "".equals(value)) {
					try {
						field.set(entity, getValue(field, entityObject));
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return entity;
	}

	private List<Field> getFields(Object object, Entity entity) {
		Class<Annotation> annotation = new AnnotationUtil<Annotation>().classe(object);
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entity.getClass().getDeclaredFields()) {
			if(field.isAnnotationPresent(annotation)) {
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private Object getValue(Field field, Entity entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			// To callers, a failed read looks the same as a null value.
			return null;
		}
	}
}
