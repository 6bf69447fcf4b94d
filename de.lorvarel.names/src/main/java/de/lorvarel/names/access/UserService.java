/*
 * Keeps in-memory caches of user and group wrappers, filled from the database at startup. It
 * carries out every change to users, groups, roles and role permissions through the DAOs, then
 * refreshes the matching cached wrapper. Every DAO call goes through a private static helper that
 * catches EclipseLinkException and looks for a failed ConnectionPool.acquireConnection in its
 * stack; on a match it logs, sends two SNMP traps and exits the JVM, and otherwise rethrows.
 * Entity reads and writes are preceded by PermissionCheckAspect advice calls that use static join
 * point descriptors, which the static initializer must build first.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.ListProperty;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.PostConstruct;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import de.lorvarel.names.access.entity.Role;
import java.util.LinkedList;
import java.util.Objects;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPTrap;
import java.io.IOException;
import org.aspectj.runtime.internal.AroundClosure;
import org.eclipse.persistence.exceptions.EclipseLinkException;

/**
 * Class for managing users.<br>
 * Implements the {@link UserServiceIf}.
 */
@Component
public class UserService implements UserServiceIf {
	
	/**
	 * Shared by all instances and assigned in the static block right after the join point
	 * descriptors. It carries the debug messages for unchanged values and the warn and info
	 * messages for refused administrator changes.
	 */
	static private final Logger logger;
	
	/**
	 * Cache of user wrappers keyed by database id: filled by init, extended by persistNewUser,
	 * shrunk by removeUser and refreshed by saveUserEntity and setUserActive. Readers such as
	 * getUserById, getUserByName and getUsers never touch the database. A ConcurrentHashMap lets
	 * those unsynchronized readers iterate, with weakly consistent results, while synchronized
	 * writers change it. It rejects null keys, so every cached entity must already carry its id.
	 */
	private final Map<Long, UserImpl> userMap = new ConcurrentHashMap<Long, UserImpl>();
	/**
	 * Group cache with the same scheme: filled by init and createUserGroup, entries dropped by
	 * removeUserGroup and refreshed by saveUserGroupEntity. That refresh dereferences the entry
	 * directly, so a group id missing from here fails with NullPointerException.
	 */
	private final Map<Long, UserGroup> userGroupMap = new ConcurrentHashMap<Long, UserGroup>();
	
	@Autowired
	private UserDao userDao;
	@Autowired
	private UserGroupDao userGroupDao;
	@Autowired
	private RoleDao roleDao;
	/**
	 * Used only to turn a UserRightEnum into its set of AccessRestriction objects, in
	 * addUserRightToRole and removeUserRightFromRole.
	 */
	@Autowired
	private AccessManager accessManager;
	/**
	 * Supplies the user of the current session; that user is recorded as granting or revoking user
	 * when role permissions change.
	 */
	@Autowired
	private SessionCache sessionCache;
	/**
	 * Reloads each AccessRestriction by id, so the instance handed to the role comes from this DAO
	 * rather than from the set returned by accessManager.
	 */
	@Autowired
	private RestrictionDao restrictionDao;

