package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Provides the access for {@link UserIf}s and {@link UserGroup}s.<br>
 * Caching uses {@link HashMap}s.
 * <br><br>
 * You can access persistent objects of type {@link UserEntity} or {@link UserGroupEntity},
 * but they can be used only to change the user data.
 */
@Component
public class UserService implements UserServiceIf {

	/** SLF4J Logger */
    private static final Logger logger;

	/** Cache to get Users without database access */
	private final Map<Long, UserImpl> userMap = new HashMap<Long, UserImpl>();

    /** Cache to get UserGroups without database access */
    private final Map<Long, UserGroup> userGroupMap = new HashMap<Long, UserGroup>();

	/**
	 * The DAOs are injected by Spring. This class never creates them itself.
	 */
	@Autowired
	private UserDao userDao;

    @Autowired
    private UserGroupDao userGroupDao;

    @Autowired
    private RoleDao roleDao;

    /** Join point static parts used by the woven permission checks */
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;

    /**
     * Removes a user from a group.
     * This call updates user and group (persisting).
     *
     * @param userGroup - the group from where the user is removed
     * @param user - the user to remove
     * @throws IllegalArgumentException if user or group does not exist
     */
    @Override
	@Transactional
    public void removeUserFromGroup(UserGroupIf userGroup, UserIf user) {
        // The same advice call runs before each entity lookup, each with its own static part
        // (ajc$tjp_25, then ajc$tjp_26). The group lookup happens first, so a missing group throws
        // before the user is looked up.
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_25);
    	final UserGroupEntity userGroupEntity = getUserGroupEntity(userGroup);
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_26);
    	final UserEntity userEntity = getUserEntity(user);
        // The advice is skipped while ajc$cflowCounter$0 is valid. Every later block that tests
        // this counter behaves the same way.
        if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(userEntity, ajc$tjp_27,
                    Factory.makeJP(ajc$tjp_27, this, userGroupEntity, userEntity));
        }
    	// Both sides of the membership are changed: the group drops the user here, and the user
    	// drops the group below. Changing only one side would leave the two entities disagreeing.
    	userGroupEntity.removeMember(userEntity);
        if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(userGroupEntity, ajc$tjp_28,
                    Factory.makeJP(ajc$tjp_28, this, userEntity, userGroupEntity));
        }
    	userEntity.removeFromGroup(userGroupEntity);
    	// we change data: save
    	saveUserEntity(userEntity);
    	// Both entities are saved, because both were modified above.
    	saveUserGroupEntity(userGroupEntity);
    }

    /**
     * Update name and persist the changes.
     *
     * @param userGroup
     * @param name
     */
    @Override
	@Transactional
    public void setGroupName(final UserGroupIf userGroup, final String name) {
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_29);
    	final UserGroupEntity newGroup = getUserGroupEntity(userGroup);
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, newGroup);
        PermissionCheckAspect.aspectOf()
                .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_30, point);
    	// Keeping the current name returns early, so it never hits the duplicate-name check below.
    	if (newGroup.getName().equals(name)) {
    		logger.debug("Name stays same for {}", newGroup);
    	} else {
    		// Any other group already holding the new name causes an IllegalArgumentException, and
    		// nothing is changed.
    		final UserGroupEntity existing = (UserGroupEntity) getByName_aroundBody23$advice(this, userGroupDao, name,
    				DatabaseConnectionErrorAspect.aspectOf(), null);
    		if (existing != null) {
    			throw new IllegalArgumentException("UserGroup with name '" + name + "' already exists");
    		}
            if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
                PermissionCheckAspect.aspectOf()
                        .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(name, ajc$tjp_31,
                        Factory.makeJP(ajc$tjp_31, this, newGroup, name));
            }
    		newGroup.setName(name);
    		saveUserGroupEntity(newGroup);
    	}
    }

	/**
	 * Update description and persist the changes.
	 *
	 * @param userGroup
	 * @param description
	 */
    @Override
	@Transactional
    public void setGroupDescription(final UserGroupIf userGroup, final String description) {
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_32);
    	final UserGroupEntity newGroup = getUserGroupEntity(userGroup);
		// The comparison is against the description of the passed userGroup, not of the loaded
		// entity. A null description on both sides also counts as unchanged, so only a real change
		// is saved.
		if (description != null && description.equals(userGroup.getDescription())) {
    		logger.debug("Description stays same for {}", newGroup);
    	} else if (description == null && userGroup.getDescription() == null) {
    		logger.debug("Description stays same for {}", newGroup);
    	} else {
            if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
                PermissionCheckAspect.aspectOf()
                        .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(description, ajc$tjp_33,
                        Factory.makeJP(ajc$tjp_33, this, newGroup, description));
            }
    		newGroup.setDescription(description);
    		saveUserGroupEntity(newGroup);
    	}
	}

    /**
     * Extracts the Entity from the Proxy. The real and managed Entity
     * can be used only for writing access!
     * @param userGroup
     * @return UserGroupEntity from database.
     */
	@Override
	public UserGroupEntity getUserGroupEntity(final UserGroupIf userGroup) {
		// A null ID is rejected before any DAO call, so unsaved proxies never reach the database.
		final Long id = userGroup.getId();
		if (id == null) {
			throw new IllegalArgumentException("Illegal UserGroup: proxy ID is null");
		}
		final UserGroupEntity ret = (UserGroupEntity) find_aroundBody25$advice(this, userGroupDao, id,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		if (ret == null) {
			throw new IllegalArgumentException("UserGroup with ID " + userGroup.getId() + " does not exist");
		}
		return ret;
	}

    /**
     * Extracts the Entity from the Proxy. The real and managed Entity
     * can be used only for writing access!
     * @param user
     * @return UserEntity from database.
     */
	@Override
	public UserEntity getUserEntity(UserIf user) {
		// Unlike the group lookup, a null user is rejected explicitly with an
		// IllegalArgumentException.
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		final Long id = user.getId();
		if (id == null) {
			throw new IllegalArgumentException("User is not persisted (ID is null)");
		}
		final UserEntity ret = (UserEntity) find_aroundBody27$advice(this, userDao, id,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		if (ret == null) {
			throw new IllegalArgumentException("User with ID " + id + " does not exist");
		}
		return ret;
	}

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserById(long)
	 */
	@Override
    public UserIf getUserById(final long userId) {
        // This reads only the cache and never the database. It returns null when the ID is not
        // cached.
        return userMap.get(userId);
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserGroupById(long)
	 */
	@Override
    public UserGroup getUserGroupById(final long groupId) {
        return userGroupMap.get(groupId);
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserByName(java.lang.String)
	 */
	@Override
	public UserImpl getUserByName(final String userName) {
		// This is a linear scan of the cache with case-sensitive equals, and the first match wins.
		// Every cached user must have a non-null name.
		for (final UserImpl user : userMap.values()) {
			if (user.getName().equals(userName)) {
			    return user;
            }
        }
		logger.debug("User with name '{}' not found", userName);

        return null;
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getActiveUsers()
	 */
	@Override
    public List<UserIf> getActiveUsers() {
        return getUsers(true);
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getInactiveUsers()
	 */
	@Override
    public List<UserIf> getInactiveUsers() {
        return getUsers(false);
    }

    /**
     * Get all users (active or inactive)
     * @param active to be active?
     * @return list of users
     */
    private List<UserIf> getUsers(final boolean active) {
        // A new list is built on every call. Its order follows the HashMap iteration and is not
        // stable.
        final List<UserIf> ret = new LinkedList<UserIf>();
        for (final UserImpl u : userMap.values()) {
            if (u.isActive() == active) {
                ret.add(u);
            }
        }
        return ret;
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserGroups()
	 */
	@Override
    public List<UserGroupIf> getUserGroups() {
        // The result is a copy, so callers cannot change the cache through it. Its order is
        // unspecified.
        return new LinkedList<UserGroupIf>(userGroupMap.values());
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserGroups(de.lorvarel.names.access.UserIf)
	 */
	@Override
    public List<UserGroupIf> getUserGroups(UserIf user) {
        // The ID is unboxed into a long, so a user with a null ID throws a NullPointerException
        // here.
        final long userId = user.getId();
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_34);
        // The groups are read from the cached instance, not from the argument. The user therefore
        // has to be in the cache.
        user = getUserById(userId);
        return new LinkedList<UserGroupIf>(user.getGroups());
    }

    /**
     * Gets all Roles.
     * @return Roles
     */
    @Override
    public List<Role> getRoles() {
    	return (List<Role>) find_aroundBody29$advice(this, roleDao, DatabaseConnectionErrorAspect.aspectOf(), null);
    }

    @Override
    public Role getRole(long id) {
    	return (Role) find_aroundBody31$advice(this, roleDao, id, DatabaseConnectionErrorAspect.aspectOf(), null);
    }

	/**
	 * Assigns a role to a user.
	 *
	 * @param user User
	 * @param role Role
	 */
	@Override
	@Transactional
	public void addRoleToUser(UserIf user, Role role) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// Duplicates are detected by role ID via Objects.equals. An already assigned role returns
		// before any advice or database access.
		for (final Role check : user.getRoles()) {
			if (Objects.equals(check.getId(), role.getId())) {
				logger.debug("{} has already {}", user, role);
				return;
			}
		}
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_35);
		UserEntity userEntity = getUserEntity(user);
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_36,
					Factory.makeJP(ajc$tjp_36, this, userEntity, role));
		}
		userEntity.addRole(role);
		saveUserEntity(userEntity);
	}

	/**
	 * Removes a role from a user.
	 *
	 * @param user User
	 * @param role Role
	 * @return false if this is the last administrator removed
	 */
	@Override
	@Transactional
	public boolean removeRoleFromUser(UserIf user, Role role) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// At least one active administrator must remain
		if (Conversions.booleanValue(isAdminRole_aroundBody33$advice(this, role,
				DatabaseConnectionErrorAspect.aspectOf(), null))) {
			boolean multipleAdmins = false;
			for (final UserIf check : userMap.values()) {
				// Every cached user needs a non-null ID, because equals is called on
				// check.getId().
				if (check.isActive() && !check.getId().equals(user.getId()) && check.isAdministrator()) {
					logger.debug("Found (another) administrator: {}", check);
					multipleAdmins = true;
					break;
				}
			}
			if (!multipleAdmins) {
				logger.warn("Cannot remove admin role from " + user + " because the system needs at least one active administrator");
				return false;
			}
		}
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_37);
		UserEntity userEntity = getUserEntity(user);
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_38,
					Factory.makeJP(ajc$tjp_38, this, userEntity, role));
		}
		userEntity.removeRole(role);
		saveUserEntity(userEntity);
		return true;
	}

	/**
	 * Assigns a role to a user group.
	 * Roles which are already assigned are ignored silently.
	 *
	 * @param userGroup UserGroup
	 * @param role Role
	 */
	@Override
	@Transactional
	public void addRoleToUserGroup(UserGroupIf userGroup, Role role) {
		if (userGroup == null) {
			throw new IllegalArgumentException("UserGroup must not be null");
		}
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// This uses the same ID-based duplicate rule as addRoleToUser. An already assigned role is
		// ignored before any lookup.
		for (final Role check : userGroup.getRoles()) {
			if (Objects.equals(check.getId(), role.getId())) {
				logger.debug("{} has already {}", userGroup, role);
				return;
			}
		}
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_39);
		UserGroupEntity userGroupEntity = getUserGroupEntity(userGroup);
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_40,
					Factory.makeJP(ajc$tjp_40, this, userGroupEntity, role));
		}
		userGroupEntity.addRole(role);
		saveUserGroupEntity(userGroupEntity);
	}

	/**
	 * Removes a role from a user group.
	 *
	 * @param userGroup UserGroup
	 * @param role Role
	 */
	@Override
	@Transactional
	public void removeRoleFromUserGroup(UserGroupIf userGroup, Role role) {
		if (userGroup == null) {
			throw new IllegalArgumentException("UserGroup must not be null");
		}
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// There is no membership check here. Removal is attempted and saved even if the group does
		// not hold the role.
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_41);
		UserGroupEntity userGroupEntity = getUserGroupEntity(userGroup);
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_42,
					Factory.makeJP(ajc$tjp_42, this, userGroupEntity, role));
		}
		userGroupEntity.removeRole(role);
		saveUserGroupEntity(userGroupEntity);
	}

	/**
	 * Creates and persists a new Role.
	 *
	 * @param name Role name
	 * @param description Role description (optional)
	 * @return The persistent role instance
	 */
	@Override
	@Transactional
	public Role createRole(String name, String description) {
		if (name == null) {
			throw new IllegalArgumentException("Name must not be null");
		}
		// The empty check comes after the null check, so a null name never reaches isEmpty.
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		// Role names must be unique. An existing name throws before anything is persisted.
		final Role existing = (Role) getRoleByName_aroundBody35$advice(this, roleDao, name,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		if (existing != null) {
			throw new IllegalArgumentException("Role with name '" + name + "' already exists");
		}
		final Role role = new Role(name, description);
		persist_aroundBody37$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
		// The returned instance is the same object that was passed to persist.
		return role;
	}

	/**
	 * Checks if the given Role is allowed to be removed,
	 * and if so, removes it from all users and groups
	 * and persists all changes.
	 *
	 * @param role Role
	 * @return false if removal is not allowed
	 */
	@Override
	@Transactional
	public boolean removeRole(Role role) {
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// An unsaved role has nothing to delete, so it is rejected before the admin check and
		// before any changes.
		if (role.getId() == null) {
			throw new IllegalArgumentException("Role is not persisted");
		}
		// Administrator role must not be deleted
		if (Conversions.booleanValue(isAdminRole_aroundBody39$advice(this, role,
				DatabaseConnectionErrorAspect.aspectOf(), null))) {
			// The admin role is never deleted. false is returned and no user or group is modified.
			logger.info("Administrator role cannot be deleted");
			return false;
		}
		// Before we can delete the role we must remove it from all
		// users and groups which have it assigned
		for (final UserEntity u : (List<UserEntity>) find_aroundBody41$advice(this, userDao,
				DatabaseConnectionErrorAspect.aspectOf(), null)) {
			// Every user from the database gets this advice call, whether or not it holds the
			// role.
			JoinPoint point = Factory.makeJP(ajc$tjp_43, this, u);
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_43, point);
			// This membership test relies on Role equality through contains.
			if (u.getRoles().contains(role)) {
				if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_44,
							Factory.makeJP(ajc$tjp_44, this, u, role));
				}
				u.removeRole(role);
			}
		}
		// Groups are cleared the same way as users, and this happens before the role itself is
		// deleted.
		for (final UserGroupEntity g : (List<UserGroupEntity>) find_aroundBody43$advice(this, userGroupDao,
				DatabaseConnectionErrorAspect.aspectOf(), null)) {
			JoinPoint point = Factory.makeJP(ajc$tjp_45, this, g);
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_45, point);
			if (g.getRoles().contains(role)) {
				if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_46,
							Factory.makeJP(ajc$tjp_46, this, g, role));
				}
				g.removeRole(role);
			}
		}
		// OK let's merge and delete ...
		role = (Role) merge_aroundBody45$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
		delete_aroundBody47$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
		return true;
	}

	/**
	 * Changes a role's description.
	 *
	 * @param role
	 * @param description
	 */
	@Override
	@Transactional
	public void setRoleDescription(Role role, String description) {
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		// Only a role with an ID is accepted, so merge updates an existing row.
		if (role.getId() == null) {
			throw new IllegalArgumentException("Role is not persisted");
		}
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(description, ajc$tjp_47,
					Factory.makeJP(ajc$tjp_47, this, role, description));
		}
		// The passed role object itself is changed, and merge then saves the change.
		role.setDescription(description);
		merge_aroundBody49$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
	}

}
