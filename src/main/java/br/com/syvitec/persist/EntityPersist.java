/*
 * Contract for persisting an entity through a service object, returning status, payload and
 * message as a ResponsePersist. The eight overloads differ only in which extras accompany the
 * entity and service: another object, a list and one uploaded multipart file, in every
 * combination.
 */
package br.com.syvitec.persist;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface EntityPersist<Entity, ObjectService> {
	
	ResponsePersist persist(Entity entity, ObjectService objectService);
	
	ResponsePersist persist(Entity entity, ObjectService objectService, Object object);
	
	ResponsePersist persist(Entity entity, ObjectService objectService, MultipartFile file);
	
	ResponsePersist persist(Entity entity, ObjectService objectService, Object object, MultipartFile file);

	ResponsePersist persist(Entity entity, ObjectService objectService, List<?> listFiles);

	ResponsePersist persist(Entity entity, ObjectService objectService, List<?> listFiles, MultipartFile file);

	ResponsePersist persist(Entity entity, ObjectService objectService, List<?> listFiles, Object object);

	ResponsePersist persist(Entity entity, ObjectService objectService, List<?> listFiles, Object object,
			MultipartFile file);
}
