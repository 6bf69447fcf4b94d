/*
 * Finds a UserGroupEntity by name with a JPQL equality query through the inherited entityManager,
 * and returns null when no group has that name.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.access.entity.UserGroupEntity;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class UserGroupDao
  extends GenericDao<UserGroupEntity>
{
  private static final Logger logger = LoggerFactory.getLogger(UserGroupDao.class);
  
  public UserGroupEntity getByName (String name)
  {
    final TypedQuery<UserGroupEntity> q = entityManager.createQuery(
        "SELECT g FROM UserGroupEntity g WHERE g.name = :name", //$NON-NLS-1$
        UserGroupEntity.class);
    q.setParameter("name", name); //$NON-NLS-1$
    UserGroupEntity group = null;
    try
    {
      // Only NoResultException is caught, so a null return means no match; a name shared by
      // several groups makes getSingleResult throw NonUniqueResultException to the caller.
      group = q.getSingleResult();
    }
    catch (NoResultException e)
    {
      logger.debug("No UserGroup found for name '{}'", name); //$NON-NLS-1$
    }
    return group;
  }
}
