package de.lorvarel.names.webservice;

import de.lorvarel.names.Names;
import de.lorvarel.names.access.AccessManager;
import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.datatypes.ErrorCode;
import de.lorvarel.names.datatypes.Result;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;
import de.lorvarel.names.datatypes.UserPermission;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.version.Build;
import de.lorvarel.names.version.ManifestEntry;
import de.lorvarel.names.version.Module;
import de.lorvarel.names.version.VersionService;
import java.util.LinkedList;
import java.util.List;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@WebService(endpointInterface="de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	
    // configuration and services
	
    @Autowired private UserServiceIf userService;
    @Autowired private SessionCache sessionCache;
    @Autowired private GeneralSettingsService generalSettings;
    @Autowired private AccessManager accessManager;
    @Autowired private VersionService versionService;
	
    
    // Version Info
    
    @Override
	public List<Build> getBuildInformation() {
		List<Build> buildList = new LinkedList<Build>();
		for (ManifestEntry entry : ManifestEntry.values()) {
			buildList.add(new Build(
					Module.SERVICE_CORE,
					entry,
					versionService.getServiceBuildInfo(entry)
					));
			buildList.add(new Build(
					Module.SOCKETS,
					entry,
					versionService.getSocketsBuildInfo(entry)
					));
		}
		return buildList;
	}
    
    
    
	// User Management
	
	@Override
	public List<User> getUsers(User user) {
		
		// getting both active and inactive users
		List<User> resultList = new LinkedList<User>();
		List<UserIf> users = userService.getActiveUsers();
		users.addAll(userService.getInactiveUsers());
		
		for (UserIf userProxy : users) {
			resultList.add(new User(userProxy));
		}
		
		return resultList;
	}

	
	@Override
	public boolean insertUserObject(User user, User newUser) {
		UserIf userProxy = null;
		try {
			userProxy = userService.createUser(newUser.getName(), newUser.getPassword());
			
		} catch (Exception e) {
			LOGGER.debug("Error while creating new user", e);
			return false;
		}
		
		return (userProxy == null) ? false : true;
	}

	
	@Override
	public Result selectUser(User user, String name, String password) {
		
		sessionCache.clear();
		
		// without a licence every login is done with the default user
		if (!Names.isLicenced()) {
			name = "names";
		}
		
		Result res = new Result();
		
		// max users
		if (sessionCache.getOnlineUsers().size() >= generalSettings.getMaxUsers()) {
			accessManager.logLogin(name, false, "Maximum user count [" + generalSettings.getMaxUsers() + "] reached: login denied");
			return res;
		}
		
		UserIf dbUser = userService.getUserByName(name);
		
		if (dbUser == null || !dbUser.checkPassword(password) || !dbUser.isActive()) {
			res.setError(ErrorCode.InvalidLoginPassword.toInt());
			sessionCache.invalidateSession();
			String message = null;
			if (dbUser == null) {
				message = "no user with this name found in database";
			} else if (!dbUser.checkPassword(password)) {
				message = "wrong password";
			} else if (!dbUser.isActive()) {
				message = "user account is not active";
			}
			accessManager.logLogin(name, false, message);
			return res;
		}
		
		// create the proxy object on which the web service can work
		User userTo = new User(dbUser);
		userTo.setRights(UserPermission.getUserRights(dbUser));	
		
		sessionCache.invalidateSession();
		try {
			userTo.setSessionId(sessionCache.createSession(dbUser));
			res.setValue(userTo);
			LOGGER.debug("Returning: {}", userTo);
			accessManager.logLogin(name, true, null);
		} catch (Exception e) {
			LOGGER.error("Error while setting up session id", e);
			res.setError(ErrorCode.ServerException.toInt());
		}
		
		return res;
	}

	
	@Override
	public void logout(User user) {
		if (user != null) {
			LOGGER.debug("Logging out user '{}'", (user != null) ? user.getName() : ">> NULL <<");
			sessionCache.logout();
			
			if (!sessionCache.getOnlineUsers().isEmpty()) {
				for (UserIf onlineUser : sessionCache.getOnlineUsers())  {
						LOGGER.debug("User online {}", onlineUser);
				}
			} else {
				LOGGER.debug("No users online");
			}
		}
	}

	
	@Override
	public User selectUserById(User user, long id) {
		UserIf userProxy = userService.getUserById(id);
		return (userProxy == null) ? null : new User(userProxy);
	}
	

	@Override
	public boolean updateUserObject(User loggedInUser, User changedUser) {
		
		if (changedUser == null) {
			LOGGER.debug("User was null while trying to update user object");
			return false;
		}
		
		UserIf userProxy = userService.getUserById(changedUser.getId());
		if (userProxy == null) {
			LOGGER.debug("User with ID {} not found", changedUser.getId());
			return false;
		}
		
		if (changedUser.getPassword() != null && !changedUser.getPassword().isEmpty()) {
			LOGGER.debug("Got new password for user {}", changedUser);
			userService.setPassword(userProxy, changedUser.getPassword());
		}
		
		userService.setLanguage(userProxy, changedUser.getLanguage());
		userService.setItemsPerPage(userProxy, changedUser.getRowsPerPage());
		userService.setSkipPages(userProxy, changedUser.getPageSkip());
		
		return true;
	}

	
	@Override
	public boolean updateLanguage(User user, long id, int languageId) {
		UserIf userProxy = userService.getUserById(id);
		if (userProxy == null) {
			LOGGER.debug("User with ID {} not found", id);
			return false;
		}
		
		User changed = new User(userProxy);
		changed.setLanguage(languageId);
		return updateUserObject(user, changed);
	}
	
	@Override
	public boolean changePassword(User user, long id, String oldPassword, String newPassword) {
		UserIf userProxy = userService.getUserById(id);
		if (userProxy == null) {
			LOGGER.debug("User with ID {} not found", id);
			return false;
		}
		if (!userProxy.checkPassword(oldPassword)) {
			LOGGER.debug("Wrong password given");
			return false;
		}
		User changed = new User(userProxy);
		changed.setPassword(newPassword);
		return updateUserObject(user, changed);
	}
	
	
	@Override
	public boolean setUserActive(User user, long id, boolean active) {
		UserIf userProxy = userService.getUserById(id);
		if (userProxy == null) {
			LOGGER.debug("User with ID {} not found", id);
			return false;
		}
		boolean success;
		if (!active) {
			success = userService.deactivateUser(userProxy);
		} else {
			userService.reactivateUser(userProxy);
			success = true;
		}
		return success;
	}
	
	
	
	//=========================================================================//
	// User Group Management
	//=========================================================================//
	
	
	@Override
	public List<UserGroup> getUserGroups(User user) {
		List<UserGroup> resultList = new LinkedList<UserGroup>();

		// get all user groups
		List<UserGroupIf> userGroupList = userService.getUserGroups();

		// create dto objects from db objects
		for (UserGroupIf group : userGroupList) {
			resultList.add(new UserGroup(group));
		}
		return resultList;
	}

	
	@Override
	public List<UserGroup> getGroupsByUser(User user, User userTo) {
		UserIf userProxy = userService.getUserById(userTo.getId());
		if (userProxy != null) {

			// get all user groups of the user
			List<UserGroup> resultList = new LinkedList<UserGroup>();
			List<UserGroupIf> userGroupList = userProxy.getGroups();

			// create dto objects from db objects
			for (UserGroupIf group : userGroupList) {
				resultList.add(new UserGroup(group));
			}
			return resultList;

		} else {
			LOGGER.debug("No user found for ID {}", userTo.getId());
		}
		return null;
	}

	
}
