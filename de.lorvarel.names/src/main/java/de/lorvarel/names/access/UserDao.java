/*
 * Queries DatabaseUser entities through the inherited entityManager, either one user by name or
 * the lists of users whose active flag is true or false. Both public list methods share one
 * private query that binds the flag as a parameter.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.access.entity.DatabaseUser;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class UserDao
  extends GenericDao<DatabaseUser>
{
  private static final Logger logger = LoggerFactory.getLogger(UserDao.class);
  
  public DatabaseUser getByName (String name)
  {
    final TypedQuery<DatabaseUser> q = entityManager.createQuery(
        "SELECT u FROM DatabaseUser u WHERE u.name = :name", //$NON-NLS-1$
        DatabaseUser.class);
    q.setParameter("name", name); //$NON-NLS-1$
    DatabaseUser user = null;
    try
    {
      // Only NoResultException is caught, so an unknown name gives null while several matches
      // still throw.
      user = q.getSingleResult();
    }
    catch (NoResultException e)
    {
      logger.debug("No user found for name '{}'", name); //$NON-NLS-1$
    }
    return user;
  }
  
  public List<DatabaseUser> getActiveUsers ()
  {
    return getUsers(true);
  }
  
  public List<DatabaseUser> getInactiveUsers ()
  {
    return getUsers(false);
  }
  
  private List<DatabaseUser> getUsers (boolean active)
  {
    final TypedQuery<DatabaseUser> q = entityManager.createQuery(
        "SELECT u FROM DatabaseUser u WHERE u.active = :active", //$NON-NLS-1$
        DatabaseUser.class);
    // Binding true returns the active users and false the inactive ones.
    q.setParameter("active", active); //$NON-NLS-1$
    return q.getResultList();
  }
}
