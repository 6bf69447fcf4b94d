/*
 * Data access for target groups that adds a lookup by exact name to the generic DAO operations; it
 * returns null and logs at debug level when no group has that name.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.target.entity.TargetGroupEntity;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class TargetGroupDao extends GenericDao<TargetGroupEntity> {

	private static final Logger logger = LoggerFactory.getLogger(TargetGroupDao.class);

	/**
	 * A name shared by several groups makes getSingleResult throw, and that exception is not
	 * caught here.
	 */
	public TargetGroupEntity getByName(String name) {
		final TypedQuery<TargetGroupEntity> q = entityManager.createQuery(
				"SELECT g FROM TargetGroupEntity g WHERE g.name = :name", TargetGroupEntity.class);
		q.setParameter("name", name);

		TargetGroupEntity group = null;
		try {
			group = q.getSingleResult();
		} catch (final NoResultException e) {
			logger.debug("No TargetGroup found for name '{}'", name);
		}
		return group;
	}

}
