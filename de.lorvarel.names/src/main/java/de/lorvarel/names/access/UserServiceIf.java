/*
 * Declares the operations for managing users, user groups and roles. They cover creating,
 * deactivating, reactivating and removing users, and changing their password, language and list
 * paging. Users can be looked up by ID, by name or by activity, groups and their members can be
 * maintained, roles can be assigned to users and groups, and rights can be granted to roles. The
 * interface also checks the shutdown permission. Users and groups are passed as interface views,
 * and getUserEntity and getUserGroupEntity map them back to their persisted entities.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;

import java.util.List;

public interface UserServiceIf {
	/**
	 * Returns the concrete UserImpl, whose setup method can later rebind it to a refreshed entity
	 * with the same ID.
	 */
	UserImpl createUser(final String name, final String password);

	UserImpl createUser(final String name, final String password, boolean isAdministrator);

	/**
	 * Deactivates the given user.
	 */
	boolean deactivateUser(UserIf user);

	void reactivateUser(UserIf user);

	void removeUser(UserIf user);

	void setPassword(UserIf user, String password);

	void setLanguage(UserIf user, int value);

	void setItemsPerPage(UserIf user, int rowsPerPage);

	void setSkipPages(UserIf user, int skipPages);

	UserIf getUserById(long id);

	UserIf getUserByName(String name);

	List<UserIf> getActiveUsers();

	List<UserIf> getInactiveUsers();

	UserGroup createUserGroup(String name);

	UserGroup createUserGroup(String name, String description);

	void removeUserGroup(UserGroupIf userGroup);

	void setGroupName(UserGroupIf userGroup, String name);

	void setGroupDescription(UserGroupIf userGroup, String description);

	void addUserToGroup(UserGroupIf userGroup, UserIf user);

	void removeUserFromGroup(UserGroupIf userGroup, UserIf user);

	UserGroup getUserGroupById(long id);

	List<UserGroupIf> getUserGroups();

	List<UserGroupIf> getUserGroups(UserIf user);

	UserEntity getUserEntity(UserIf user);
	
	public UserGroupEntity getUserGroupEntity(UserGroupIf userGroup);

	List<Role> getRoles();

	Role getRole(long id);

	void addRoleToUser(UserIf user, Role role);

	boolean removeRoleFromUser(UserIf user, Role role);

	void addRoleToUserGroup(UserGroupIf userGroup, Role role);

	void removeRoleFromUserGroup(UserGroupIf userGroup, Role role);

	Role createRole(String name, String description);

	boolean removeRole(Role role);

	void setRoleDescription(Role role, String description);

	void addUserRightToRole(Role role, UserRightEnum userRight);

	void removeUserRightFromRole(Role role, UserRightEnum userRight);

	void checkShutdownPermission();
}
