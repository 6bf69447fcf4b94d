/*
 * Looks up Role entities with JPQL queries through the entityManager inherited from GenericDao.
 * Name lookups return null when no row matches instead of throwing, and getAdministratorRole
 * builds on that lookup to fetch the role named by the ADMINISTRATORNAME constant.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.GenericDao;
import de.lorvarel.names.access.entity.Role;

import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.TypedQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

@Repository
public class RoleDao
  extends GenericDao<Role>
{
  public static final String ADMINISTRATORNAME = "Administrator";
  
  private static final Logger logger = LoggerFactory.getLogger(RoleDao.class);
  
  public static boolean isAdminRole (Role role)
  {
    // Uses String.equals, so the match is case-sensitive; a null role yields false rather than an
    // exception.
    return (role != null) && role.getName().equals(ADMINISTRATORNAME);
  }

  public List<Role> getList (boolean ascending)
  {
    // Only these two fixed keywords can reach the query text, so the concatenation cannot change
    // the query's shape; for example, false ends the query with ORDER BY r.name DESC.
    final String order = ascending ? "ASC" : "DESC"; //$NON-NLS-1$ //$NON-NLS-2$
    final TypedQuery<Role> q = entityManager.createQuery(new StringBuilder().
        append("SELECT r FROM Role r ORDER BY r.name ").append(order).toString(), Role.class); //$NON-NLS-1$
    return q.getResultList();
  }
  
  public List<Role> getList ()
  {
    return getList(true);
  }
  
  public Role getAdministratorRole ()
  {
    Role role = getRoleByName(ADMINISTRATORNAME);
    if (role == null)
      logger.warn("Administrator role not found in database"); //$NON-NLS-1$
    return role;
  }
  
  public Role getRoleByName (String name)
  {
    final TypedQuery<Role> q = entityManager.createQuery(
        "SELECT r FROM Role r WHERE r.name = :name", Role.class); //$NON-NLS-1$
    q.setParameter("name", name); //$NON-NLS-1$
    
    Role result = null;
    
    try
    {
      // A missing row is caught below, so callers get null; a name matching several rows is not
      // caught, and JPA's NonUniqueResultException reaches the caller.
      result = q.getSingleResult();
    }
    catch (NoResultException e)
    {
      logger.debug("No role found for name {}", name);
    }
    
    return result;
  }
}
