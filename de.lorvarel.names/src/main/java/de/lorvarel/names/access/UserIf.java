/*
 * Declares the read view of a user account: identity, language, password checks, activation and
 * administrator flags, roles, computed permissions, list paging settings, groups and an accounting
 * name.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;

import java.util.Set;

public interface UserIf {
	Long getId();

	String getName();

	UserEntity.Language getLanguage();

	boolean checkPassword(String password);

	boolean checkPassword(char[] password);

	boolean isActive();

	boolean isAdministrator();

	Set<Role> getRoles();

	Set<AccessRestriction> getPermissions();

	int getRowsPerPage();

	int getSkipPages();

	Set<UserGroupIf> getGroups();

	String getAccountingName();
}
