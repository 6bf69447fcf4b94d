/*
 * Looks up SSLContextEntity rows by their default flag or by name, and counts the TargetEntity
 * rows that point at a context. removeDefault loads every context flagged as default, clears the
 * flag and merges each one, so a new default can then be set without leaving earlier ones still
 * flagged.
 */
package de.lorvarel.names.crypto.ssl;

import de.lorvarel.names.GenericDao;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class SSLContextDao extends GenericDao<SSLContextEntity> {
	private static final Logger logger = LoggerFactory.getLogger(SSLContextDao.class);

	/**
	 * Returns a list rather than a single entity, so zero defaults or several defaults are both
	 * handled without error.
	 */
	public List<SSLContextEntity> findDefault() {
		TypedQuery<SSLContextEntity> q = entityManager.createQuery("SELECT c FROM SSLContextEntity c WHERE c.isDefault = :true", SSLContextEntity.class);
		q.setParameter("true", true);
		return q.getResultList();
	}

	/**
	 * Removes the default status from all contexts marked as default.
	 */
	public void removeDefault() {
		for (SSLContextEntity context : findDefault()) {
			context.setDefault(false);
			merge(context);
		}
	}

	public SSLContextEntity findByName(final String name) {
		TypedQuery<SSLContextEntity> q = entityManager.createQuery("SELECT c FROM SSLContextEntity c WHERE c.contextName = :name", SSLContextEntity.class);
		q.setParameter("name", name);
		SSLContextEntity result = null;
		try {
			// If several contexts share the name, getSingleResult throws NonUniqueResultException;
			// only the no-match case is caught, and it leaves the result null.
			result = q.getSingleResult();
		} catch (NoResultException e) {
			logger.debug("No TargetGroup found for name '{}'", name);
		}
		return result;
	}

	/**
	 * Checks if a context is in use.
	 * 
	 * @param context
	 *            SSLContext to check
	 * @return true if the context is in use, false otherwise
	 */
	public boolean isInUse(final SSLContextEntity context) {
		long references = 0;

		TypedQuery<Long> q = entityManager.createQuery("SELECT COUNT(t) FROM TargetEntity t WHERE t.sslContext = :context", Long.class);
		q.setParameter("context", context);
		references += q.getSingleResult();
		logger.debug("Found {} references to context {}", references, context);

		// Any count of one or more marks the context as in use; for example, 3 referencing targets
		// give true.
		if (references > 0) {
			return true;
		} else {
			return false;
		}
	}
}
