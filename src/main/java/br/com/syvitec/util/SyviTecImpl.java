/*
 * Runs reflective create and update checks around two pieces of shared state: the persist object,
 * whose annotated methods serve as queries, and objectReturn, the latest query result. Callers set
 * the persist object first, then run isExist or isUniqueRelationship, which invoke those methods
 * and overwrite objectReturn; isUpdate and findByAttrsRequired then compare the entity against
 * that result. Annotation rules are delegated to EntityValidUtilImpl, and the setAttrs helpers
 * write a named declared field, optionally transformed through a named method.
 */
package br.com.syvitec.util;

import br.com.syvitec.annotations.AttrName;
import br.com.syvitec.annotations.AttrUnique;
import br.com.syvitec.annotations.AttrUpdate;
import br.com.syvitec.annotations.IdUpdate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public class SyviTecImpl<Entity> implements SyviTec<Entity> {
	
	private Object object;

	/**
	 * Latest query result; every query call and setObject overwrites it, so call order decides
	 * what later comparisons see.
	 */
	private Object objectReturn;
	
	private EntityValidUtilImpl<Entity> entityImpl = new EntityValidUtilImpl<>();
	
	@Override
	public boolean isUpdate(Entity entity) {
		return entityImpl.isEntityUpdate(AttrUpdate.class, entity, (Entity)this.objectReturn);
	}
	
	@Override
	public boolean isEntityCreate(Entity entity) {
		System.out.println(entity.getClass().getSimpleName());
		// An entity counts as new exactly when the IdUpdate check is false, so create and update
		// never both hold.
		return !entityImpl.isIdUpdate(IdUpdate.class, entity);
	}
	
	@Override
	public boolean isEntityUpdate(Entity entity) {
		return entityImpl.isIdUpdate(IdUpdate.class, entity);
	}
	
	@Override
	public void setObjectPersist(Object object) {
		this.object = object;
	}
	
	@Override
	public void setObject(Object object) {
		this.objectReturn = object;
	}
	
	@Override
	public Object getObject() {
		return this.objectReturn;
	}
	
	/**
	 * Invokes every declared ExecuteQuery method with the varargs as its arguments; true when each
	 * returned non-null, or when none exist since 0 equals 0. Example: two queries, one match and
	 * one null, give 1 against 2, so false. objectReturn keeps the last invoked result, in the
	 * unspecified getDeclaredMethods order.
	 */
	@Override
	public boolean isExist(Object... object) {
		// Unboxed when compared with the int from methods.size(), so == compares values.
		Integer increment = 0;
		List<Method> methods = new ArrayList<Method>();
		for (Method method : this.object.getClass().getDeclaredMethods()) {
			for (Annotation annotation : method.getAnnotations()) {
				if(annotation.annotationType().getSimpleName().equals("ExecuteQuery")) {
					methods.add(method);
					method.setAccessible(true);
					try {
						this.objectReturn = method.invoke(this.object, object);
						if(objectReturn != null)
							increment++;
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						// Any reflective failure ends the scan with true, the same answer as a
						// match.
						return true;
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						return true;
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						return true;
					}
				}
			}
		}
		if(increment == methods.size()) {
			return true;
		}
		return false;
	}
	
	/**
	 * True when the file's original name is empty or the entity is an update, so false only for a
	 * new entity with a named file; file must not be null.
	 */
	public boolean isSaveFileToEntity(Entity entity, MultipartFile file) {
		if((isEntityCreate(entity) && file.getOriginalFilename().isEmpty()) || file.getOriginalFilename().equals("")|| isEntityUpdate(entity)) {
			return true;
		}
		return false;
	}
	
	@Override
	public Entity findByAttrsPossiblyCanUpdate(Entity entity) {
		// Compares against objectReturn; the two-argument overload takes that entity from the
		// caller instead.
		return entityImpl.findByAttrsPossiblyCanUpdate( entity,(Entity)this.objectReturn);
	}
	
	public Entity findByAttrsPossiblyCanUpdate(Entity entity, Entity entityObject) {
		return entityImpl.findByAttrsPossiblyCanUpdate( entity,entityObject);
	}
	
	private Field getField(Object annotation, Object entity) {
		for (Field field : entity.getClass().getDeclaredFields()) {
			for (Annotation annotationField : field.getAnnotations()) {
				if(annotationField.annotationType().equals(annotation)) {
					return field;
				}
			}
		}
		return null;
	}
	
	/**
	 * Uses only the first EntityRelationQuery method found, since every path inside returns. If
	 * the entity's toString equals the request parameter, the value is unchanged and true comes
	 * back without a query; otherwise true means the query found nothing. Example: entity and
	 * parameter both abc gives true at once. No such method, or a reflective failure, gives false.
	 */
	public boolean isUniqueRelationship(Object entity, HttpServletRequest request, String parameter, Object... object) {
		for (Method method : this.object.getClass().getDeclaredMethods()) {
			for (Annotation annotationObject : method.getAnnotations()) {
				if(annotationObject.annotationType().getSimpleName().equals("EntityRelationQuery")) {
					try {
						method.setAccessible(true);
						if(entity.toString().equals(request.getParameter(parameter).toString())) {
							return true;
						}
						this.objectReturn = method.invoke(this.object, object);
						if(this.objectReturn != null) {
							return false;
						}
						return true;
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
						e.printStackTrace();
						return false;
					}

				}
			}
		}
		return false;
	}
	
	/**
	 * Like the overload above without the unchanged-value shortcut: true only when the query
	 * returns null.
	 */
	public boolean isUniqueRelationship( Object... object) {
		for (Method method : this.object.getClass().getDeclaredMethods()) {
			for (Annotation annotationObject : method.getAnnotations()) {
				if(annotationObject.annotationType().getSimpleName().equals("EntityRelationQuery")) {
					try {
						method.setAccessible(true);
						this.objectReturn = method.invoke(this.object, object);
						if(this.objectReturn != null) {
							return false;
						}
						return true;
					} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
						e.printStackTrace();
						return false;
					}

				}
			}
		}
		return false;
	}
	
	/**
	 * Only fields declared on the entity's own class are searched; superclass fields are not.
	 */
	public List<Field> getFields(Object annotation, Object entity) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : entity.getClass().getDeclaredFields()) {
			for (Annotation annotationField : field.getAnnotations()) {
				if(annotationField.annotationType().equals(annotation)) {
					fields.add(field);
				}
			}
		}
		return fields;
	}

	@Override
	public String findByAttrsRequired(Object entity) {
		String attrs = "";
		if(this.objectReturn != null) {
			List<Field> fieldsObject = getFields(AttrUnique.class, this.objectReturn);
			List<Field> fieldsEntity = getFields(AttrUnique.class, entity);
			for (Field field : fieldsObject) {
				for (Field field2 : fieldsEntity) {
					field.setAccessible(true);
					field2.setAccessible(true);
					try {
						// Non-String values such as numbers are skipped.
						if(field.get(this.objectReturn) != null && field2.get(entity) != null && field.get(this.objectReturn).getClass().getSimpleName().equals("String") && field2.get(entity).getClass().getSimpleName().equals("String")) {
							String valueFieldOne = field.get(this.objectReturn).toString();
							String valueFieldTwo = field2.get(entity).toString();
							if(valueFieldOne.equals(valueFieldTwo)) {
								if(field2.getAnnotation(AttrName.class) != null) {
									attrs += field2.getAnnotation(AttrName.class).value() + " ";
								}else {
									attrs += field2.getName() + " ";
								}
							}
						}
					} catch (IllegalArgumentException | IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return attrs;
	}

	
	@Override
	public List<Field> findByAttrsRequiredToFields(Object entity) {
		List<Field> fields = new ArrayList<Field>();
		if(this.objectReturn != null) {
			List<Field> fieldsObject = getFields(AttrUnique.class, this.objectReturn);
			List<Field> fieldsEntity = getFields(AttrUnique.class, entity);
			for (Field field : fieldsObject) {
				for (Field field2 : fieldsEntity) {
					field.setAccessible(true);
					field2.setAccessible(true);
					try {
						if(field.get(this.objectReturn) != null && field2.get(entity) != null && field.get(this.objectReturn).getClass().getSimpleName().equals("String") && field2.get(entity).getClass().getSimpleName().equals("String")) {
							String valueFieldOne = field.get(this.objectReturn).toString();
							String valueFieldTwo = field2.get(entity).toString();
							if(valueFieldOne.equals(valueFieldTwo)) {
								fields.add(field2);
							}
						}
					} catch (IllegalArgumentException | IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return fields;
	}
	
	@Override
	public List<?> setAttrs(List<?> list, Object newValue, String attrName) {
		if(list != null) {
			if(!list.isEmpty()) {
				for (int i = 0; i < list.size(); i++) {
					Object object = list.get(i);
					try {
						Field field = object.getClass().getDeclaredField(attrName);
						if(field == null) {
							return list;
						}
						field.setAccessible(true);
						field.set(object, newValue);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return list;
	} 
	
	@Override
	public List<?> setAttrsToMethod(List<?> list, Object classe, String nameMethod, String attrName) {
		List<Object> objects = new ArrayList<>();
		try {
			for (Method method: classe.getClass().getDeclaredMethods()) {
				if(method.getName().equalsIgnoreCase(nameMethod)) {
					method.setAccessible(true);
					if(list != null) {
						if(!list.isEmpty()) {
							for (int i = 0; i < list.size(); i++) {
								Object object = list.get(i);
								try {
									Field field =  object.getClass().getDeclaredField(attrName);
									if(field != null) {
										field.setAccessible(true);
										Object newObject = method.invoke(classe, field.get(object));
										field.set(object, newObject);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								objects.add(object);
							}
						}
					} 
					return objects;
				}
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} 
		return objects;
	}
	
	@Override
	public Object setAttrsToMethod(Object object, Object classe, String nameMethod, String attrName) {
		try {
			for (Method method: classe.getClass().getDeclaredMethods()) {
				if(method.getName().equalsIgnoreCase(nameMethod)) {
					method.setAccessible(true);
					if(object != null) {
						try {
							Field field =  object.getClass().getDeclaredField(attrName);
							if(field != null) {
								field.setAccessible(true);
								field.set(object, method.invoke(classe, field.get(object)));
							}
						} catch (Exception e) {
							return object;
						}
					} 
					return object;
				}
			}
		} catch (IllegalArgumentException e1) {
			e1.printStackTrace();
		} 
		return object;
	}
	
	@Override
	public Object setAttrs(Object object, Object newValue, String attrName) {
		if(object != null) {
			// Compares the target object itself with newValue, not the field's current value, and
			// skips the write when they are equal.
			if(!object.equals(newValue)) {
					try {
						Field field =  object.getClass().getDeclaredField(attrName);
						if(field != null) {
							field.setAccessible(true);
							field.set(object, newValue);
						}
					} catch (Exception e) {
						e.printStackTrace();
						return object;
					}
				}
		}
		return object;
	} 
}
