/*
 * Wraps a persisted user entity and answers the user interface by delegating to it, while a user
 * service supplies the group objects. The constructor and setup apply one check: the entity must
 * be non-null and have an ID. Once an entity is set, a later setup may only swap in an entity with
 * the same ID, so the wrapper can be refreshed without changing identity. Permissions are computed
 * by the entity from the user's roles and the groups resolved through the service.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UserImpl implements UserIf {
	private UserEntity userEntity;
	private final UserServiceIf userService;

	protected UserImpl(final UserEntity userEntity, final UserServiceIf userService) {
		this.userService = userService;
		setup(userEntity);
	}

	public void setup(final UserEntity userEntity) {
		if (userEntity == null) throw new NullPointerException("UserEntity must not be null");
		if (userEntity.getId() == null)
			throw new IllegalArgumentException("UserEntity is not persisted (ID is null)");
		// Only a second setup reaches this comparison, because during construction the field is
		// still null; for example, a wrapper built for ID 7 rejects an entity with ID 8.
		if (this.userEntity != null && !this.userEntity.getId().equals(userEntity.getId()))
			throw new IllegalArgumentException("Existing UserEntity ("
					+ this.userEntity.getId()
					+ ") does not match set up entity ("
					+ userEntity.getId()
					+ ")");

		this.userEntity = userEntity;
	}

	@Override
	public Set<UserGroupIf> getGroups() {
		final Set<UserGroupEntity> groups = userEntity.getGroups();
		final Set<UserGroupIf> result = new HashSet<UserGroupIf>();
		// The entity's groups are iterated as UserGroupIf, so UserGroupEntity must implement it;
		// each is replaced by the service's group object for the same ID, and the caller gets a
		// set it cannot modify.
		for (final UserGroupIf userGroup : groups) {
			result.add(userService.getUserGroupById(userGroup.getId()));
		}
		return Collections.unmodifiableSet(result);
	}

	@Override
	public Set<AccessRestriction> getPermissions() {
		return userEntity.getPermissions(getRoles(), getGroups());
	}

	@Override
	public final String toString() {
		return userEntity.toString();
	}

	@Override
	public Long getId() {
		return userEntity.getId();
	}

	@Override
	public String getName() {
		return userEntity.getName();
	}

	@Override
	public UserEntity.Language getLanguage() {
		return userEntity.getLanguage();
	}

	@Override
	public boolean checkPassword(final String password) {
		return userEntity.checkPassword(password);
	}

	@Override
	public boolean checkPassword(final char[] password) {
		return userEntity.checkPassword(password);
	}

	@Override
	public int getRowsPerPage() {
		return userEntity.getListProperty().getItemsPerPage().intValue();
	}

	@Override
	public int getSkipPages() {
		return userEntity.getListProperty().getSkipPages().intValue();
	}

	@Override
	public Set<Role> getRoles() {
		return userEntity.getRoles();
	}

	@Override
	public boolean isActive() {
		return userEntity.isActive();
	}

	@Override
	public String getAccountingName() {
		return userEntity.getAccountingName();
	}

	@Override
	public boolean isAdministrator() {
		return userEntity.isAdministrator();
	}
}
