/*
 * Looks up one access restriction by its exact method signature through a JPA query, returning
 * null instead of failing when no row matches.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.access.entity.AccessRestriction;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * The AccessRestriction DAO.
 * 
 */
@Repository
public class RestrictionDao extends GenericDao<AccessRestriction> {
	
	private static final Logger logger = LoggerFactory.getLogger(RestrictionDao.class);
	
	public AccessRestriction getBySignature(String signature) {
		TypedQuery<AccessRestriction> q = entityManager.createQuery(
				"SELECT r FROM AccessRestriction r WHERE r.methodSignature = :signature", AccessRestriction.class);
		q.setParameter("signature", signature);
		AccessRestriction result = null;
		try {
			// JPA's getSingleResult throws NoResultException when nothing matches; that case is
			// caught below and leaves result null.
			result = q.getSingleResult();
		} catch (NoResultException e) {
			logger.debug("No restriction found for {}", signature);
		}
		return result;
	}

}
