package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.Role;

import java.util.Set;

/**
 * This interface exposes the user group data model to
 * other modules of the Names software.
 */
public interface UserGroupIf
{
  /**
   * In UserGroup this is never null, because setup rejects entities that are not persisted.
   */
  Long getId ();
  
  /**
   * @return The name of this user group.
   */
  String getName ();
  
  /**
   * @return The description of this user group.
   */
  String getDescription ();
  
  /**
   * @return The members of this user group.
   */
  Set<UserIf> getMembers ();
  
  /**
   * @return The roles granted to all members of this user group.
   */
  Set<Role> getRoles ();
}
