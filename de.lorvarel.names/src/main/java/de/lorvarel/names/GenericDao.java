/*
 * Base JPA data access object for one entity type. The container injects the EntityManager of the
 * NAMES persistence unit, and each method forwards to it using the entity class found from the
 * subclass's type argument.
 */
package de.lorvarel.names;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;

public abstract class GenericDao<T> {
	protected static final String PERSISTENCE_UNIT_NAME = "NAMES";
	protected Class<T> clazz;

	protected EntityManager entityManager;

	@PersistenceContext(unitName = PERSISTENCE_UNIT_NAME)
	public void setEntitymanager(EntityManager em) {
		this.entityManager = em;
	}

	/**
	 * The entity class is fixed here, before the EntityManager is injected.
	 */
	public GenericDao() {
		init();
	}

	/*
	 * Determines the entity class from the generic type argument of the
	 * concrete subclass.
	 */

	@SuppressWarnings("unchecked")
	public void init() {
		// The direct superclass must be GenericDao with a concrete argument: a class extending
		// GenericDao<User> yields User. A raw subclass, or a class extending such a subclass,
		// fails here with ClassCastException.
		clazz = (Class<T>) ((ParameterizedType) getClass()
				.getGenericSuperclass()).getActualTypeArguments()[0];
	}

	public void delete(T t) {
		this.entityManager.remove(t);
	}

	public void persist(T t) {
		this.entityManager.persist(t);
	}

	public T merge(T t) {
		return this.entityManager.merge(t);
	}

	public List<T> find() {
		// Loads every row. The query uses the fully qualified class name as the entity name.
		TypedQuery<T> q = entityManager.createQuery("SELECT e FROM "
				+ clazz.getName() + " e", clazz);
		return q.getResultList();
	}

	public T find(Object pk) {  
		return this.entityManager.find(clazz, pk);
	}

	public T getReference(Object pk) {
		return this.entityManager.getReference(clazz, pk);
	}

	public void flush() {
		this.entityManager.flush();
	}

	public boolean isManaged(T t) {
		return this.entityManager.contains(t);
	}

	public void refresh(T t) {
		this.entityManager.refresh(t);
	}

	public void detach(T t) {
		this.entityManager.detach(t);
	}

}