	/**
	 * Static join point descriptors, all assigned once by ajc$preClinit from the static
	 * initializer. Each one is passed to PermissionCheckAspect advice, and to Factory.makeJP where
	 * a runtime join point is built, at exactly one call site below. Reusing a field at a
	 * different site would report the signature of the wrong call.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0;
	private static JoinPoint.StaticPart ajc$tjp_1;
	private static JoinPoint.StaticPart ajc$tjp_2;
	private static JoinPoint.StaticPart ajc$tjp_3;
	private static JoinPoint.StaticPart ajc$tjp_4;
	private static JoinPoint.StaticPart ajc$tjp_5;
	private static JoinPoint.StaticPart ajc$tjp_6;
	private static JoinPoint.StaticPart ajc$tjp_7;
	private static JoinPoint.StaticPart ajc$tjp_8;
	private static JoinPoint.StaticPart ajc$tjp_9;
	private static JoinPoint.StaticPart ajc$tjp_10;
	private static JoinPoint.StaticPart ajc$tjp_11;
	private static JoinPoint.StaticPart ajc$tjp_12;
	private static JoinPoint.StaticPart ajc$tjp_13;
	private static JoinPoint.StaticPart ajc$tjp_14;
	private static JoinPoint.StaticPart ajc$tjp_15;
	private static JoinPoint.StaticPart ajc$tjp_16;
	private static JoinPoint.StaticPart ajc$tjp_17;
	private static JoinPoint.StaticPart ajc$tjp_18;
	private static JoinPoint.StaticPart ajc$tjp_19;
	private static JoinPoint.StaticPart ajc$tjp_20;
	private static JoinPoint.StaticPart ajc$tjp_21;
	private static JoinPoint.StaticPart ajc$tjp_22;
	private static JoinPoint.StaticPart ajc$tjp_23;
	private static JoinPoint.StaticPart ajc$tjp_24;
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
	private static JoinPoint.StaticPart ajc$tjp_48;
	private static JoinPoint.StaticPart ajc$tjp_49;

	static {
		// Every advised call dereferences one of the descriptors, so they must exist before any
		// instance method runs. Running ajc$preClinit first inside class initialization guarantees
		// this, since no instance can exist before the class is initialized.
		ajc$preClinit();
		logger = LoggerFactory.getLogger(UserService.class);
	}

	/**
	 * Runs once after injection, and again at the end of addUserRightToRole and
	 * removeUserRightFromRole. It loads every user and every group through the guarded DAO helpers
	 * and wraps each in a new UserImpl or UserGroup bound to this service. It only puts entries
	 * and never clears the maps. A rerun therefore replaces the wrapper for each id the database
	 * still returns and leaves any other entry in place; callers holding an old wrapper keep an
	 * object the cache no longer refers to.
	 */
	@PostConstruct
	private void init() {
		// The raw list from UserDao.find is cast to List<DatabaseUser> without a check, so a row
		// of another type would fail with ClassCastException inside the loop, not on this line.
		List<DatabaseUser> list = (List<DatabaseUser>) find_aroundBody1$advice(this, userDao,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		for (DatabaseUser dbUser : list) {
			// Keys come from persisted ids, which are non-null for loaded rows; a repeated id
			// simply overwrites the earlier wrapper.
			userMap.put(dbUser.getId(), new UserImpl(dbUser, this));
		}
		// Same pattern for groups through the UserGroupDao guard, run after userMap is complete;
		// an empty result adds nothing.
		List<UserGroupEntity> groups = (List<UserGroupEntity>) find_aroundBody3$advice(this, userGroupDao,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		for (UserGroupEntity element : groups) {
			userGroupMap.put(element.getId(), new UserGroup(element, this));
		}
	}

	/**
	 * Validates the name against the database, builds the entity with the caller's encryption
	 * flag, then persists and caches it. Because the method is synchronized, the uniqueness check
	 * and the insert form one step for every synchronized method of this instance, so two
	 * concurrent calls with the same name cannot both pass checkUserName here. A null, empty or
	 * taken name throws IllegalArgumentException before any entity is created.
	 */
	@Override
	@Transactional
	public synchronized UserImpl createUser(final String userName, final String password, final boolean encrypted) {
		checkUserName(userName);
		DatabaseUser dbUser = new DatabaseUser(userName, password, encrypted);
		return persistNewUser(dbUser);
	}

	/**
	 * Same flow as the three-argument overload; the encryption choice is left to the two-argument
	 * DatabaseUser constructor.
	 */
	@Override
	@Transactional
	public synchronized UserImpl createUser(final String userName, final String password) {
		checkUserName(userName);
		DatabaseUser dbUser = new DatabaseUser(userName, password);
		return persistNewUser(dbUser);
	}

	/**
	 * Deactivates a user unless that would leave no active administrator. Only administrators are
	 * checked, and the search runs over the cached wrappers, not the database. Example: admins A
	 * (active) and B (inactive); deactivating A finds no other active administrator and returns
	 * false without touching the entity, while deactivating a non-administrator always proceeds.
	 * Being synchronized keeps two concurrent deactivations of the last two admins from each
	 * seeing the other as still active.
	 */
	@Override
	@Transactional
	public synchronized boolean deactivateUser(final UserIf user) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		if (user.isAdministrator()) {
			boolean otherAdministrator = false;
			// Is there another (second) active administrator?
			for (UserIf check : userMap.values()) {
				// The target is excluded by id, so the test works whatever UserIf object the
				// caller passes; cached ids come from persisted rows and are not null.
				if (check.isActive() && !check.getId().equals(user.getId()) && check.isAdministrator()) {
					logger.debug("Found (another) administrator: {}", check);
					otherAdministrator = true;
					break;
				}
			}
			// Reached when the loop found nobody: the user stays active and the caller learns of
			// the refusal only through the false result.
			if (!otherAdministrator) {
				logger.warn("Cannot deactivate {} because the system needs at least one active administrator", user);
				return false;
			}
		}
		// Reached only for non-administrators, or when another active administrator exists.
		setUserActive(user, false);
		return true;
	}

	/**
	 * Has no administrator rule and no synchronized modifier of its own; both the null check and
	 * the lock come from setUserActive.
	 */
	@Override
	@Transactional
	public void reactivateUser(final UserIf user) {
		setUserActive(user, true);
	}

	/**
	 * Deletes an inactive user after detaching it from every group. The active flag is read from
	 * the passed object, so a user must be deactivated first; null or active input throws
	 * IllegalArgumentException before any database access. Detachment runs before the delete. The
	 * cache entry is removed last because removeUserFromGroup ends in saveUserEntity, which needs
	 * the user still present in userMap to refresh its wrapper.
	 */
	@Override
	@Transactional
	public void removeUser(final UserIf user) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		if (user.isActive()) {
			throw new IllegalArgumentException("Active users cannot be removed");
		}
		// The entity is reloaded by id, so the passed object's id must still match a database row.
		DatabaseUser userEntity = (DatabaseUser) find_aroundBody5$advice(this, userDao, user.getId(),
				DatabaseConnectionErrorAspect.aspectOf(), null);
		final DatabaseUser dbUser = userEntity;
		// Builds a runtime join point with this service as caller, the entity as target and no
		// arguments, paired with ajc$tjp_0, which describes the getGroups call that follows; the
		// advice runs before the groups are read.
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, dbUser);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_0, point);
		// Raw Set from the entity whose elements the loop casts to UserGroupIf; a null or empty
		// set skips detachment and goes straight to the delete.
		final Set userGroups = dbUser.getGroups();
		if (userGroups != null && !userGroups.isEmpty()) {
			for (UserGroupIf userGroup : (Set<UserGroupIf>) userGroups) {
				final DatabaseUser finalUser = userEntity;
				final UserGroupIf finalGroup = userGroup;
				// Advice $5 receives the group and the user directly, with ajc$tjp_1 describing
				// the removeUserFromGroup call it precedes.
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$5$410e2a7d(finalGroup, finalUser, ajc$tjp_1);
				// Passes the DatabaseUser entity as the UserIf argument; removeUserFromGroup
				// reloads both sides by id, so only the two ids matter here.
				removeUserFromGroup(finalGroup, finalUser);
			}
		}
		// A connection failure during the delete exits the JVM; any other EclipseLinkException
		// propagates, and the cache entry stays because the removal below is not reached.
		delete_aroundBody7$advice(this, userDao, userEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		userMap.remove(user.getId());
	}

	/**
	 * Shared by deactivateUser and reactivateUser: it reloads the entity by id, sets the flag and
	 * refreshes the cached wrapper from that same entity. No explicit merge is made; the flag is
	 * set on the instance returned by the DAO inside the caller's transaction. A null user or an
	 * id with no row throws IllegalArgumentException. The id must also be in userMap, since the
	 * refresh dereferences the cached wrapper.
	 */
	private synchronized void setUserActive(final UserIf user, final boolean active) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		final DatabaseUser dbUser = (DatabaseUser) find_aroundBody9$advice(this, userDao, user.getId(),
				DatabaseConnectionErrorAspect.aspectOf(), null);
		if (dbUser == null) {
			throw new IllegalArgumentException("No user found in database for ID " + user.getId());
		}
		final boolean finalActive = active;
		final DatabaseUser finalUser = dbUser;
		// In this class the counter is raised only by createUserGroup(String), around its inner
		// call. While it is valid this $1 advice is skipped; otherwise it runs before setActive,
		// with the new value boxed by Conversions.booleanObject. The JoinPoint is built inside the
		// branch, so nothing is allocated when the advice is skipped.
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(Conversions.booleanObject(finalActive),
					ajc$tjp_2, Factory.makeJP(ajc$tjp_2, this, finalUser, Conversions.booleanObject(finalActive)));
		}
		finalUser.setActive(finalActive);
		// Refreshing the wrapper makes getActiveUsers and both administrator checks see the new
		// state at once, without a reload from the database.
		userMap.get(user.getId()).setup(dbUser);
	}

	@Override
	@Transactional
	public void setPassword(final UserIf user, final String password) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_3);
		UserEntity entity = getUserEntity(user);
		final String checkedPassword = password;
		final UserEntity checkedEntity = entity;
		// The join point carries the entity as target and the candidate password as its single
		// argument, matching the checkPassword signature described by ajc$tjp_4.
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, checkedEntity, checkedPassword);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_4, point);
		// Returning early for an unchanged password avoids both the merge and the wrapper refresh.
		if (checkedEntity.checkPassword(checkedPassword)) {
			logger.debug("Password stays same for {}", entity);
			return;
		}
		final UserEntity encryptionEntity = entity;
		JoinPoint encryptionPoint = Factory.makeJP(ajc$tjp_5, this, encryptionEntity);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_5, encryptionPoint);
		// The current flag is passed back unchanged to setPassword, so an entity that reports true
		// here is given true again together with the new password.
		final boolean encrypted = encryptionEntity.hasEncryptedPassword();
		final String finalPassword = password;
		final UserEntity finalEntity = entity;
		// Advice $1 gets the new password as its first argument and a join point whose arguments
		// are the password and the boxed flag, in the order setPassword takes them.
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(finalPassword, ajc$tjp_6,
					Factory.makeJP(ajc$tjp_6, this, finalEntity, finalPassword, Conversions.booleanObject(encrypted)));
		}
		finalEntity.setPassword(finalPassword, encrypted);
		saveUserEntity(entity);
	}

	@Override
	@Transactional
	public void setLanguage(final UserIf user, final int language) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_7);
		UserEntity entity = getUserEntity(user);
		final UserEntity checkedEntity = entity;
		JoinPoint point = Factory.makeJP(ajc$tjp_8, this, checkedEntity);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_8, point);
		// getLanguage must not return null here, because its value is read directly for the
		// comparison.
		if (checkedEntity.getLanguage().getValue() == language) {
			logger.debug("Language stays same for {}", entity);
			return;
		}
		final UserEntity.Language lang = UserEntity.Language.getLanguage(language);
		final UserEntity finalEntity = entity;
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(lang, ajc$tjp_9,
					Factory.makeJP(ajc$tjp_9, this, finalEntity, lang));
		}
		finalEntity.setLanguage(lang);
		saveUserEntity(entity);
	}

	@Override
	@Transactional
	public void setItemsPerPage(final UserIf user, final int itemsPerPage) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_10);
		UserEntity entity = getUserEntity(user);
		final UserEntity checkedEntity = entity;
		JoinPoint point = Factory.makeJP(ajc$tjp_11, this, checkedEntity);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_11, point);
		ListProperty listProperty = checkedEntity.getListProperty();
		final ListProperty checkedProperty = listProperty;
		JoinPoint propertyPoint = Factory.makeJP(ajc$tjp_12, this, checkedProperty);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_12, propertyPoint);
		if (checkedProperty.getItemsPerPage().intValue() == itemsPerPage) {
			logger.debug("ItemsPerPage stays same for {}", entity);
			return;
		}
		// Boxed once so the advice's join point and the setter receive the same Integer instance.
		final Integer ipp = Integer.valueOf(itemsPerPage);
		final ListProperty finalListProperty = listProperty;
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(ipp, ajc$tjp_13,
					Factory.makeJP(ajc$tjp_13, this, finalListProperty, ipp));
		}
		finalListProperty.setItemsPerPage(ipp);
		saveUserEntity(entity);
	}

	@Override
	@Transactional
	public void setSkipPages(final UserIf user, final int skipPages) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_14);
		UserEntity entity = getUserEntity(user);
		final UserEntity checkedEntity = entity;
		JoinPoint point = Factory.makeJP(ajc$tjp_15, this, checkedEntity);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_15, point);
		ListProperty listProperty = checkedEntity.getListProperty();
		final ListProperty checkedProperty = listProperty;
		JoinPoint propertyPoint = Factory.makeJP(ajc$tjp_16, this, checkedProperty);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_16, propertyPoint);
		if (checkedProperty.getSkipPages().intValue() == skipPages) {
			logger.debug("SkipPages stays same for {}", entity);
			return;
		}
		final Integer sp = Integer.valueOf(skipPages);
		final ListProperty finalListProperty = listProperty;
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(sp, ajc$tjp_17,
					Factory.makeJP(ajc$tjp_17, this, finalListProperty, sp));
		}
		finalListProperty.setSkipPages(sp);
		saveUserEntity(entity);
	}

	@Override
	@Transactional
	public UserGroup createUserGroup(final String groupName) {
		PermissionCheckAspect.ajc$cflowCounter$0.inc();
		UserGroup group;
		try {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_18);
			UserGroup createdGroup;
			// With a null description the inner call never enters its own setDescription branch.
			group = createdGroup = createUserGroup(groupName, null);
			PermissionCheckAspect.aspectOf()
					.ajc$afterReturning$de_lorvarel_names_access_PermissionCheckAspect$7$f7aa3915(createdGroup, ajc$tjp_18);
		} finally {
			PermissionCheckAspect.ajc$cflowCounter$0.dec();
		}
		return group;
	}

	@Override
	@Transactional
	public synchronized UserGroup createUserGroup(final String groupName, final String groupDescription) {
		if (groupName == null) {
			throw new NullPointerException("Name must not be null");
		}
		if (groupName.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		// Uniqueness is checked in the database rather than in userGroupMap, so the check does not
		// depend on the cache being complete.
		UserGroupEntity existingUserGroup = (UserGroupEntity) getByName_aroundBody11$advice(this, userGroupDao,
				groupName, DatabaseConnectionErrorAspect.aspectOf(), null);
		if (existingUserGroup != null) {
			throw new IllegalArgumentException("UserGroup with name '" + groupName + "' already exists");
		}
		UserGroupEntity userGroupEntity = new UserGroupEntity(groupName);
		// A null description leaves the entity's own default untouched; any other string, empty
		// included, is stored as given.
		if (groupDescription != null) {
			final String description = groupDescription;
			final UserGroupEntity finalEntity = userGroupEntity;
			if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(description, ajc$tjp_19,
						Factory.makeJP(ajc$tjp_19, this, finalEntity, description));
			}
			finalEntity.setDescription(description);
		}
		// Persist and then flush: the flush forces the insert, so the generated id is assigned by
		// the time it is read for the map key below. A null id would make ConcurrentHashMap.put
		// throw NullPointerException.
		persist_aroundBody13$advice(this, userGroupDao, userGroupEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		flush_aroundBody15$advice(this, userGroupDao, DatabaseConnectionErrorAspect.aspectOf(), null);
		final UserGroup userGroup = new UserGroup(userGroupEntity, this);
		userGroupMap.put(userGroupEntity.getId(), userGroup);
		return userGroup;
	}

	@Override
	@Transactional
	public synchronized void removeUserGroup(final UserGroupIf userGroup) {
		if (userGroup == null) {
			throw new NullPointerException("UserGroup must not be null");
		}
		UserGroupEntity userGroupEntity = (UserGroupEntity) find_aroundBody17$advice(this, userGroupDao,
				userGroup.getId(), DatabaseConnectionErrorAspect.aspectOf(), null);
		userGroupEntity = (UserGroupEntity) merge_aroundBody19$advice(this, userGroupDao, userGroupEntity,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		// Members are taken from the passed group object, not from the entity loaded above.
		for (UserIf user : userGroup.getMembers()) {
			final UserIf finalUser = user;
			final UserGroupIf finalGroup = userGroup;
			// Advice $5 receives the group and the member directly, with ajc$tjp_20 describing the
			// removeUserFromGroup call it precedes.
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$5$410e2a7d(finalGroup, finalUser, ajc$tjp_20);
			removeUserFromGroup(finalGroup, finalUser);
		}
		delete_aroundBody21$advice(this, userGroupDao, userGroupEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		userGroupMap.remove(userGroup.getId());
	}

	@Override
	@Transactional
	public void addUserToGroup(final UserGroupIf userGroup, final UserIf user) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_21);
		UserGroupEntity groupEntity = getUserGroupEntity(userGroup);
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_22);
		UserEntity userEntity = getUserEntity(user);
		final UserEntity finalUserEntity = userEntity;
		final UserGroupEntity finalGroupEntity = groupEntity;
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(finalUserEntity, ajc$tjp_23,
					Factory.makeJP(ajc$tjp_23, this, finalGroupEntity, finalUserEntity));
		}
		finalGroupEntity.addMember(finalUserEntity);
		// Second alias pair for the reverse update; ajc$tjp_24 describes addToGroup, whose
		// argument is the group entity.
		final UserGroupEntity finalGroupEntity2 = groupEntity;
		final UserEntity finalUserEntity2 = userEntity;
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(finalGroupEntity2, ajc$tjp_24,
					Factory.makeJP(ajc$tjp_24, this, finalUserEntity2, finalGroupEntity2));
		}
		finalUserEntity2.addToGroup(finalGroupEntity2);
		saveUserEntity(userEntity);
		saveUserGroupEntity(groupEntity);
	}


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
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_25);
    	final UserGroupEntity userGroupEntity = getUserGroupEntity(userGroup);
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_26);
    	final UserEntity userEntity = getUserEntity(user);
        // Advice $1 before removeMember gets the user entity and ajc$tjp_27; the one before
        // removeFromGroup gets the group entity and ajc$tjp_28. Each is skipped while the
        // control-flow counter is valid.
        if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(userEntity, ajc$tjp_27,
                    Factory.makeJP(ajc$tjp_27, this, userGroupEntity, userEntity));
        }
    	userGroupEntity.removeMember(userEntity);
        if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
            PermissionCheckAspect.aspectOf()
                    .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(userGroupEntity, ajc$tjp_28,
                    Factory.makeJP(ajc$tjp_28, this, userEntity, userGroupEntity));
        }
    	userEntity.removeFromGroup(userGroupEntity);
    	// we change data: save
    	saveUserEntity(userEntity);
    	// Both merges are needed because each save refreshes only its own cached wrapper; saving
    	// one side alone would leave the other wrapper still showing the link.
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
        // Renames a group unless the name is unchanged. String.equals against the stored name is
        // exact and case-sensitive, and equal names only log. A different name is checked through
        // the DAO and throws IllegalArgumentException if taken: renaming "ops" to "dev" while
        // "dev" exists fails before the entity is touched. The $1 advice runs before setName
        // unless the control-flow counter is valid, and saveUserGroupEntity merges and refreshes
        // the cached UserGroup.
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_29);
    	final UserGroupEntity newGroup = getUserGroupEntity(userGroup);
        // Join point for the getName call described by ajc$tjp_30, with the loaded entity as
        // target, so the advice runs before the current name is read.
        JoinPoint point = Factory.makeJP(ajc$tjp_30, this, newGroup);
        PermissionCheckAspect.aspectOf()
                .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_30, point);
    	if (newGroup.getName().equals(name)) {
    		logger.debug("Name stays same for {}", newGroup);
    	} else {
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
        // Changes a group description, treating null as a real value. The comparison uses the
        // description of the passed object, not that of the entity just loaded. Both non-null and
        // equal, or both null, only logs; anything else sets and merges, including clearing a text
        // with null. Example: stored "x" and argument null falls through to the update and stores
        // null. There is no uniqueness rule here and no advice before a getter.
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_32);
    	final UserGroupEntity newGroup = getUserGroupEntity(userGroup);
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
		// Turns a passed group object into a freshly loaded entity for writing, and every group
		// mutator starts here, so unknown groups are rejected at this point. A null argument fails
		// with NullPointerException on getId; a null id, or an id without a row, throws
		// IllegalArgumentException.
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
		// User counterpart of getUserGroupEntity that also throws IllegalArgumentException for a
		// null user. Every user mutator and both membership methods call it, so an unpersisted or
		// deleted user is rejected before anything changes.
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
        // Reads only the cache: the long is boxed to the Long key, and an unknown id yields null
        // rather than an exception; getUserGroupById below behaves the same way for groups.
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
		// Linear scan of the cached wrappers using exact, case-sensitive equals, returning the
		// first match. Names are kept unique by checkUserName, so the map's unspecified iteration
		// order does not change the result. A null name matches nothing, because equals(null) is
		// false, and the method returns null after the debug log.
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
        // A new list is built on every call. Its order follows the map iteration and is not
        // stable.
        final List<UserIf> ret = new LinkedList<UserIf>();
        for (final UserImpl u : userMap.values()) {
            // The flag is read from each cached wrapper, so it reflects the last setup call, for
            // instance the one made by setUserActive.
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
        // A snapshot copy: groups created or removed later do not appear in it, and changing the
        // list does not touch the cache.
        return new LinkedList<UserGroupIf>(userGroupMap.values());
    }

    /* (non-Javadoc)
	 * @see de.lorvarel.names.access.UserServiceIf#getUserGroups(de.lorvarel.names.access.UserIf)
	 */
	@Override
    public List<UserGroupIf> getUserGroups(UserIf user) {
        // Resolves the passed user to its cached wrapper by id and copies that wrapper's groups.
        // The id is unboxed into a long, so a null id throws NullPointerException. An id missing
        // from userMap makes getUserById return null, and the getGroups call then throws
        // NullPointerException. Advice $3 with ajc$tjp_34 runs before the lookup.
        final long userId = user.getId();
        PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_34);
        user = getUserById(userId);
        return new LinkedList<UserGroupIf>(user.getGroups());
    }

    /**
     * Gets all Roles.
     * @return Roles
     */
    @Override
    public List<Role> getRoles() {
    	// Roles are not cached in this class; both getRoles and getRole read through RoleDao on
    	// every call, with the same connection-failure guard as every other DAO access.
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
		// Duplicates are detected against the roles of the passed object using Objects.equals on
		// the ids, so two null ids also count as equal. Example: a user holding role id 3 makes a
		// second call with id 3 return after a debug log, without any database access.
		for (final Role check : user.getRoles()) {
			if (Objects.equals(check.getId(), role.getId())) {
				logger.debug("{} has already {}", user, role);
				return;
			}
		}
		// Reached only for a new role: advice $3 precedes the lookup, $1 precedes addRole unless
		// the control-flow counter is valid, and saveUserEntity merges and refreshes the cached
		// wrapper.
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
	public synchronized boolean removeRoleFromUser(UserIf user, Role role) {
		// Removes a role from a user, but refuses to strip the administrator role when no other
		// active administrator exists. RoleDao.isAdminRole decides whether that rule applies; the
		// search then runs over the cached wrappers and excludes the target by id. Example: with
		// active admins A and B, removing the role from A finds B and proceeds; with A alone it
		// logs a warning and returns false. The shared lock with deactivateUser keeps the two
		// rules from being bypassed by interleaving calls.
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
		// Same id-based duplicate check as addRoleToUser, against the passed group's roles; only a
		// new role leads to the entity load, advice $3 and $1, addRole and the merge.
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
		// Removes the role from the group entity and merges it, after advice $3 before the lookup
		// and $1 before removeRole. Neither the duplicate check of the add path nor the
		// administrator check of removeRoleFromUser is made.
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
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		// Null and empty names were already rejected with IllegalArgumentException; a name RoleDao
		// already knows is rejected the same way. Unlike the user and group creators, there is no
		// flush and nothing is cached: the persisted Role is returned directly, and its
		// description may be null.
		final Role existing = (Role) getRoleByName_aroundBody35$advice(this, roleDao, name,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		if (existing != null) {
			throw new IllegalArgumentException("Role with name '" + name + "' already exists");
		}
		final Role role = new Role(name, description);
		persist_aroundBody37$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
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
		// Deletes a role after detaching it from every user and group that holds it. Null or
		// unpersisted roles throw IllegalArgumentException, and the administrator role makes the
		// method return false with no change. Holders are read from the database, not the caches,
		// and each one is merged through saveUserEntity or saveUserGroupEntity, so every holder
		// must also be present in the matching cache. The role itself is merged and deleted only
		// after all references are gone.
		if (role == null) {
			throw new IllegalArgumentException("Role must not be null");
		}
		if (role.getId() == null) {
			throw new IllegalArgumentException("Role is not persisted");
		}
		// Administrator role must not be deleted
		if (Conversions.booleanValue(isAdminRole_aroundBody39$advice(this, role,
				DatabaseConnectionErrorAspect.aspectOf(), null))) {
			logger.info("Administrator role cannot be deleted");
			return false;
		}
		// Before we can delete the role we must remove it from all
		// users and groups which have it assigned
		for (final UserEntity u : (List<UserEntity>) find_aroundBody41$advice(this, userDao,
				DatabaseConnectionErrorAspect.aspectOf(), null)) {
			JoinPoint point = Factory.makeJP(ajc$tjp_43, this, u);
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_43, point);
			// contains relies on Role's equality against the entity's own role set; entities
			// without the role are neither changed nor merged.
			if (u.getRoles().contains(role)) {
				if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
					PermissionCheckAspect.aspectOf()
							.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(role, ajc$tjp_44,
							Factory.makeJP(ajc$tjp_44, this, u, role));
				}
				u.removeRole(role);
				saveUserEntity(u);
			}
		}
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
				saveUserGroupEntity(g);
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
		if (role.getId() == null) {
			throw new IllegalArgumentException("Role is not persisted");
		}
		// Sets the description on the passed role and merges it; the role must carry an id, and a
		// null description is passed through as is. The $1 advice runs before setDescription
		// unless the control-flow counter is valid. Neither cache is refreshed here.
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(description, ajc$tjp_47,
					Factory.makeJP(ajc$tjp_47, this, role, description));
		}
		role.setDescription(description);
		merge_aroundBody49$advice(this, roleDao, role, DatabaseConnectionErrorAspect.aspectOf(), null);
	}



   /**
    * Grants a right to a role by adding each AccessRestriction that AccessManager maps the right
    * to, recording the current session user as granting user. Null role, unpersisted role or null
    * right throw IllegalArgumentException. The administrator role, and a right with no mapped
    * restrictions, only log and return. The role and each restriction are reloaded by id before
    * use, and permissions are added without an explicit merge. Finally init reloads both caches,
    * so wrappers built from the old role state are replaced.
    */
   @Override
   @Transactional
   public void addUserRightToRole(Role role, UserRightEnum rightEnum)
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Role must not be null");
      }
      if (role.getId() == null)
      {
         throw new IllegalArgumentException("Role is not persisted");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("RightEnum must not be null");
      }

      // The refusal is only an info log; since the method returns void, the caller gets no signal
      // that nothing changed.
      if (Conversions.booleanValue(isAdminRole_aroundBody51$advice(this, role,
            DatabaseConnectionErrorAspect.aspectOf(), null)))
      {
         // The administrator role must not be changed
         logger.info("Administrator role cannot be changed");
         return;
      }

      // A null or empty set means there is nothing to grant; the warning names the enum constant
      // and no change is made.
      Set<AccessRestriction> resStrList = accessManager.toRestriction(rightEnum);
      if (resStrList == null || resStrList.isEmpty())
      {
         logger.warn(new StringBuilder("(ADD) No restriction found for ").append(rightEnum.name()).toString());
         return;
      }

      // Attach the Role to the session
      role = (Role) find_aroundBody53$advice(this, roleDao, role.getId(),
            DatabaseConnectionErrorAspect.aspectOf(), null);

      // Read once before the loop, so every restriction in this call is attributed to the same
      // user; a session with a user must exist here.
      UserIf grantingUser = sessionCache.getSession().getUser();
      for (AccessRestriction restriction : resStrList)
      {
         logger.debug("Adding {} to {}", restriction, role);
         // Looked up by the id of the mapped restriction, which yields the DAO's instance of the
         // same row.
         AccessRestriction accessRestriction = (AccessRestriction) find_aroundBody55$advice(this, restrictionDao,
               restriction.getId(), DatabaseConnectionErrorAspect.aspectOf(), null);

         // permission check of the granting user before the role is changed
         if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid())
         {
            // Advice $1 gets the restriction as its argument and a join point with the role as
            // target and the restriction plus granting user as arguments, matching addPermission
            // as described by ajc$tjp_48.
            PermissionCheckAspect.aspectOf()
                  .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(accessRestriction,
                  ajc$tjp_48, Factory.makeJP(ajc$tjp_48, this, role, accessRestriction, grantingUser));
         }
         role.addPermission(accessRestriction, grantingUser);
      }

      // update the access map of currently registered users
      init();
   }

   /**
    * Revoking counterpart of addUserRightToRole, with the same validations, early returns and
    * reload steps. Each restriction is removed with the session user as revoking user, described
    * by ajc$tjp_49, and init again rebuilds the caches at the end.
    */
   @Override
   @Transactional
   public void removeUserRightFromRole(Role role, UserRightEnum rightEnum)
   {
      if (role == null)
      {
         throw new IllegalArgumentException("Role must not be null");
      }
      if (role.getId() == null)
      {
         throw new IllegalArgumentException("Role is not persisted");
      }
      if (rightEnum == null)
      {
         throw new IllegalArgumentException("RightEnum must not be null");
      }

      if (Conversions.booleanValue(isAdminRole_aroundBody57$advice(this, role,
            DatabaseConnectionErrorAspect.aspectOf(), null)))
      {
         // The administrator role must not be changed
         logger.info("Administrator role cannot be changed");
         return;
      }

      Set<AccessRestriction> resStrList = accessManager.toRestriction(rightEnum);
      if (resStrList == null || resStrList.isEmpty())
      {
         logger.warn(new StringBuilder("(DEL) No restriction found for ").append(rightEnum.name()).toString());
         return;
      }

      // Attach the Role to the session
      role = (Role) find_aroundBody59$advice(this, roleDao, role.getId(),
            DatabaseConnectionErrorAspect.aspectOf(), null);

      // Read once, as in the grant path, so every removal in this call names the same revoking
      // user.
      UserIf revokingUser = sessionCache.getSession().getUser();
      for (AccessRestriction restriction : resStrList)
      {
         AccessRestriction accessRestriction = (AccessRestriction) find_aroundBody61$advice(this, restrictionDao,
               restriction.getId(), DatabaseConnectionErrorAspect.aspectOf(), null);
         logger.debug("Removing {} from {}", accessRestriction, role);

         // permission check of the revoking user before the role is changed
         if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid())
         {
            PermissionCheckAspect.aspectOf()
                  .ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(accessRestriction,
                  ajc$tjp_49, Factory.makeJP(ajc$tjp_49, this, role, accessRestriction, revokingUser));
         }
         role.removePermission(accessRestriction, revokingUser);
      }

      // update the access map of currently registered users
      init();
   }

   /**
    * Merges a changed user and refreshes its cached wrapper from the merged instance. The
    * parameter is cast to DatabaseUser, so any other UserEntity implementation fails with
    * ClassCastException. The id must be in userMap, or setup on the missing wrapper throws
    * NullPointerException. Every user mutator ends here, which keeps the cache in step with each
    * change.
    */
   private void saveUserEntity(UserEntity userEntity)
   {
      userEntity = (UserEntity) merge_aroundBody63$advice(this, userDao, (DatabaseUser) userEntity,
            DatabaseConnectionErrorAspect.aspectOf(), null);
      UserImpl ui = userMap.get(userEntity.getId());
      ui.setup(userEntity);
   }

   /**
    * Group counterpart: merges, then refreshes the UserGroup cached under the merged entity's id,
    * which must already be present.
    */
   private void saveUserGroupEntity(UserGroupEntity userGroupEntity)
   {
      userGroupEntity = (UserGroupEntity) merge_aroundBody65$advice(this, userGroupDao, userGroupEntity,
            DatabaseConnectionErrorAspect.aspectOf(), null);
      UserGroup g = userGroupMap.get(userGroupEntity.getId());
      g.setup(userGroupEntity);
   }

   /**
    * Rejects a null or empty name and any name the DAO already finds, all with
    * IllegalArgumentException. For example, an existing "admin" produces the already-exists
    * message. The lookup goes to the database, not to userMap.
    */
   private void checkUserName(String name)
   {
      if (name == null)
      {
         throw new IllegalArgumentException("Name must not be null");
      }

      if (name.isEmpty())
      {
         throw new IllegalArgumentException("Name must not be empty");
      }

      // The result is cast only to be compared with null: any row with that name blocks the new
      // user, whether active or inactive.
      if ((DatabaseUser) getByName_aroundBody67$advice(this, userDao, name,
            DatabaseConnectionErrorAspect.aspectOf(), null) != null)
      {
         throw new IllegalArgumentException("User with name '" + name + "' already exists");
      }
   }

   /**
    * Persists a new DatabaseUser and caches its wrapper; entities that already have an id are
    * rejected, so the method only ever inserts. The flush after persist forces the insert, so the
    * id is set before it becomes the map key. The wrapper is built only after both guarded calls
    * succeeded.
    */
   private UserImpl persistNewUser(DatabaseUser user)
   {
      if (user == null)
      {
         throw new IllegalArgumentException("User must not be null");
      }

      if (user.getId() != null)
      {
         throw new IllegalArgumentException(user + " is already persisted");
      }

      persist_aroundBody69$advice(this, userDao, user, DatabaseConnectionErrorAspect.aspectOf(), null);
      flush_aroundBody71$advice(this, userDao, DatabaseConnectionErrorAspect.aspectOf(), null);
      UserImpl userImpl = new UserImpl(user, this);
      userMap.put(user.getId(), userImpl);
      return userImpl;
   }

   @Override
   public void checkShutdownPermission()
   {

   }

   /**
    * Bare DAO read of all users; find_aroundBody1$advice runs it for init inside the
    * connection-failure handling.
    */
   private static final List find_aroundBody0(UserService service, UserDao dao)
   {
      return dao.find();
   }

   /**
    * Guard used by init for the user list: it runs the DAO call and returns its result. On
    * EclipseLinkException it logs at debug level and walks the exception's stack frames. A frame
    * in ConnectionPool.acquireConnection counts as a lost database: the guard logs an error, sends
    * two SNMP traps and calls System.exit(1). If no frame matches, the same exception is rethrown
    * unchanged, so callers still see ordinary persistence errors.
    */
   private static final Object find_aroundBody1$advice(UserService ajc$this, UserDao target,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody0(ajc$this, target);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         // Only this exception's own trace is examined, not the traces of its causes, so a match
         // depends on where the exception object was created.
         for (StackTraceElement frame : lex.getStackTrace())
         {
            // The guard skips the per-frame trace call, and its two getter calls, whenever trace
            // logging is off.
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  // The two traps go out in a fixed order; if building or sending the first one
                  // throws, the second is not attempted and only the warning below is logged.
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               // The exit happens whether or not the traps were sent; System.exit does not return
               // normally, so the rethrow is reached only when no frame matched.
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   /**
    * Bare read of all groups for init.
    */
   private static final List find_aroundBody2(UserService service, UserGroupDao dao)
   {
      return dao.find();
   }

   /**
    * Same handling applied to the group list loaded by init, so a startup failure to reach the
    * pool ends the process instead of leaving the caches partly filled.
    */
   private static final Object find_aroundBody3$advice(UserService ajc$this, UserGroupDao target,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody2(ajc$this, target);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   /**
    * Keyed lookup used by removeUser; the key is the boxed user id.
    */
   private static final Object find_aroundBody4(UserService service, UserDao dao, Object o)
   {
      return dao.find(o);
   }

   /**
    * Guard for removeUser's reload; the result is returned as Object and cast to DatabaseUser by
    * the caller.
    */
   private static final Object find_aroundBody5$advice(UserService ajc$this, UserDao target, Object key,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody4(ajc$this, target, key);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   /**
    * Bare delete; the object passed by removeUser must be a DatabaseUser for the cast to succeed.
    */
   private static final void delete_aroundBody6(UserService service, UserDao dao, Object o)
   {
      dao.delete((DatabaseUser) o);
   }

   /**
    * Guard for the user delete. The void DAO call becomes a null return, so every guard has an
    * Object result; a matched connection failure still exits, and anything else propagates.
    */
   private static final Object delete_aroundBody7$advice(UserService ajc$this, UserDao target, Object entity,
                                                         DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                         AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         delete_aroundBody6(ajc$this, target, entity);
         return null;
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   /**
    * Reload by id used by setUserActive.
    */
   private static final Object find_aroundBody8(UserService service, UserDao dao, Object o)
   {
      return dao.find(o);
   }

   /**
    * Guard for setUserActive's reload; a missing row comes back as null, and the caller reports it
    * with IllegalArgumentException.
    */
   private static final Object find_aroundBody9$advice(UserService ajc$this, UserDao target, Object key,
                                                       DatabaseConnectionErrorAspect ajc$aspectInstance,
                                                       AroundClosure ajc$aroundClosure)
   {
      try
      {
         AroundClosure closure = ajc$aroundClosure;
         return find_aroundBody8(ajc$this, target, key);
      }
      catch (EclipseLinkException lex)
      {
         DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");

         for (StackTraceElement frame : lex.getStackTrace())
         {
            if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", frame.getClassName(), frame.getMethodName());
            }

            // a failure to acquire a pooled connection means the database is unreachable
            if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") &&
                frame.getMethodName().equals("acquireConnection"))
            {
               DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", lex);
               try
               {
                  SNMPTrap trap = new SNMPTrap((byte) 102);
                  trap.send();
                  trap = new SNMPTrap((byte) 101);
                  trap.send();
               }
               catch (IOException | SNMPConfigurationException e1)
               {
                  DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e1);
               }
               System.exit(1);
            }
         }
         throw lex;
      }
   }

   /**
    * Group name lookup for createUserGroup's uniqueness check.
    */
   private static final UserGroupEntity getByName_aroundBody10(UserService service, UserGroupDao dao, String s)
   {
      return dao.getByName(s);
   }



    /**
     * Guard for that lookup; the caller treats any non-null result as a duplicate name.
     */
    private static final Object getByName_aroundBody11$advice(UserService service, UserGroupDao target, String name,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByName_aroundBody10(service, target, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                // A failure inside the connection pool means the database is unreachable
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Bare persist of a new UserGroupEntity.
     */
    private static final void persist_aroundBody12(UserService service, UserGroupDao dao, Object entity) {
        dao.persist((UserGroupEntity) entity);
    }

    /**
     * Persist guard for new groups, returning null because the DAO call yields nothing.
     */
    private static final Object persist_aroundBody13$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            persist_aroundBody12(service, target, entity);
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Bare flush of the group DAO, run right after the persist.
     */
    private static final void flush_aroundBody14(UserService service, UserGroupDao dao) {
        dao.flush();
    }

    /**
     * Flush guard for createUserGroup; the pending insert is written here, so a database error
     * from it can surface in this call.
     */
    private static final Object flush_aroundBody15$advice(UserService service, UserGroupDao target,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            flush_aroundBody14(service, target);
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Keyed group lookup used by removeUserGroup.
     */
    private static final Object find_aroundBody16(UserService service, UserGroupDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Reload guard run by removeUserGroup before its merge.
     */
    private static final Object find_aroundBody17$advice(UserService service, UserGroupDao target, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody16(service, target, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Bare merge returning the managed group instance.
     */
    private static final Object merge_aroundBody18(UserService service, UserGroupDao dao, Object entity) {
        return dao.merge((UserGroupEntity) entity);
    }

    /**
     * Merge guard for removeUserGroup; the instance it returns replaces the loaded one in the
     * caller.
     */
    private static final Object merge_aroundBody19$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return merge_aroundBody18(service, target, entity);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Bare group delete.
     */
    private static final void delete_aroundBody20(UserService service, UserGroupDao dao, Object entity) {
        dao.delete((UserGroupEntity) entity);
    }

    /**
     * Delete guard for groups, reached only after every member was detached.
     */
    private static final Object delete_aroundBody21$advice(UserService service, UserGroupDao target, Object entity,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            delete_aroundBody20(service, target, entity);
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Group name lookup for setGroupName.
     */
    private static final UserGroupEntity getByName_aroundBody22(UserService service, UserGroupDao dao, String name) {
        return dao.getByName(name);
    }

    /**
     * Guard for setGroupName's uniqueness check; any non-null result blocks the rename.
     */
    private static final Object getByName_aroundBody23$advice(UserService service, UserGroupDao target, String name,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return getByName_aroundBody22(service, target, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Keyed group lookup behind getUserGroupEntity.
     */
    private static final Object find_aroundBody24(UserService service, UserGroupDao dao, Object key) {
        return dao.find(key);
    }

    /**
     * Reload guard behind getUserGroupEntity, and so behind every group mutator.
     */
    private static final Object find_aroundBody25$advice(UserService service, UserGroupDao target, Object key,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            return find_aroundBody24(service, target, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (final StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }


    /**
     * Keyed user lookup behind getUserEntity, and so behind every user mutator.
     */
    private static final Object find_aroundBody26(UserService service, UserDao dao, Object key) {
        return dao.find(key);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody27$advice(UserService userService, UserDao userDao, Object key,
                                                      DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return find_aroundBody26(userService, userDao, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Reads every role for getRoles.
     */
    private static final List find_aroundBody28(UserService service, RoleDao dao) {
        return dao.find();
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody29$advice(UserService userService, RoleDao roleDao, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return find_aroundBody28(userService, roleDao);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Keyed role lookup for getRole; the result is passed through as returned by the DAO.
     */
    private static final Object find_aroundBody30(UserService service, RoleDao dao, Object key) {
        return dao.find(key);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object find_aroundBody31$advice(UserService userService, RoleDao roleDao, Object key, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return find_aroundBody30(userService, roleDao, key);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * isAdminRole is a static RoleDao method, yet it is still wrapped, so any EclipseLinkException
     * it raises gets the same treatment.
     */
    private static final boolean isAdminRole_aroundBody32(UserService service, Role role) {
        return RoleDao.isAdminRole(role);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object isAdminRole_aroundBody33$advice(UserService userService, Role role, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // The boolean is boxed with Conversions.booleanObject so the guard can return Object;
        // removeRoleFromUser unboxes it again.
        try {
            return Conversions.booleanObject(isAdminRole_aroundBody32(userService, role));
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Role name lookup for createRole's uniqueness check.
     */
    private static final Role getRoleByName_aroundBody34(UserService service, RoleDao dao, String name) {
        return dao.getRoleByName(name);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object getRoleByName_aroundBody35$advice(UserService userService, RoleDao roleDao, String name, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        try {
            return getRoleByName_aroundBody34(userService, roleDao, name);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Bare persist of a new Role.
     */
    private static final void persist_aroundBody36(UserService service, RoleDao dao, Object entity) {
        dao.persist((Role) entity);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object persist_aroundBody37$advice(UserService userService, RoleDao roleDao, Object entity, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // Persist guard for createRole; the null return after the try is reached only when the DAO
        // call completed.
        try {
            persist_aroundBody36(userService, roleDao, entity);
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
        return null;
    }

    /**
     * Administrator test for removeRole.
     */
    private static final boolean isAdminRole_aroundBody38(UserService service, Role role) {
        return RoleDao.isAdminRole(role);
    }

    // Shuts the application down when the DAO call failed while acquiring a pooled database connection.
    private static final Object isAdminRole_aroundBody39$advice(UserService userService, Role role, DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
        // Wrapped and boxed like the test used by removeRoleFromUser; a true result makes
        // removeRole return false.
        try {
            return Conversions.booleanObject(isAdminRole_aroundBody38(userService, role));
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement ste : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled())
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", ste.getClassName(), ste.getMethodName());
                if (ste.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && ste.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch(IOException | SNMPConfigurationException ioe) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", ioe);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Reads all user entities for removeRole.
     */
    private static final List find_aroundBody40(UserService service, UserDao dao) {
        return dao.find();
    }



	/**
	 * Guard for removeRole's user scan; an index loop over the trace array applies the same frame
	 * test as the other guards.
	 */
	private static final Object find_aroundBody41$advice(UserService service, UserDao dao,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody40(service, dao);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				// A failure to acquire a pooled connection is fatal: send SNMP traps and exit.
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Reads all group entities for removeRole.
	 */
	private static final List find_aroundBody42(UserService service, UserGroupDao dao) {
		return dao.find();
	}

	/**
	 * Guard for removeRole's group scan, run after every user holder was handled.
	 */
	private static final Object find_aroundBody43$advice(UserService service, UserGroupDao dao,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody42(service, dao);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Bare merge of the role about to be deleted.
	 */
	private static final Object merge_aroundBody44(UserService service, RoleDao dao, Object o) {
		return dao.merge((Role) o);
	}

	/**
	 * Merge guard in removeRole, giving the delete a managed instance.
	 */
	private static final Object merge_aroundBody45$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return merge_aroundBody44(service, dao, entity);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Bare role delete.
	 */
	private static final void delete_aroundBody46(UserService service, RoleDao dao, Object o) {
		dao.delete((Role) o);
	}

	/**
	 * Delete guard; the last database step of removeRole.
	 */
	private static final Object delete_aroundBody47$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			delete_aroundBody46(service, dao, entity);
			return null;
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Bare merge of a role with a new description.
	 */
	private static final Object merge_aroundBody48(UserService service, RoleDao dao, Object o) {
		return dao.merge((Role) o);
	}

	/**
	 * Merge guard for setRoleDescription; the caller discards the returned instance.
	 */
	private static final Object merge_aroundBody49$advice(UserService service, RoleDao dao, Object entity,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return merge_aroundBody48(service, dao, entity);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Administrator test for addUserRightToRole.
	 */
	private static final boolean isAdminRole_aroundBody50(UserService service, Role role) {
		return RoleDao.isAdminRole(role);
	}

	/**
	 * A true result makes addUserRightToRole return after an info log.
	 */
	private static final Object isAdminRole_aroundBody51$advice(UserService service, Role role,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return Conversions.booleanObject(isAdminRole_aroundBody50(service, role));
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Keyed role lookup that reloads the role in addUserRightToRole.
	 */
	private static final Object find_aroundBody52(UserService service, RoleDao dao, Object o) {
		return dao.find(o);
	}

	/**
	 * Guard for that reload; the caller replaces its role parameter with the result.
	 */
	private static final Object find_aroundBody53$advice(UserService service, RoleDao dao, Object key,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody52(service, dao, key);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}

	/**
	 * Keyed restriction lookup, run once per mapped restriction.
	 */
	private static final Object find_aroundBody54(UserService service, RestrictionDao dao, Object o) {
		return dao.find(o);
	}

	/**
	 * Guard for the per-restriction reload inside addUserRightToRole's loop.
	 */
	private static final Object find_aroundBody55$advice(UserService service, RestrictionDao dao, Object key,
			DatabaseConnectionErrorAspect aspect, AroundClosure aroundClosure) {
		try {
			AroundClosure closure = aroundClosure;
			return find_aroundBody54(service, dao, key);
		} catch (EclipseLinkException e) {
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
					.debug("Caught exception in DAO method, analysing...");
			StackTraceElement[] stackTrace;
			int length = (stackTrace = e.getStackTrace()).length;
			for (int i = 0; i < length; i++) {
				StackTraceElement frame = stackTrace[i];
				if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
						.isTraceEnabled()) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.trace("Examining frame: class {}, method {}...", frame.getClassName(),
									frame.getMethodName());
				}
				if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
						&& frame.getMethodName().equals("acquireConnection")) {
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
							.error("Database connection error. Shutting down NAMES.", e);
					try {
						SNMPTrap trap = new SNMPTrap((byte) 102);
						trap.send();
						trap = new SNMPTrap((byte) 101);
						trap.send();
					} catch (IOException | SNMPConfigurationException ex) {
						DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
								.warn("Unable to send connection failure SNMP notification", ex);
					}
					System.exit(1);
				}
			}
			throw e;
		}
	}


	/**
	 * Administrator test for removeUserRightFromRole, wrapped by the guard below.
	 */
	private static final boolean isAdminRole_aroundBody56(UserService ajc$this, Role role) { return RoleDao.isAdminRole(role); }

	private static final Object isAdminRole_aroundBody57$advice(UserService ajc$this, Role role, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return Conversions.booleanObject(isAdminRole_aroundBody56(ajc$this, role));
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				// a failure while acquiring a pooled connection means the database is unreachable
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Role reload for removeUserRightFromRole.
	 */
	private static final Object find_aroundBody58(UserService ajc$this, RoleDao role, Object id) { return role.find(id); }

	/**
	 * Guard for that reload; the result replaces the role parameter.
	 */
	private static final Object find_aroundBody59$advice(UserService ajc$this, RoleDao target, Object id, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return find_aroundBody58(ajc$this, target, id);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Restriction reload for removeUserRightFromRole, once per restriction.
	 */
	private static final Object find_aroundBody60(UserService ajc$this, RestrictionDao role, Object id) { return role.find(id); }

	private static final Object find_aroundBody61$advice(UserService ajc$this, RestrictionDao target, Object id, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return find_aroundBody60(ajc$this, target, id);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Bare user merge; the cast requires a DatabaseUser.
	 */
	private static final Object merge_aroundBody62(UserService ajc$this, UserDao user, Object newUser) { return user.merge((DatabaseUser) newUser); }

	/**
	 * Merge guard behind saveUserEntity, and so behind every user change.
	 */
	private static final Object merge_aroundBody63$advice(UserService ajc$this, UserDao target, Object newUser, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return merge_aroundBody62(ajc$this, target, newUser);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Bare group merge.
	 */
	private static final Object merge_aroundBody64(UserService ajc$this, UserGroupDao group, Object newGroup) { return group.merge((UserGroupEntity) newGroup); }

	/**
	 * Merge guard behind saveUserGroupEntity, and so behind every group change.
	 */
	private static final Object merge_aroundBody65$advice(UserService ajc$this, UserGroupDao target, Object newGroup, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return merge_aroundBody64(ajc$this, target, newGroup);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * User name lookup for checkUserName.
	 */
	private static final DatabaseUser getByName_aroundBody66(UserService ajc$this, UserDao user, String username) { return user.getByName(username); }

	/**
	 * Guard for that lookup; any non-null row makes checkUserName throw.
	 */
	private static final Object getByName_aroundBody67$advice(UserService ajc$this, UserDao target, String username, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			return getByName_aroundBody66(ajc$this, target, username);
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Bare persist of a new DatabaseUser.
	 */
	private static final void persist_aroundBody68(UserService ajc$this, UserDao user, Object newUser) { user.persist((DatabaseUser) newUser); }

	/**
	 * Persist guard for persistNewUser, returning null for the void call.
	 */
	private static final Object persist_aroundBody69$advice(UserService ajc$this, UserDao target, Object newUser, DatabaseConnectionErrorAspect aspectInstance, AroundClosure ajc$aroundClosure){
		try{
			persist_aroundBody68(ajc$this, target, newUser);
			return null;
		} catch(EclipseLinkException exception){
			DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().debug("Caught exception in DAO method, analysing...");
			for(StackTraceElement element : exception.getStackTrace()){
				if(DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().isTraceEnabled()){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().trace("Examining frame: class {}, method {}...", element.getClassName(), element.getMethodName());
				}
				if(element.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool") && element.getMethodName().equals("acquireConnection")){
					DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().error("Database connection error. Shutting down NAMES.", exception);
						SNMPTrap trap;
						try {
							trap = new SNMPTrap((byte) 102);
							trap.send();
							trap = new SNMPTrap((byte) 101);
							trap.send();
						} catch (IOException | SNMPConfigurationException e) {
							DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER().warn("Unable to send connection failure SNMP notification", e);
						}
					System.exit(1);
				}
			}
			throw exception;
		}
	}

	/**
	 * Bare user flush, run right after the persist in persistNewUser.
	 */
	private static final void flush_aroundBody70(UserService ajc$this, UserDao dao) { dao.flush(); }



    /**
     * Runs the DAO flush; if it fails while acquiring a pooled database
     * connection, SNMP notifications are sent and the application exits.
     */
    private static final Object flush_aroundBody71$advice(UserService service, UserDao target,
            DatabaseConnectionErrorAspect aspectInstance, AroundClosure aroundClosure) {
        try {
            AroundClosure closure = aroundClosure;
            flush_aroundBody70(service, target);
            return null;
        } catch (EclipseLinkException e) {
            DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                    .debug("Caught exception in DAO method, analysing...");
            for (StackTraceElement frame : e.getStackTrace()) {
                if (DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                        .isTraceEnabled()) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .trace("Examining frame: class {}, method {}...", frame.getClassName(),
                            frame.getMethodName());
                }
                if (frame.getClassName().equals("org.eclipse.persistence.sessions.server.ConnectionPool")
                        && frame.getMethodName().equals("acquireConnection")) {
                    DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                            .error("Database connection error. Shutting down NAMES.", e);
                    try {
                        SNMPTrap trap = new SNMPTrap((byte) 102);
                        trap.send();
                        trap = new SNMPTrap((byte) 101);
                        trap.send();
                    } catch (IOException | SNMPConfigurationException ex) {
                        DatabaseConnectionErrorAspect.ajc$inlineAccessFieldGet$de_lorvarel_names_DatabaseConnectionErrorAspect$de_lorvarel_names_DatabaseConnectionErrorAspect$LOGGER()
                                .warn("Unable to send connection failure SNMP notification", ex);
                    }
                    System.exit(1);
                }
            }
            throw e;
        }
    }

    /**
     * Creates the static join point descriptors for the woven method calls.
     */
    private static void ajc$preClinit() {
        // The Factory records the source file name and class once. Each descriptor below is a
        // "method-call" signature built from it: modifiers, method name, declaring type,
        // colon-separated parameter types and names, exception types and return type, followed by
        // a location value.
        Factory factory = new Factory("UserService.java", UserService.class);
        // Used in removeUser before dbUser.getGroups is read.
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getGroups", "de.lorvarel.names.access.entity.DatabaseUser", "", "", "",
                "java.util.Set"), 138);
        // Used in removeUser's loop before each removeUserFromGroup call.
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeUserFromGroup", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf:de.lorvarel.names.access.UserIf", "userGroup:user", "", "void"),
                141);
        // ajc$tjp_10 to ajc$tjp_13 belong to setItemsPerPage in call order: lookup,
        // getListProperty, getItemsPerPage, setItemsPerPage. Assignment order here does not
        // matter, as long as every field is set before first use.
        ajc$tjp_10 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 201);
        ajc$tjp_11 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getListProperty", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.ListProperty"), 202);
        ajc$tjp_12 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getItemsPerPage", "de.lorvarel.names.access.entity.ListProperty", "", "", "",
                "java.lang.Integer"), 204);
        ajc$tjp_13 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setItemsPerPage", "de.lorvarel.names.access.entity.ListProperty",
                "java.lang.Integer", "itemsPerPage", "", "void"), 209);
        // ajc$tjp_14 to ajc$tjp_17 are the matching four descriptors for setSkipPages.
        ajc$tjp_14 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 217);
        ajc$tjp_15 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getListProperty", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.ListProperty"), 218);
        ajc$tjp_16 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getSkipPages", "de.lorvarel.names.access.entity.ListProperty", "", "", "",
                "java.lang.Integer"), 220);
        ajc$tjp_17 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setSkipPages", "de.lorvarel.names.access.entity.ListProperty",
                "java.lang.Integer", "skipPages", "", "void"), 225);
        // Describes the two-argument createUserGroup, although it is used in the one-argument
        // overload around its inner call.
        ajc$tjp_18 = factory.makeSJP("method-call",
                factory.makeMethodSig("21", "createUserGroup", "de.lorvarel.names.access.UserService",
                "java.lang.String:java.lang.String", "name:description", "", "de.lorvarel.names.access.UserGroup"), 234);
        // Used only when createUserGroup receives a non-null description.
        ajc$tjp_19 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDescription", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "description", "", "void"), 255);
        // setActive descriptor for setUserActive.
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setActive", "de.lorvarel.names.access.entity.DatabaseUser", "boolean",
                "active", "", "void"), 161);
        // removeUserFromGroup as called from removeUserGroup: same signature as ajc$tjp_1, but its
        // own field for its own call site.
        ajc$tjp_20 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeUserFromGroup", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf:de.lorvarel.names.access.UserIf", "userGroup:user", "", "void"),
                279);
        // ajc$tjp_21 to ajc$tjp_24 cover addUserToGroup: the two lookups, then addMember and
        // addToGroup.
        ajc$tjp_21 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 291);
        ajc$tjp_22 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 292);
        ajc$tjp_23 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addMember", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.UserEntity", "userEntity", "", "void"), 294);
        ajc$tjp_24 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addToGroup", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserGroupEntity", "userGroupEntity", "", "void"), 295);
        // ajc$tjp_25 to ajc$tjp_28 cover the same four steps for removeUserFromGroup, with
        // removeMember and removeFromGroup.
        ajc$tjp_25 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 305);
        ajc$tjp_26 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 306);
        ajc$tjp_27 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeMember", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.UserEntity", "userEntity", "", "void"), 308);
        ajc$tjp_28 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeFromGroup", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserGroupEntity", "userGroupEntity", "", "void"), 309);
        // setGroupName uses ajc$tjp_29 to ajc$tjp_31: lookup, getName, setName.
        ajc$tjp_29 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 319);
        // One of eight getUserEntity descriptors; each advised lookup has its own field even
        // though the signature is identical.
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 171);
        // getName and setName on UserGroupEntity appear at separate sites (30, 31). Each
        // descriptor must keep its own location value.
        ajc$tjp_30 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getName", "de.lorvarel.names.access.entity.UserGroupEntity", "", "", "",
                "java.lang.String"), 321);
        ajc$tjp_31 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setName", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "name", "", "void"), 330);
        // setGroupDescription uses this lookup descriptor and ajc$tjp_33 for setDescription.
        ajc$tjp_32 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 338);
        ajc$tjp_33 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDescription", "de.lorvarel.names.access.entity.UserGroupEntity",
                "java.lang.String", "description", "", "void"), 350);
        // getUserById as called from getUserGroups(UserIf).
        ajc$tjp_34 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserById", "de.lorvarel.names.access.UserService", "long", "id", "",
                "de.lorvarel.names.access.UserIf"), 456);
        // ajc$tjp_35 to ajc$tjp_42 cover the four role-assignment methods, each with a lookup
        // followed by a role change.
        ajc$tjp_35 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 490);
        ajc$tjp_36 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 491);
        ajc$tjp_37 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 525);
        ajc$tjp_38 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 526);
        ajc$tjp_39 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 551);
        // ajc$tjp_4 to ajc$tjp_6 belong to setPassword: checkPassword, hasEncryptedPassword and
        // setPassword on UserEntity.
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "checkPassword", "de.lorvarel.names.access.entity.UserEntity",
                "java.lang.String", "arg0", "", "boolean"), 173);
        ajc$tjp_40 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 552);
        ajc$tjp_41 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserGroupEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserGroupIf", "userGroup", "",
                "de.lorvarel.names.access.entity.UserGroupEntity"), 568);
        ajc$tjp_42 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 569);
        // ajc$tjp_43 to ajc$tjp_46 are the getRoles and removeRole pairs in removeRole's user loop
        // and group loop.
        ajc$tjp_43 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getRoles", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "java.util.Set"), 614);
        ajc$tjp_44 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 615);
        ajc$tjp_45 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getRoles", "de.lorvarel.names.access.entity.UserGroupEntity", "", "", "",
                "java.util.Set"), 621);
        ajc$tjp_46 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removeRole", "de.lorvarel.names.access.entity.UserGroupEntity",
                "de.lorvarel.names.access.entity.Role", "role", "", "void"), 622);
        // setDescription on Role, for setRoleDescription.
        ajc$tjp_47 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setDescription", "de.lorvarel.names.access.entity.Role", "java.lang.String",
                "description", "", "void"), 644);
        // addPermission and removePermission, used once per restriction in the two role-right
        // methods.
        ajc$tjp_48 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "addPermission", "de.lorvarel.names.access.entity.Role",
                "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf",
                "permission:grantingUser", "", "void"), 682);
        ajc$tjp_49 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "removePermission", "de.lorvarel.names.access.entity.Role",
                "de.lorvarel.names.access.entity.AccessRestriction:de.lorvarel.names.access.UserIf",
                "permission:revokingUser", "", "void"), 722);
        ajc$tjp_5 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "hasEncryptedPassword", "de.lorvarel.names.access.entity.UserEntity", "",
                "", "", "boolean"), 178);
        ajc$tjp_6 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "setPassword", "de.lorvarel.names.access.entity.UserEntity",
                "java.lang.String:boolean", "arg0:arg1", "", "void"), 178);
        // ajc$tjp_7 to ajc$tjp_9 belong to setLanguage: lookup, getLanguage and setLanguage.
        ajc$tjp_7 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getUserEntity", "de.lorvarel.names.access.UserService",
                "de.lorvarel.names.access.UserIf", "user", "", "de.lorvarel.names.access.entity.UserEntity"), 186);
        ajc$tjp_8 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "getLanguage", "de.lorvarel.names.access.entity.UserEntity", "", "", "",
                "de.lorvarel.names.access.entity.UserEntity$Language"), 188);
        ajc$tjp_9 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setLanguage", "de.lorvarel.names.access.entity.UserEntity",
                "de.lorvarel.names.access.entity.UserEntity$Language", "language", "", "void"), 193);
    }
}
