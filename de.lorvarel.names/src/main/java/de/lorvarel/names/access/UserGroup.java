/*
 * Wraps a persisted UserGroupEntity behind UserGroupIf and passes name, description, roles and
 * toString straight through to it. Members are not handed out as stored entities: each one is
 * fetched again through the UserServiceIf by its ID. setup can be called again to swap in a fresh
 * copy of the same group.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserGroupEntity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UserGroup implements UserGroupIf
{
  private UserGroupEntity userGroupEntity;
  private UserServiceIf userService;
  
  public UserGroup (UserGroupEntity userGroupEntity, UserServiceIf userService)
  {
    this.userService = userService;
    setup(userGroupEntity);
  }
  
  /**
   * Set up this UserGroup using a UserGroupEntity.
   * @param userGroupEntity The UserGroupEntity to set up.
   */
  public void setup (UserGroupEntity userGroupEntity)
  {
    if (userGroupEntity == null) throw new NullPointerException("UserGroupEntity must not be null");
    if (userGroupEntity.getId() == null) throw new IllegalArgumentException("UserGroupEntity is not persisted (ID is null)");
    // The first call skips this check because no entity is held yet. A later call with the same ID
    // replaces the held entity, for example with a reloaded copy, and a different ID is rejected,
    // so the wrapper never switches groups.
    if (this.userGroupEntity != null && !this.userGroupEntity.getId().equals(userGroupEntity.getId()))
      throw new IllegalArgumentException(new StringBuilder().append("Existing UserGroupEntity (").append(this.userGroupEntity.getId())
          .append(") does not match set up entity (").append(userGroupEntity.getId()).append(")").toString());
    this.userGroupEntity = userGroupEntity;
  }

  @Override
  public Long getId()
  {
    return userGroupEntity.getId();
  }

  @Override
  public String getName()
  {
    return userGroupEntity.getName();
  }
  
  @Override
  public String getDescription()
  {
    return userGroupEntity.getDescription();
  }
  
  @Override
  public Set<UserIf> getMembers()
  {
    Set<?> userEntities = userGroupEntity.getMembers();
    Set<UserIf> result = new HashSet<UserIf>();
    for (Object entity : userEntities)
      result.add(userService.getUserById(((UserIf) entity).getId()));
    return Collections.unmodifiableSet(result);
  }
  
  @Override
  public Set<Role> getRoles()
  {
    return userGroupEntity.getRoles();
  }
  
  @Override
  public String toString()
  {
    return userGroupEntity.toString();
  }
}
