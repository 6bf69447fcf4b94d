package de.lorvarel.names.access;

import de.lorvarel.names.DatabaseConnectionErrorAspect;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.ListProperty;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.access.entity.UserGroupEntity;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Class for managing users.<br>
 * Implements the {@link UserServiceIf}.
 */
@Component
public class UserService implements UserServiceIf {
	
	static private final Logger logger;
	
	/**
	 * Caches keyed by entity ID. They are filled in init and updated after each successful create
	 * or remove.
	 */
	private final Map<Long, UserImpl> userMap = new HashMap<Long, UserImpl>();
	private final Map<Long, UserGroup> userGroupMap = new HashMap<Long, UserGroup>();
	
	@Autowired
	private UserDao userDao;
	@Autowired
	private UserGroupDao userGroupDao;
	@Autowired
	private RoleDao roleDao;
	@Autowired
	private AccessManager accessManager;
	@Autowired
	private SessionCache sessionCache;
	@Autowired
	private RestrictionDao restrictionDao;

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
		ajc$preClinit();
		// The logger is static final with no initializer, so it must be assigned exactly once in
		// this static block.
		logger = LoggerFactory.getLogger(UserService.class);
	}

	@PostConstruct
	private void init() {
		// Every user and every group is loaded once at startup. From then on the maps are kept in
		// step by the create and remove methods, and each DAO call goes through
		// DatabaseConnectionErrorAspect.
		List<DatabaseUser> list = (List<DatabaseUser>) find_aroundBody1$advice(this, userDao,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		for (DatabaseUser dbUser : list) {
			userMap.put(dbUser.getId(), new UserImpl(dbUser, this));
		}
		List<UserGroupEntity> groups = (List<UserGroupEntity>) find_aroundBody3$advice(this, userGroupDao,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		for (UserGroupEntity element : groups) {
			userGroupMap.put(element.getId(), new UserGroup(element, this));
		}
	}

	@Override
	@Transactional
	public synchronized UserImpl createUser(final String userName, final String password, final boolean encrypted) {
		// The name is checked before any entity is built, so a rejected name never reaches
		// persistNewUser.
		checkUserName(userName);
		DatabaseUser dbUser = new DatabaseUser(userName, password, encrypted);
		return persistNewUser(dbUser);
	}

	@Override
	@Transactional
	public synchronized UserImpl createUser(final String userName, final String password) {
		checkUserName(userName);
		DatabaseUser dbUser = new DatabaseUser(userName, password);
		return persistNewUser(dbUser);
	}

	@Override
	@Transactional
	public boolean deactivateUser(final UserIf user) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		// Refuses to deactivate the last active administrator and returns false instead of
		// throwing. The search runs over the cached users only, so it relies on setUserActive
		// keeping userMap in step with the database.
		if (user.isAdministrator()) {
			boolean otherAdministrator = false;
			// Is there another (second) active administrator?
			for (UserIf check : userMap.values()) {
				// IDs are compared with equals() because getId() returns a boxed Long. With == two
				// IDs of 1000 would usually be different objects and never match, while IDs from
				// -128 to 127 would match by accident.
				if (check.isActive() && !check.getId().equals(user.getId()) && check.isAdministrator()) {
					logger.debug("Found (another) administrator: {}", check);
					otherAdministrator = true;
					break;
				}
			}
			if (!otherAdministrator) {
				logger.warn("Cannot deactivate {} because the system needs at least one active administrator", user);
				return false;
			}
		}
		setUserActive(user, false);
		return true;
	}

	@Override
	@Transactional
	public void reactivateUser(final UserIf user) {
		// No administrator check is needed here, because reactivating can only add active users.
		setUserActive(user, true);
	}

	@Override
	@Transactional
	public void removeUser(final UserIf user) {
		if (user == null) {
			throw new IllegalArgumentException("User must not be null");
		}
		// Only deactivated users can be removed, so removal can never drop the last active
		// administrator.
		if (user.isActive()) {
			throw new IllegalArgumentException("Active users cannot be removed");
		}
		DatabaseUser userEntity = (DatabaseUser) find_aroundBody5$advice(this, userDao, user.getId(),
				DatabaseConnectionErrorAspect.aspectOf(), null);
		final DatabaseUser dbUser = userEntity;
		JoinPoint point = Factory.makeJP(ajc$tjp_0, this, dbUser);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_0, point);
		// Each membership is dropped, with its own permission check, before the user entity is
		// deleted. A null or empty group set skips the loop.
		final Set userGroups = dbUser.getGroups();
		if (userGroups != null && !userGroups.isEmpty()) {
			for (UserGroupIf userGroup : (Set<UserGroupIf>) userGroups) {
				final DatabaseUser finalUser = userEntity;
				final UserGroupIf finalGroup = userGroup;
				PermissionCheckAspect.aspectOf()
						.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$5$410e2a7d(finalGroup, finalUser, ajc$tjp_1);
				removeUserFromGroup(finalGroup, finalUser);
			}
		}
		delete_aroundBody7$advice(this, userDao, userEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		// The cache entry is dropped only after the delete call has returned. If the delete
		// throws, the user stays in userMap.
		userMap.remove(user.getId());
	}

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
		// This before-advice runs only while the cflow counter is not valid, so it is skipped
		// inside the counted block of createUserGroup(String). The same guard appears before every
		// setter call in this class.
		if (!PermissionCheckAspect.ajc$cflowCounter$0.isValid()) {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37(Conversions.booleanObject(finalActive),
					ajc$tjp_2, Factory.makeJP(ajc$tjp_2, this, finalUser, Conversions.booleanObject(finalActive)));
		}
		finalUser.setActive(finalActive);
		// The cached UserImpl is refreshed from the changed entity, because deactivateUser reads
		// isActive() from userMap and not from the database. The user must already be in userMap
		// (filled in init), otherwise get() returns null and this line throws
		// NullPointerException.
		userMap.get(user.getId()).setup(dbUser);
	}

	@Override
	@Transactional
	public void setPassword(final UserIf user, final String password) {
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_3);
		UserEntity entity = getUserEntity(user);
		final String checkedPassword = password;
		final UserEntity checkedEntity = entity;
		JoinPoint point = Factory.makeJP(ajc$tjp_4, this, checkedEntity, checkedPassword);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_4, point);
		// An unchanged password returns early, with no write and no save.
		if (checkedEntity.checkPassword(checkedPassword)) {
			logger.debug("Password stays same for {}", entity);
			return;
		}
		final UserEntity encryptionEntity = entity;
		JoinPoint encryptionPoint = Factory.makeJP(ajc$tjp_5, this, encryptionEntity);
		PermissionCheckAspect.aspectOf()
				.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(ajc$tjp_5, encryptionPoint);
		// The new password is stored with the same encrypted flag the entity already has, so this
		// method never switches between the two forms.
		final boolean encrypted = encryptionEntity.hasEncryptedPassword();
		final String finalPassword = password;
		final UserEntity finalEntity = entity;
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
		// The stored language is compared by its numeric value. Language.getLanguage is called
		// only when the value differs.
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
		// The stored Integer is unboxed here, so a null value throws NullPointerException. The
		// same applies to getSkipPages() in setSkipPages.
		if (checkedProperty.getItemsPerPage().intValue() == itemsPerPage) {
			logger.debug("ItemsPerPage stays same for {}", entity);
			return;
		}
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
		// The counter is raised before the nested call and lowered in the finally block, so it
		// stays balanced even when createUserGroup(groupName, null) throws. While it is raised,
		// every branch guarded by isValid() in the nested call is skipped.
		PermissionCheckAspect.ajc$cflowCounter$0.inc();
		UserGroup group;
		try {
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7(ajc$tjp_18);
			UserGroup createdGroup;
			// Delegates with a null description, so the description branch of the two-argument
			// overload is never taken from here.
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
		// A null name gives NullPointerException and an empty name gives IllegalArgumentException.
		// Because the method is synchronized, two calls on this instance cannot both pass the name
		// lookup and insert the same name.
		if (groupName == null) {
			throw new NullPointerException("Name must not be null");
		}
		if (groupName.isEmpty()) {
			throw new IllegalArgumentException("Name must not be empty");
		}
		UserGroupEntity existingUserGroup = (UserGroupEntity) getByName_aroundBody11$advice(this, userGroupDao,
				groupName, DatabaseConnectionErrorAspect.aspectOf(), null);
		if (existingUserGroup != null) {
			throw new IllegalArgumentException("UserGroup with name '" + groupName + "' already exists");
		}
		UserGroupEntity userGroupEntity = new UserGroupEntity(groupName);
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
		persist_aroundBody13$advice(this, userGroupDao, userGroupEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		// The flush comes before getId() is read on the new entity, so the map key below is the ID
		// the database holds.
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
		// From here on only the instance returned by merge is used; it is the one that gets
		// deleted.
		userGroupEntity = (UserGroupEntity) merge_aroundBody19$advice(this, userGroupDao, userGroupEntity,
				DatabaseConnectionErrorAspect.aspectOf(), null);
		for (UserIf user : userGroup.getMembers()) {
			final UserIf finalUser = user;
			final UserGroupIf finalGroup = userGroup;
			PermissionCheckAspect.aspectOf()
					.ajc$before$de_lorvarel_names_access_PermissionCheckAspect$5$410e2a7d(finalGroup, finalUser, ajc$tjp_20);
			removeUserFromGroup(finalGroup, finalUser);
		}
		delete_aroundBody21$advice(this, userGroupDao, userGroupEntity, DatabaseConnectionErrorAspect.aspectOf(), null);
		// Like removeUser, the cache entry is removed only after the delete call has returned.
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
		// Both sides of the association are updated and both entities saved, so the group's
		// members and the user's groups agree.
		finalGroupEntity.addMember(finalUserEntity);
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
}
