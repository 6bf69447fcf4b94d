/*
 * Implements the SOAP web service that the GUI client calls. It turns each call into calls on the
 * injected services for users, groups and roles, targets, scheduled and call-home jobs, SSL
 * contexts, the certificate authority, SNMP and general settings, XML import and export, and
 * stored CDR, trace, log, firmware and music-on-hold files, then wraps the results in datatypes
 * DTOs. Failures come back as booleans, numeric codes, null or a SoapFault rather than as service
 * exceptions. The one piece of state kept between calls is the export map: exportXml fills a
 * packet queue for a user id, and later getXMLExportSplitPacket calls drain it.
 */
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
import de.lorvarel.names.datatypes.ConfigSnmp;
import de.lorvarel.names.settings.SNMPSettingsService;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPService;
import de.lorvarel.names.snmp.SNMPTrap;
import java.util.LinkedList;
import java.util.List;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import de.lorvarel.event.EventBroker;
import de.lorvarel.names.WebServiceDebugAspect;
import de.lorvarel.names.access.AccessDeniedException;
import de.lorvarel.names.access.AuthorizationException;
import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.SessionAspect;
import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.cleanup.CleanUpException;
import de.lorvarel.names.cleanup.CleanUpService;
import de.lorvarel.names.crypto.PKCTools;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextInformation;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.datatypes.CA;
import de.lorvarel.names.datatypes.FirmwareUpdate;
import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.JobDone;
import de.lorvarel.names.datatypes.JobFailed;
import de.lorvarel.names.datatypes.JobListUpdate;
import de.lorvarel.names.datatypes.JobOpen;
import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.JobType;
import de.lorvarel.names.datatypes.Moh;
import de.lorvarel.names.datatypes.RoleObject;
import de.lorvarel.names.datatypes.SplitPacket;
import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.TargetGroupMember;
import de.lorvarel.names.datatypes.TargetListUpdate;
import de.lorvarel.names.datatypes.UserGroupMember;
import de.lorvarel.names.devicemanager.CcuSerialNumberSetter;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobDao.SortBy;
import de.lorvarel.names.jobs.JobDao;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.jobs.importjob.ImportException;
import de.lorvarel.names.jobs.importjob.ImportManager;
import de.lorvarel.names.jobs.importjob.ImportResult;
import de.lorvarel.names.jobs.messaging.JobMessageSender;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.scheduler.JobExecutor;
import de.lorvarel.names.scheduler.LogJobIf;
import de.lorvarel.names.scheduler.events.ShutdownEvent;
import de.lorvarel.names.target.Binaries;
import de.lorvarel.names.target.MaxTargetsLicenseException;
import de.lorvarel.names.target.RecordExistsException;
import de.lorvarel.names.target.TargetGroupIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.ExportElement;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import de.lorvarel.names.datatypes.CdrInfo;
import de.lorvarel.names.datatypes.Trace;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.target.CdrDao;
import de.lorvarel.names.target.CdrDownload;
import java.nio.file.FileAlreadyExistsException;
import javax.sound.sampled.UnsupportedAudioFileException;

@Component
@WebService(endpointInterface="de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	/**
	 * Source of users, user groups, roles and rights; required=true makes Spring refuse to start
	 * the context when no such bean exists.
	 */
	@Autowired(required = true)
	private UserServiceIf userService;
    /**
     * Holds login sessions and the set of online users; selectUser and logout change it, and
     * createCallHomeTrigger reads the requesting user from its current session.
     */
    @Autowired private SessionCache sessionCache;
    /**
     * SNMP settings are stored here and then applied through snmpService; updateSnmp writes to
     * both in that order.
     */
    @Autowired private SNMPSettingsService snmpSettingsService;
    @Autowired private SNMPService snmpService;
    /**
     * Persisted limits shared by several methods: maximum users and jobs, CDR and log lifetimes,
     * and the maximum of pending reconfiguration requests.
     */
    @Autowired private GeneralSettingsService generalSettings;
    @Autowired private AccessManager accessManager;
    @Autowired private VersionService versionService;
	
    
    // Version Info
    
    @Override
	public List<Build> getBuildInformation() {
		// Two Build entries are added per manifest entry, first for SERVICE_CORE and then for
		// SOCKETS, so with three ManifestEntry values the list holds six builds ordered core,
		// sockets, core, sockets, core, sockets.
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
		// Active users come first and inactive users are appended to the same list with addAll, so
		// the list the service returns must accept additions.
		List<UserIf> users = userService.getActiveUsers();
		users.addAll(userService.getInactiveUsers());
		
		// Each service object is copied into a User DTO, keeping the active-then-inactive order.
		for (UserIf userProxy : users) {
			resultList.add(new User(userProxy));
		}
		
		return resultList;
	}

	
	/**
	 * Creates a user from the name and password in newUser; the logged-in user argument is not
	 * read.
	 */
	@Override
	public boolean insertUserObject(User user, User newUser) {
		UserIf userProxy = null;
		// Any exception thrown by createUser is logged at debug level and turned into false, and a
		// null result from the service also gives false.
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
		
		// The session cache is cleared on every login attempt, before the online-user limit below
		// is counted.
		sessionCache.clear();
		
		// without a licence every login is done with the default user
		if (!Names.isLicenced()) {
			// The submitted password is still checked, but against the account with this fixed
			// name.
			name = "names";
		}
		
		// The Result starts empty; only the success path sets a value, and the failure paths below
		// set an error code.
		Result res = new Result();
		
		// max users
		if (sessionCache.getOnlineUsers().size() >= generalSettings.getMaxUsers()) {
			accessManager.logLogin(name, false, "Maximum user count [" + generalSettings.getMaxUsers() + "] reached: login denied");
			return res;
		}
		
		UserIf dbUser = userService.getUserByName(name);
		
		// The null test comes first so checkPassword is never called on a missing user; any of the
		// three failures yields InvalidLoginPassword and ends the current session.
		if (dbUser == null || !dbUser.checkPassword(password) || !dbUser.isActive()) {
			res.setError(ErrorCode.InvalidLoginPassword.toInt());
			sessionCache.invalidateSession();
			// The reason chain repeats the tests in the same order, so the first failing condition
			// is the one written to the login log, e.g. an inactive user with a wrong password is
			// logged as wrong password.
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
		// The DTO carries the user's rights so the client can tell which operations this user may
		// call.
		userTo.setRights(UserPermission.getUserRights(dbUser));	
		
		// Any session still bound to this request is ended before a new one is created, so the DTO
		// always receives a fresh session id.
		sessionCache.invalidateSession();
		try {
			// If creating the session fails, the Result gets ServerException and no value, and no
			// successful login is logged because logLogin comes after createSession.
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
			// Ends the current session; the remaining online users are then only written to the
			// debug log.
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
		// Gives null when no user has this id.
		return (userProxy == null) ? null : new User(userProxy);
	}
	

	@Override
	public boolean updateUserObject(User loggedInUser, User changedUser) {
		
		// A null DTO and an unknown id both give false without changing anything.
		if (changedUser == null) {
			LOGGER.debug("User was null while trying to update user object");
			return false;
		}
		
		UserIf userProxy = userService.getUserById(changedUser.getId());
		if (userProxy == null) {
			LOGGER.debug("User with ID {} not found", changedUser.getId());
			return false;
		}
		
		// The password is only replaced when one is given; a null or empty password keeps the
		// stored one.
		if (changedUser.getPassword() != null && !changedUser.getPassword().isEmpty()) {
			LOGGER.debug("Got new password for user {}", changedUser);
			userService.setPassword(userProxy, changedUser.getPassword());
		}
		
		// Language, rows per page and page skip are always overwritten from the DTO, so callers
		// that only want one change must start from a DTO holding the stored values.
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
		
		// The DTO is built from the stored user, so updateUserObject writes back the current
		// rows-per-page and page-skip values and only the language changes.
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
		// The old password must match before anything is written; a mismatch and an unknown id
		// both give false.
		if (!userProxy.checkPassword(oldPassword)) {
			LOGGER.debug("Wrong password given");
			return false;
		}
		User changed = new User(userProxy);
		// The change goes through updateUserObject, which leaves the password as it is when
		// newPassword is null or empty and still returns true.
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
		// Deactivation reports whatever the service returns, while reactivation always reports
		// true.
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
		// Each stored group is copied into a UserGroup DTO in the order the service returns them.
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
		// Gives null when the user is unknown, but an empty list when the user exists and belongs
		// to no group; userTo itself must not be null.
		UserIf userProxy = userService.getUserById(userTo.getId());
		if (userProxy != null) {

			// get all user groups of the user
			List<UserGroup> resultList = new LinkedList<UserGroup>();
			Set<UserGroupIf> userGroupList = userProxy.getGroups();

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
	
	@Autowired(required = true)
	private TargetServiceIf targetService;

    /**
     * insertUserGroupObject creates a user group with the name of the given user group.
     * 
     * @param user the logged-in user
     * @param userGroup the user group holding the name
     */
	@Override
	public boolean insertUserGroupObject(User user, UserGroup userGroup) {
        boolean result = true;
		try {
			// Any exception from createUserGroup is logged at debug level and reported as false.
			userService.createUserGroup(userGroup.getName());
		} catch (Exception e) {
			LOGGER.debug("Error while creating user group", e);
			result = false;
		}
		return result;
	}

    /**
     * updateUserGroupObject renames the existing user group with the ID of the given user group
     * to the name of the given user group.
     * 
     * @param user the logged-in user
     * @param userGroup the user group holding the ID and the new name
     */
	@Override
	public boolean updateUserGroupObject(User user, UserGroup userGroup) {
        boolean result = false;
		// Renames the group found by the DTO id to the DTO name; an unknown id gives false.
		UserGroupIf userGroupProxy = userService.getUserGroupById(userGroup.getId());
		
		if (userGroupProxy != null) {
			String name = userGroup.getName();
			userService.setGroupName(userGroupProxy, name);
			result = true;
		} else {
			LOGGER.debug("No UserGroup found for ID {}", userGroup.getId());
		}
		return result;
	}

   /**
    * deleteUserGroup deletes the user group with the given ID.
    * 
    * @param user the logged-in user
    * @param id the ID of the user group to delete 
    */
	@Override
	public boolean deleteUserGroup(User user, long id) {
		boolean result = false;
		// The fully qualified type is needed here because the simple name UserGroup refers to the
		// datatypes DTO imported above.
		de.lorvarel.names.access.UserGroup userGroup = userService.getUserGroupById(id);		
		if (userGroup != null) {
			userService.removeUserGroup(userGroup);
			result = true;
		} else {
			LOGGER.debug("UserGroup with ID {} not found", id);
		}
		return result;
	}

	@Override
	public UserGroup selectUserGroupById(User user, long id) {
		UserGroup result = null;	
		de.lorvarel.names.access.UserGroup userGroup = userService.getUserGroupById(id);		
		if (userGroup != null) {
			 // Only id and name are copied into the DTO; members and roles are not.
			 result = new UserGroup();
			 result.setId(id);
			 result.setName(userGroup.getName());	
		} else {
			LOGGER.debug("UserGroup with ID {} not found", id);
		}
		return result;
	}

	@Override
	public List<UserGroupMember> getUserGroupMember(User user) {
		List<UserGroupMember> result = new LinkedList<UserGroupMember>();
		// Flattens all memberships into one entry per user-group pair, so a user in two groups
		// appears twice; groups A{1,2} and B{2} give (1,A), (2,A), (2,B).
		List<? extends UserGroupIf> groups = userService.getUserGroups();
		for (UserGroupIf group : groups) {
			for (UserIf member : group.getMembers()) {
				result.add(new UserGroupMember(member.getId(), group.getId()));
			}
		}
		return result;
	}

	@Override
	public List<User> getUserGroupMember2(User user, long userGroupId) {
		UserGroupIf userGroup = userService.getUserGroupById(userGroupId);
		
		List<User> result = new LinkedList<User>();
		// An unknown group gives an empty list, not null, unlike getGroupsByUser.
		if (userGroup == null) {
			return result;
		}
		
		Set<? extends UserIf> members = userGroup.getMembers();
		
		if (members != null && !members.isEmpty()) {
			for (UserIf member: members) {
				result.add(new User(member));
			}
		}
		return result;
	}
	
    /**
     * insertUserGroupMember inserts a user into an existing user group.
     *
     * @param user the logged-in user
     * @param usergroup_id the ID of the user group
     * @param user_id the ID of the user
     * @return 1 if the user was added, 0 if the user or the user group was not found
     */
	@Override
	public long insertUserGroupMember(User user, long usergroup_id, long user_id) {
        // The user is looked up before the group; either one missing leaves the result at 0, and a
        // successful add gives 1.
        long result = 0;
		UserIf member = userService.getUserById(user_id);
		if (member == null) {
			LOGGER.debug("No User found for ID {}", user_id);
			
		} else {
			de.lorvarel.names.access.UserGroup group = userService.getUserGroupById(usergroup_id);
			if (group == null) {
				LOGGER.debug("No UserGroup found for ID {}", usergroup_id);	
				
			} else {				
				LOGGER.debug("Adding {} to {}", member, group);
				userService.addUserToGroup(group, member);
				result = 1;
			}
		}
		return result;
	}

    /**
     * deleteUserGroupMember deletes a membership.
     *
     * @param user the logged-in user
     * @param usergroup_id the ID of the user group
     * @param user_id the ID of the user
     */
	@Override
	public boolean deleteUserGroupMember(User user, long usergroup_id, long user_id) {
        // Same lookup order as insertUserGroupMember, but the result is a boolean: true only after
        // removeUserFromGroup has been called.
        boolean result = false;
		UserIf member = userService.getUserById(user_id);
		if (member == null) {
			LOGGER.debug("No User found for ID {}", user_id);

		} else {
			UserGroupIf group = userService.getUserGroupById(usergroup_id);
			if (group == null) {
				LOGGER.debug("No UserGroup found for ID {}", usergroup_id);

			} else {				
				LOGGER.debug("Removing {} from {}", member, group);
				userService.removeUserFromGroup(group, member);
				result = true;
			}
		}
		return result;
	}

	@Override
	public List<TargetGroup> getTargetGroups(User user) {
		List<TargetGroup> result = new LinkedList<TargetGroup>();
		// Each target group from the service is wrapped in a TargetGroup DTO.
		for (TargetGroupIf group : targetService.getTargetGroups()) {
			result.add(new TargetGroup(group));
		}
		return result;
	}

    /**
     * insertTargetGroupObject creates a target group with the name of the given target group.
     * 
     * @param user the logged-in user
     * @param targetGroup the target group holding the name
     */
	@Override
	public boolean insertTargetGroupObject(User user, TargetGroup targetGroup) {
        boolean result = true;
		// The result mirrors whether the service returned a group: non-null gives true, null gives
		// false.
		TargetGroupIf group = targetService.createTargetGroup(targetGroup.getName());
		if (group != null) {
			result = true;		
		} else {
			result = false;		
		}
		return result;
	}

    /**
     * updateTargetGroupObject renames the existing target group with the ID of the given target group
     * to the name of the given target group.
     * 
     * @param user the logged-in user
     * @param targetGroup the target group holding the ID and the new name
     */
	@Override
	public boolean updateTargetGroupObject(User user, TargetGroup targetGroup) {
        boolean result = false;
		// Renames the target group found by the DTO id; an unknown id gives false.
		TargetGroupIf group = targetService.getTargetGroupById(targetGroup.getId());
		if (group == null) {
			LOGGER.debug("No TargetGroup found for ID " + targetGroup.getId());
		} else {
			String name = targetGroup.getName();
			targetService.setGroupName(group, name);
			result = true;
		}
		return result;
	}

   /**
    * deleteTargetGroup deletes the target group with the given ID.
    * 
    * @param user the logged-in user
    * @param id the ID of the target group to delete 
    */
	@Override
	public boolean deleteTargetGroup(User user, long id) {
		boolean result = false;
		// An unknown id gives false; otherwise the group is removed and true is returned.
		TargetGroupIf targetGroup = targetService.getTargetGroupById(id);
		if (targetGroup == null) {
			LOGGER.debug("No TargetGroup found for ID " + id);			
		} else {
			targetService.removeTargetGroup(targetGroup);
			result = true;
		}
		return result;
	}

	@Override
	public TargetGroup selectTargetGroupById(User user, long id) {
		// Wraps whatever the service returns for the id directly in a DTO.
		return new TargetGroup(targetService.getTargetGroupById(id));
	}

	@Override
	public List<TargetGroupMember> getTargetGroupMember(User user) {
		// One TargetGroupMember is built per target-group pair, so a target in two groups yields
		// two entries.
		List<TargetGroupMember> result = new LinkedList<TargetGroupMember>();
		for (TargetGroupIf group : targetService.getTargetGroups()) {
			for (TargetIf target : group.getMembers()) {
				TargetGroupMember t = new TargetGroupMember();
				t.setTarget_id(target.getId());
				t.setTargetGroup_id(group.getId());
				result.add(t);
			}
		}
		return result;
	}

    /**
     * Used for the SSL context operations and by insertTargetObject to resolve the SSL context id
     * of a new target.
     */
    @Autowired
    private SSLContextService sslContextManager;
	
	/**
	 * Supplies the Device for a target's device id; Target DTOs are built from a target together
	 * with its device, and the connection methods use it too.
	 */
	@Autowired(required = true)
	private DeviceManager deviceManager;

    //
    //  TargetGroups
    //

    @Override
    public long insertTargetGroupMember(User user, long targetgroup_id, long target_id) {
        // Both lookups are done before either is checked; the group is tested first, and either
        // one missing gives -1, while a successful add gives 1.
        long result = -1;

        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetgroup_id);
        TargetIf target = this.targetService.getTargetById(target_id);

        if(targetGroup == null) {
            LOGGER.warn("No TargetGroup found for ID " + targetgroup_id);
        } else if(target == null) {
            LOGGER.warn("No Target found for ID " + target_id);

        } else {
            LOGGER.debug("Adding {} to {}", target, targetGroup);
            //add target to TargetGroup
            this.targetService.addTargetToGroup(target, targetGroup);
            result = 1;
        }

        return result;
    }

    @Override
    public boolean deleteTargetGroupMember(User user, long targetgroup_id, long target_id) {
        // Same checks as insertTargetGroupMember, reported as a boolean: true only after the
        // target has been removed from the group.
        boolean result = false;

        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetgroup_id);
        TargetIf target = this.targetService.getTargetById(target_id);

        if(targetGroup == null) {
            LOGGER.warn("No TargetGroup found for ID " + targetgroup_id);
        } else if(target == null) {
            LOGGER.warn("No Target found for ID " + target_id);
        } else {
            LOGGER.debug("Removing {} from {}", target, targetGroup);

            //remove target from TargetGroup
            this.targetService.removeTargetFromGroup(target, targetGroup);
            result = true;
        }

        return result;
    }

    @Override
    public List<Target> getTargetsByGroup(User user, long targetGroupId) {
        List<Target> result = new LinkedList<>();
        TargetGroupIf targetGroup = this.targetService.getTargetGroupById(targetGroupId);

        // A missing group, a null member set and an empty member set all give an empty list.
        if (targetGroup != null && targetGroup.getMembers() != null && !targetGroup.getMembers().isEmpty()) {
            for(TargetIf member: targetGroup.getMembers()) {
                // Each member is paired with its Device so the DTO can carry device state along
                // with the stored target.
                Device device = this.deviceManager.getDevice(member.getDeviceId());

                result.add(new Target(member, device));
            }
        }

        LOGGER.debug("Returning {} members for {}", result.size(), targetGroup);

        return result;
    }

    //
    //  Targets
    //

    @Override
    public List<Target> getTargets(User user) {
        List<Target> result = new LinkedList<>();
        Device device;

        // Every target is paired with the Device for its device id before it is wrapped.
        for(TargetIf t: this.targetService.getTargets()) {
            device = this.deviceManager.getDevice(t.getDeviceId());
            result.add(new Target(t, device));
        }

        return result;
    }

    @Override
    public TargetListUpdate getTargetListUpdate(User user, long lastChange) {
        List<Target> targets = new LinkedList<>();
        Device device;

        // The cutoff is moved back by 100 in the units of lastChange, so this window overlaps the
        // previous one; e.g. lastChange 5000 asks for targets changed since 4900.
        for(TargetIf t: this.targetService.getTargets(lastChange - 100)) {
            device = this.deviceManager.getDevice(t.getDeviceId());
            targets.add(new Target(t, device));
        }

        // Removed targets are queried with the same shifted cutoff, so the update carries both
        // changed and removed targets for the same window.
        return new TargetListUpdate(targets, this.targetService.getRemovedTargets(lastChange - 100));
    }

    /**
     * Result codes: -1 duplicate backplane id or RecordExistsException, -2 duplicate name, -3
     * duplicate IP, -4 licensed target limit reached, 0 created; the new target's id is not
     * returned.
     */
    @Override
    public long insertTargetObject(User user, Target target) {

        // Existing targets are checked one at a time and each is tested for backplane, then name,
        // then IP, so the first conflicting target decides the code.
        TargetIf createdTarget=null;

        // check for existing entries
        for(TargetIf t: this.targetService.getTargets()) {
            // Backplane ids are compared ignoring case, e.g. "bp01" clashes with "BP01"; names and
            // IPs below are compared exactly, and empty values are never treated as duplicates.
            if(target.getBackplane() != null && t.getBackplaneId() != null
                    && target.getBackplane().equalsIgnoreCase(t.getBackplaneId())) {
                LOGGER.debug("BackplaneID {} already exists for Target with ID {}",target.getBackplane(),t.getId());
                //found target with same backplaneId
                return -1;
            }

            if(target.getName() != null && !target.getName().isEmpty() && target.getName().equals(t.getName())) {
                LOGGER.debug("Name {} already exists for Target with ID {}",target.getName(),t.getId());
                //found target with same name
                return -2;
            }

            if(target.getIp() != null && !target.getIp().isEmpty() && target.getIp().equals(t.getIpAddress())) {
                LOGGER.debug("IP {} already exists for Target with ID {}",target.getIp(),t.getId());
                //found target with same IP
                return -3;
            }
        }

        // The SSL context is looked up by the id in the DTO and passed on to createTarget as it
        // is.
        SSLContextEntity sslContext = this.sslContextManager.getById(target.getSslContextId());

        try {
            // The IP argument is passed as null, so the IP in the DTO only takes part in the
            // duplicate check above.
            createdTarget = this.targetService.createTarget(target.getName(),
                    target.getPort(), null /*ip*/, target.getBackplane(),
                    target.getLoginName(), target.getPassword(), target.getLocation(),
                    sslContext);

        } catch (RecordExistsException e) {
            LOGGER.debug("RecordExistsException - this shouldn't happen, as it was previously checked", e);
            return -1;
        } catch (MaxTargetsLicenseException e) {
            // Hitting the licensed maximum is logged at warn level and reported as -4.
            LOGGER.warn("Max licensed target number reached - target creation disallowed.");
            return -4;
        }

        LOGGER.debug("Created new target: {}", createdTarget);

        return 0;
    }

    @Override
    public long updateTargetObject(User user, Target target) {
        // Returns -2 when another target already has the new name and 0 after the fields are
        // written.
        LOGGER.debug("Updating target with ID {}", target.getId());

        // check for existing entries
        for(TargetIf t: this.targetService.getTargets()) {
            //do not check the entry with the same id
            if (t.getId().longValue()!=target.getId()) {
                // BackplaneID is not updated, so it is not checked here
                if(target.getName() != null && !target.getName().isEmpty() && target.getName().equals(t.getName())) {
                    // Targets with the same id are skipped, so keeping a target's own name is not
                    // a clash; backplane and IP are not checked because they are not changed here.
                    LOGGER.debug("Name {} already exists for Target with ID {}",target.getName(),t.getId());
                    //found target with same name
                    return -2;
                }
            }
        }

        TargetIf t = this.targetService.getTargetById(target.getId());

        // Name, port, login, password, location and SSL context are all overwritten from the DTO,
        // one setter call each.
        this.targetService.setName(t, target.getName());
        this.targetService.setPort(t, target.getPort());
        this.targetService.setLoginName(t, target.getLoginName());
        this.targetService.setPassword(t, target.getPassword());
        // A null location is stored as an empty string.
        this.targetService.setLocation(t, target.getLocation() == null ? "" : target.getLocation());
        this.targetService.setSslContextById(t, target.getSslContextId());

        return 0;
    }

    @Override
    public boolean deleteTarget(User user, long id) {
        boolean result = false;
        // An unknown id gives false, and any exception from removeTarget is logged at error level
        // and also gives false.
        TargetIf target = this.targetService.getTargetById(id);

        if(target == null) {
            LOGGER.debug("No target found for ID {}", id);
        } else {
            try {
                this.targetService.removeTarget(target);
                result = true;
            } catch(Exception e) {
                LOGGER.error("Error while deleting target with ID " + id, e);
            }
        }

        return result;
    }

    @Override
    public Target selectTargetById(User user, long id) {
        // Gives null when no target has this id; otherwise the target is paired with its device.
        Target target = null;
        TargetIf t = this.targetService.getTargetById(id);

        if(t == null) {
            LOGGER.debug("No target found with ID {}", id);
        } else {
            Device device = this.deviceManager.getDevice(t.getDeviceId());

            target = new Target(t, device);
        }

        return target;
    }

    @Override
    public void setMaxUser(User user, int maxUser) {

        // The setting is only written when the value actually changes.
        if(maxUser == this.generalSettings.getMaxUsers()) {
            LOGGER.debug("No change necessary for max users");
        } else {
            this.generalSettings.setMaxUsers(maxUser);
        }
    }

    @Override
    public int getMaxUser(User user) {
        return this.generalSettings.getMaxUsers();
    }

    @Override
    public void setMaxJobs(User user, int maxJobs) {
        // The new limit is both stored in the settings and handed to the job executor, so it takes
        // effect without a restart.
        this.generalSettings.setMaxJob(maxJobs);
        this.jobExecutor.setMaxJobs(maxJobs);
    }

    @Override
    public int getMaxJobs(User user) {
        return this.generalSettings.getMaxJobs();
    }

    @Override
    public int getMaxJobsLimit(User user) {
        // Exposes the fixed upper bound on the job limit so the client can offer values up to it.
        return GeneralSettingsService.MAXJOBSNUMBER;
    }

    @Override
    public void setCdrStoreDays(User user, int cdrStoreDays) {
        this.generalSettings.setCdrLifetime(cdrStoreDays);
    }

    @Override
    public int getCdrStoreDays(User user) {
        return this.generalSettings.getCdrLifetime();
    }

    @Override
    public void setLogStoreDays(User user, int logStoreDays) {
        this.generalSettings.setLogLifetime(logStoreDays);
    }

    @Override
    public int getLogStoreDays(User user) {
        return this.generalSettings.getLogLifetime();
    }

    // SNMP: the settings service holds the one SNMP configuration, with id 0

    @Override
    public List<ConfigSnmp> getConfigSnmp(User user) {
        // The list always holds exactly this one configuration; the version is narrowed to a byte
        // and the inform flag is sent as 1 for true and 0 for false.
        ConfigSnmp config = new ConfigSnmp();
        config.setId(0L);
        config.setSnmpVersion((byte) snmpSettingsService.getSnmpVersion());
        config.setPeerName(snmpSettingsService.getPeerName());
        config.setPortPeerHost(snmpSettingsService.getPort());
        config.setCommunityName(snmpSettingsService.getCommunity());
        config.setSnmpV3SecureLevel(snmpSettingsService.getSecurity());
        config.setUserName(snmpSettingsService.getUserName());
        config.setPassPhrase(snmpSettingsService.getPassphrase());
        config.setSnmpV3AuthProtocol(snmpSettingsService.getAuthProtocol());
        config.setSnmpV3PrivacyProtocol(snmpSettingsService.getPrivacyProtocol());
        config.setEngineId(snmpSettingsService.getEngineId());
        config.setSendInform(snmpSettingsService.getSendInform() ? 1 : 0);
        List<ConfigSnmp> result = new LinkedList<ConfigSnmp>();
        result.add(config);
        return result;
    }

    /**
     * The client sends the values in this order: version, manager host and port, community, SNMPv3
     * security level, user, passphrase, authentication and privacy protocol, engine id, inform.
     */
    @Override
    public boolean updateSnmp(User user, long id, int version, String peerName, int peerPort, String community,
            int securityLevel, String userName, String passphrase, int authProtocol, int privacyProtocol, String engineId,
            int sendInform) {
        // The id argument is not read; every value is stored first and only then applied.
        snmpSettingsService.setSnmpVersion(version);
        snmpSettingsService.setPeerName(peerName);
        snmpSettingsService.setPort(peerPort);
        snmpSettingsService.setCommunity(community);
        snmpSettingsService.setSecurity(securityLevel);
        snmpSettingsService.setUserName(userName);
        snmpSettingsService.setPassphrase(passphrase);
        snmpSettingsService.setAuthProtocol(authProtocol);
        snmpSettingsService.setPrivacyProtocol(privacyProtocol);
        snmpSettingsService.setEngineId(engineId);
        // Any non-zero value enables informs, e.g. 2 is stored as true.
        snmpSettingsService.setSendInform(sendInform != 0);
        try {
            // If applying fails, the new values stay stored and the method reports false.
            snmpService.configureSnmp();
        } catch (SNMPConfigurationException | IOException e) {
            LOGGER.warn("SNMP settings stored but not applied", e);
            return false;
        }
        return true;
    }

    /**
     * Returns the fixed id 0 that getConfigSnmp also reports.
     */
    @Override
    public long createSnmpDefault(User user) {
        // the settings service answers its defaults until a value is stored
        return 0L;
    }

    @Override
    public int sendTestTrap(User user) {
        // Returns 0 when the test trap was sent and 1 when configuring or sending it failed.
        try {
            new SNMPTrap(SNMPTrap.ntTestTrap).send();
        } catch (SNMPConfigurationException | IOException e) {
            LOGGER.warn("Test trap not sent", e);
            return 1;
        }
        return 0;
    }

    /** The parameter that the GUI sets by name: the maximum of pending reconfiguration requests. */
    private static final String MAX_PENDING_RECONF_REQS = "MAX_PENDING_RECONF_REQS";

    /**
     * Only the MAX_PENDING_RECONF_REQS name is accepted, and the value must be a boxed Integer; a
     * Long 5 or a null value is refused with a SoapFault.
     */
    @Override
    public void setParameter(User user, String type, Object o) throws SoapFault {
        if (!MAX_PENDING_RECONF_REQS.equals(type) || !(o instanceof Integer)) {
            throw new SoapFault("Unknown parameter " + type + " or wrong value " + o);
        }
        this.generalSettings.setMaxPendingReconfRequests((Integer) o);
    }

    @Override
    public Object getParameter(User user, String type) throws SoapFault {
        // Mirrors setParameter: any other name is refused with a SoapFault.
        if (!MAX_PENDING_RECONF_REQS.equals(type)) {
            throw new SoapFault("Unknown parameter " + type);
        }
        return this.generalSettings.getMaxPendingReconfRequests();
    }
	@Autowired
	private JobServiceIf jobService;
	/**
	 * Keeps the active and waiting jobs; the pending listings below subtract those so a job is not
	 * shown twice.
	 */
	@Autowired
	private JobExecutor jobExecutor;
	/**
	 * Sends a job-updated message after updateJobPendingObject has saved its changes.
	 */
	@Autowired
	private JobMessageSender jobMessageSender;

	/**
	 * Returns a list of all pending jobs that are neither active nor waiting
	 * 
	 * @return list of pending jobs
	 */
	@Override
	public List<JobPending> getActiveJobs(User user) {
		// Lists the jobs the executor reports as active, each wrapped as a JobPending.
		List<JobPending> jobPendings = new LinkedList<JobPending>();
		for (Job job : jobExecutor.getActiveJobs()) {
			jobPendings.add(new JobPending(job));
		}
		return jobPendings;
	}

	@Override
	public List<JobPending> getJobsPendingWithoutActive(User user) {
		List<JobPending> jobPendings = new LinkedList<JobPending>();

		// Pending jobs come from the job service sorted by start time, and jobs the executor is
		// running or has queued are taken out of that list using the jobs' equality.
		List<Job> jobs = jobService.getPendingJobs(JobDao.SortBy.STARTTIME, true);
		jobs.removeAll(jobExecutor.getActiveJobs());
		jobs.removeAll(jobExecutor.getWaitingJobs());

		for (Job job : jobs) {
			jobPendings.add(new JobPending(job));
		}
		return jobPendings;
	}

	/**
	 * Adds a new pending job to the system
	 * 
	 * @param jobPending
	 *            new pending job
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean insertJobPendingObject(User user, JobPending jobPending) {
		LOGGER.debug("Called insertJobPendingObject()");
		// Pending jobs are created with the obsolete flag off; insertJobOutdatedObject uses the
		// same helper with it on.
		return insertJobObject(jobPending, false);
	}

	/**
	 * Shared by the pending and outdated inserts; returns true once the job service has created
	 * the job and false for a null job, an unknown target, an unsupported type or any exception.
	 */
	private boolean insertJobObject(de.lorvarel.names.datatypes.Job job,
			boolean obsolete) {
		try {
			if (job == null) {
				// Thrown inside the try, so the catch below turns a null job into a logged false.
				throw new IllegalArgumentException("Job must not be null");
			}

			// Get the target for this job
			TargetIf target = targetService.getTargetById(job
					.getTarget_id());
			// An unknown target id is reported as false before any job is built.
			if (target == null) {
				LOGGER.debug("No target found for ID: {}", job.getTarget_id());
				return false;
			}

			// Get the additional paramters
			boolean deleteOldData = job.getDelete_Old_Data() != 0;
			// Flag mapping from the DTO: any non-zero delete value means delete, reset type 0
			// means delayed, and secure mode counts only when exactly 1, e.g. secure mode 2 gives
			// false.
			boolean delayedReset = job.getResetType() == 0;
			boolean secureMode = job.getSecureMode() == 1;
			Interval jobInterval = Interval.getJobInterval(job.getInterval());

			// Get the execution time
			Calendar c = Calendar.getInstance();
			// A null execution time is passed on as a null Calendar; otherwise the Calendar is set
			// to that instant.
			if (job.getExecutionTime() != null) {
				c.setTime(job.getExecutionTime());
			} else {
				c = null;
			}

			// Construct the job
			switch (job.getJobTypeEnum()) {
			case FIRMWARE:
				LOGGER.debug("Creating UploadFirmwareJob");
				// Firmware jobs take the firmware image reference from the DTO; the other types
				// take the flags worked out above.
				jobService.createFirmwareJob(target, c, job.getFileRef(),
						jobInterval, secureMode, obsolete);
				break;
			case TRACE:
				LOGGER.debug("Creating DownloadTraceJob");
				jobService.createDownloadTraceJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case LOG:
				LOGGER.debug("Creating DownloadLogJob");
				jobService.createDownloadLogJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case CDR:
				LOGGER.debug("Creating DownloadCdrJob");
				jobService.createDownloadCdrJob(target, c, deleteOldData,
						jobInterval, secureMode, obsolete);
				break;
			case RESET:
				LOGGER.debug("Creating ResetSystemJob");
				jobService.createResetSystemJob(target, c, delayedReset,
						jobInterval, secureMode, obsolete);
				break;
			case CERTIFICATE:
				LOGGER.debug("Creating SignCsrJob");
				jobService.createSignCsrJob(target, c, null, true, jobInterval,
						secureMode, obsolete);
				break;
			// UNKNOWN and any type without a case give false without creating a job.
			case UNKNOWN:
				LOGGER.warn("Unknown JobType");
				return false;
			default:
				LOGGER.error("JobType " + job.getJobTypeEnum()
						+ " not supported");
				return false;
			}
			return true;
		} catch (Exception ex) {
			// Any exception while creating the job, including one from a null job type, is logged
			// and turned into false.
			LOGGER.error("Error while creating JobObject", ex);
			return false;
		}
	}

	/**
	 * Updates an existing pending job
	 * 
	 * @param jobPending
	 *            updated pending job
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean updateJobPendingObject(User user, JobPending jobPending) {
		// Loads the job, changes the type-specific field, overwrites the general fields, saves
		// once and then sends a job-updated message; an unknown id gives false.
		boolean success = false;

		// Find the corresponding job
		Job job = jobService.getJob(jobPending.getId());
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobPending.getId());
			return success;
		}

		// Get the additional parameters
		boolean deleteOldData = jobPending.getDelete_Old_Data() != 0;
		// Same flag mapping as insertJobObject: reset type 0 means delayed and secure mode counts
		// only when exactly 1.
		boolean delayedReset = jobPending.getResetType() == 0;
		boolean secureMode = jobPending.getSecureMode() == 1;

		// Hold the job's lock while it is updated
		synchronized (job) {

			// Update the job type specific fields
			switch (jobPending.getJobTypeEnum()) {
			// The requested type must match the stored job's class, because each case below casts
			// the job to that class.
			case UNKNOWN:
				LOGGER.warn("Unknown JobType");
				return false;
			case FIRMWARE:
				LOGGER.debug("Updating UploadFirmwareJob");
				jobService.setFirmwareImage((UploadFirmwareJob) job,
						jobPending.getFileRef());
				break;
			case TRACE:
				LOGGER.debug("Updating DownloadTraceJob");
				jobService.setDeleteAfterDownload((DownloadTraceJob) job,
						deleteOldData);
				break;
			case LOG:
				LOGGER.debug("Updating DownloadLogJob");
				jobService.setDeleteAfterDownload((DownloadLogJob) job,
						deleteOldData);
				break;
			case CDR:
				LOGGER.debug("Updating DownloadCdrJob");
				jobService.setDeleteAfterDownload((DownloadCdrJob) job,
						deleteOldData);
				break;
			case RESET:
				LOGGER.debug("Updating ResetSystemJob");
				jobService.setDelayedReset((ResetSystemJob) job, delayedReset);
				break;
			// Certificate jobs have no type-specific field to change; only the general fields
			// below are updated.
			case CERTIFICATE:
				LOGGER.debug("Updating SignCsrJob");
				break;
			default:
				LOGGER.error(
						"JobType " + jobPending.getJobTypeEnum()
								+ " not supported");
				return false;
			}

			// Get the execution time
			Calendar c = Calendar.getInstance();
			// A null execution time clears the start time by passing a null Calendar.
			if (jobPending.getExecutionTime() != null) {
				c.setTime(jobPending.getExecutionTime());
			} else {
				c = null;
			}

			// Update the general job fields
			TargetIf target = targetService.getTargetById(jobPending
					.getTarget_id());
			// Start time, target, encryption and interval are always overwritten from the DTO, and
			// saveJob is called once after all of them.
			jobService.setStartTime(job, c);
			jobService.setTarget(job, target);
			jobService.setEncrypted(job, secureMode);
			jobService.setInterval(job,
					Interval.getJobInterval(jobPending.getInterval()));
			jobService.saveJob(job);
		}

		// Fire a JobUpdated message
		jobMessageSender.jobUpdated(job);
		// The message has already been sent after the save and outside the lock, so listeners are
		// notified of the saved state.
		success = true;

		return success;
	}

	/**
	 * Deletes an existing pending job
	 * 
	 * @param id
	 *            Id of the job to delete
	 * @return true if operation was successful, false if not
	 */
	@Override
	public boolean deleteJobPending(User user, long id) {
		// Get the database object representation
		boolean success = false;

		// Removes the job with this id whatever its state; only an unknown id gives false.
		Job job = jobService.getJob(id);
		if (job == null) {
			LOGGER.debug("No Job found for ID: {}", id);
			return success;
		}

		jobService.removeJob(job);
		success = true;

		return success;
	}

	/**
	 * Returns the pending job for the given ID
	 * 
	 * @param id
	 *            ID of the pending job
	 * @return pending job
	 */
	@Override
	public JobPending selectJobPendingById(User user, long id) {
		// Wraps the service result directly as a JobPending.
		return new JobPending(jobService.getJob(id));
	}

	@Override
	public int getJobCount(User user, String targetFilter, boolean exactMatch,
			Set<JobType> jobTypes, Set<Interval> jobIntervals,
			Set<JobEntity.JobState> jobStates) {
		// All filtering and counting is done by the job service.
		int jobCount = jobService.getNumberOfJobs(targetFilter, exactMatch,
				jobTypes, jobIntervals, jobStates);
		return jobCount;
	}

	/**
	 * Reads the stored log and trace binaries that getLogData and getTraceData return.
	 */
	@Autowired
	private Binaries binaries;

	@Override
	public long getJobsCount(User user, JobState jobState, String target) {
		return jobService.getNumberOfJobs(jobState, target);
	}

	@Override
	public List<de.lorvarel.names.datatypes.Job> getJobsByState(User user, JobState jobState) {

		final List<de.lorvarel.names.jobs.Job> jobsList;

		// Only DONE, FAILED, OBSOLETE and PENDING are listed; any other state gives null.
		switch (jobState) {

		case DONE:
		case FAILED:
		case OBSOLETE:
		case PENDING:
			jobsList = jobService.getJobsByState(jobState);
			break;
		default:
			LOGGER.debug("JobState '{}' is not supported by getJobs()", (jobState != null) ? jobState.name() : ">null<");
			return null;
		}

		// An empty result is also reported as null, not as an empty list.
		if (jobsList == null || jobsList.isEmpty()) {
			return null;
		}

		// jobs already running or queued in the executor are not listed as pending
		if (jobState == JobState.PENDING) {
			jobsList.removeAll(jobExecutor.getActiveJobs());
			jobsList.removeAll(jobExecutor.getWaitingJobs());
		}

		List<de.lorvarel.names.datatypes.Job> returnList = new LinkedList<>();

		// The DTO subclass follows the requested state: JobOutdated, JobPending, JobDone or
		// JobFailed.
		for (de.lorvarel.names.jobs.Job job : jobsList) {

			switch (jobState) {
			case OBSOLETE:
				returnList.add(new JobOutdated(job));
				break;
			case PENDING:
				returnList.add(new JobPending(job));
				break;
			case DONE:
				returnList.add(new JobDone(job));
				break;
			case FAILED:
				returnList.add(new JobFailed(job));
				break;
			default:
				// Cannot be reached, since the first switch has already returned for every other
				// state.
				throw new IllegalStateException("Unsupported state: " + jobState);
			}

		}

		return returnList;
	}

	@Override
	public JobListUpdate getJobsListUpdate(User user, JobState jobState, Set<Long> jobIds) {
		// Lets the client keep a local buffer of DONE or FAILED jobs; e.g. a client holding
		// {1,2,3} while the server has {2,3,4} gets job 4 as new and id 1 to remove.
		final List<de.lorvarel.names.jobs.Job> jobsList;

		// Only DONE and FAILED are supported here; any other state gives null.
		switch (jobState) {
		case DONE:
		case FAILED:
			jobsList = jobService.getJobsByState(jobState);
			break;
		default:
			LOGGER.debug("JobState '{}' is not supported by getJobsListUpdate()", (jobState != null) ? jobState.name() : ">null<");
			return null;
		}

		// The ids of the jobs now in the requested state, used to find client ids that have
		// dropped out of it.
		Set<Long> actualJobIds = new HashSet<>();
		for (de.lorvarel.names.jobs.Job job : jobsList) {
			actualJobIds.add(job.getId());
		}

		// Client ids that are no longer in this state are sent back so the client can drop them
		// from its buffer.
		List<Long> jobIdsToRemoveFromClientBuffer = new LinkedList<>();
		for (Long clientJobId : jobIds) {
			if (!actualJobIds.contains(clientJobId)) { // clientJobId is not
														// contained in the job
														// list for the
														// requested job state
														// -> remove it from the
														// client buffer
				jobIdsToRemoveFromClientBuffer.add(clientJobId);
			}
		}

		// Jobs the client already holds are removed through the iterator, so only new jobs are
		// converted and sent.
		Iterator<de.lorvarel.names.jobs.Job> iterator = jobsList.iterator();
		while (iterator.hasNext()) {
			de.lorvarel.names.jobs.Job job = iterator.next();
			if (jobIds.contains(job.getId())) {
				iterator.remove(); // the client already holds this job
			}
		}

		List<de.lorvarel.names.datatypes.Job> returnList = new LinkedList<>();
		for (de.lorvarel.names.jobs.Job job : jobsList) {

			switch (jobState) {
			case DONE:
				returnList.add(new JobDone(job));
				break;
			case FAILED:
				returnList.add(new JobFailed(job));
				break;
			default:
				throw new IllegalStateException("Unsupported state [" + jobState.name() + "]");
			}

		}

		return new JobListUpdate(returnList, jobIdsToRemoveFromClientBuffer);

	}

	@Override
	public List<de.lorvarel.names.datatypes.Job> getJobs(User user, SortBy sortBy, boolean ascending, String target, boolean exactMatch,
			Set<JobType> jobTypes, Set<Interval> intervals, Set<JobState> stateFilter, int startIndex, int maxNumberOfResults) {
		// Sorting, filtering and paging are all done by the job service; this method only converts
		// the results.
		List<de.lorvarel.names.jobs.Job> queryJobs = jobService.getJobs(sortBy, ascending, target, exactMatch, jobTypes, intervals, stateFilter,
				startIndex, maxNumberOfResults);

		// The list is sized to the query result; each job becomes a plain Job DTO, not one of the
		// state subclasses that getJob returns.
		ArrayList<de.lorvarel.names.datatypes.Job> returnJobs = new ArrayList<>(queryJobs.size());

		for (de.lorvarel.names.jobs.Job job : queryJobs) {
			returnJobs.add(new de.lorvarel.names.datatypes.Job(job));
		}

		return returnJobs;
	}

	@Override
	public boolean removeJob(User user, long jobId) {

		// An unknown id gives false, and any exception from removeJob is logged at warn level and
		// also gives false.
		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return false;
		}

		try {
			jobService.removeJob(job);
			return true;
		} catch (Exception e) {
			LOGGER.warn("Can't delete job with ID: " + jobId, e);
			return false;
		}
	}

	@Override
	public boolean removeJobs(User user, JobState state) {

		// Deletes every job in one of the four supported states; other states give false and an
		// exception from the service also gives false.
		switch (state) {
		case DONE:
		case FAILED:
		case OBSOLETE:
		case PENDING:
			try {
				jobService.removeJobs(state);
				return true;
			} catch (Exception e) {
				LOGGER.warn("Can't delete jobs with state: " + state, e);
				return false;
			}
		default:
			LOGGER.debug("JobState '{}' is not supported by removeJobs()", (state != null) ? state.name() : ">null<");
			return false;
		}

	}

	@Override
	public de.lorvarel.names.datatypes.Job getJob(User user, long jobId) {

		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return null;
		}

		// The DTO subclass is chosen from the job's own state; any other state is logged and gives
		// null.
		switch (job.getJobState()) {
		case DONE:
			return new JobDone(job);
		case FAILED:
			return new JobFailed(job);
		case OBSOLETE:
			return new JobOutdated(job);
		case PENDING:
			return new JobPending(job);
		default:
			LOGGER.warn("Job has unsupported state: " + job.getJobState());
			return null;
		}
	}

	@Override
	public List<JobOutdated> getJobsOutdated(User user) {
		List<JobOutdated> returnList = new LinkedList<>();

		// Obsolete jobs are listed sorted by creation time, each as a JobOutdated.
		for (de.lorvarel.names.jobs.Job job : jobService.getObsoleteJobs(SortBy.CREATED, true)) {
			returnList.add(new JobOutdated(job));
		}

		return returnList;
	}

	@Override
	public boolean insertJobOutdatedObject(User user, JobOutdated job) {
		// Uses the same helper as insertJobPendingObject with the obsolete flag set.
		return insertJobObject(job, true);
	}

	@Override
	public boolean reActivateOutdated(User user) {
		// A null list gives false, while an empty list gives true because success starts out true.
		List<de.lorvarel.names.jobs.Job> obsoleteJobs = jobService.getObsoleteJobs(SortBy.STARTTIME, true);
		if (obsoleteJobs == null) {
			LOGGER.debug("No obsolete jobs found");
			return false;
		}
		boolean success = true;
		for (de.lorvarel.names.jobs.Job job : obsoleteJobs) {
			try {
				// reactivate is called before the && test, so every job is tried even after one
				// fails; results true, false, true give false overall.
				success = jobService.reactivate(job) && success;
			} catch (Exception e) {
				// An exception stops the loop at once, so later jobs are not tried and the method
				// gives false.
				LOGGER.warn("Error while trying to reactivate obsolete jobs", e);
				return false;
			}
		}
		return success;
	}

	@Override
	public boolean reActivateOutdatedById(User user, long jobId) {
		de.lorvarel.names.jobs.Job job = jobService.getJob(jobId);

		if (job == null) {
			LOGGER.debug("No job found for ID; {}", jobId);
			return false;
		}

		// Only jobs in the obsolete state can be reactivated; others give false without a service
		// call.
		if (!job.isObsolete()) {
			LOGGER.debug("Reactivation not successful: job has not state OBSOLETE (" + job.getJobState() + ")");
			return false;
		}

		try {
			return jobService.reactivate(job);
		} catch (Exception e) {
			LOGGER.warn("Error while trying to reactivate obsolete jobs", e);
			return false;
		}
	}

	@Override
	public byte[] getLogData(User user, Target target, Date from, Date to) {
		// The target is looked up by the DTO id, and both dates are passed on as milliseconds
		// since the epoch.
		return binaries.getBinaryLogData(targetService.getTargetById(target.getId()), from.getTime(), to.getTime());
	}

	@Override
	public byte[] getTraceData(User user, Target target, int number) {
		// The trace number becomes a five-digit file name; a number outside 0 to 99999 gives null.
		String filename = getTraceFilename(number);
		if (filename == null) {
			return null;
		}
		LOGGER.debug("Searching for file '{}'", filename);
		return binaries.getBinaryTraceData(targetService.getTargetById(target.getId()), filename);
	}
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;

	@Override
	public JobCallHome selectJobCallHomeById(User user, long jobId) {
		// Any job found by id is wrapped as a JobCallHome; an unknown id gives null.
		Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return null;
		}
		return new JobCallHome(job);
	}

	@Override
	public boolean insertJobCallHomeObject(User user, JobCallHome jobCallHome) {
		// Returns true once a call-home job has been created; an unknown target, an unmapped
		// trigger number or any exception from createCallHomeTrigger gives false.
		TargetIf target = targetService.getTargetById(jobCallHome.getTarget_id());
		if (target == null) {
			LOGGER.debug("No target found for ID: {}", jobCallHome.getTarget_id());
			return false;
		}
		
		CallHomeTrigger.CallHomeEvent callHomeEvent = jobCallHome.getCallHomeEvent();
		// The numeric trigger is only read when the DTO carries no event; the numbers handled are
		// 1, 7, 8, 10, 12, 13 and 14, and this table is repeated in updateJobCallHomeObject, so
		// both must be changed together.
		if (callHomeEvent == null) {
			// map the numeric trigger event to a call home event
			switch (jobCallHome.getTriggerEvent()) {
				case 1:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
					break;
				case 8:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.TRACE_FULL;
					break;
				case 7:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
					break;
				case 10:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_NORMAL;
					break;
				case 12:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.TLS_HAS_DEFAULT_TIME;
					break;
				case 13:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.FREE_RAM_THRESHOLD;
					break;
				case 14:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.DHCP_APP_NMS;
					break;
				// Any other trigger number, e.g. 2, gives false before a job is created.
				default:
					LOGGER.debug("Unkown call home event: {}", jobCallHome.getTriggerEvent());
					return false;
			}
		}
		
		JobCallHome result = null;
		try {
			// Created as a lasting trigger, not a run-once job; invalid targets and unsupported
			// types throw from createCallHomeTrigger and are turned into false here.
			result = createCallHomeTrigger(user, jobCallHome, callHomeEvent, false);
		} catch (Exception e) {
			LOGGER.debug("Exception in createCallHomeTrigger", e);
			return false;
		}
		
		return result != null;
	}

	@Override
	public boolean updateJobCallHomeObject(User user, JobCallHome jobCallHome) {
		TargetIf target;
		// Loads the job and resolves the event and target, then either edits the job in place or
		// replaces it; an unknown job or target, or an unmapped trigger, gives false.
		Job callHomeJob = jobService.getJob(jobCallHome.getId());
		if (callHomeJob == null) {
			LOGGER.info("No call home job found for ID: {}", jobCallHome.getId());
			return false;
		}

		CallHomeTrigger.CallHomeEvent newCallHomeEvent = jobCallHome.getCallHomeEvent();
		if (newCallHomeEvent == null) {
			// map the numeric trigger event to a call home event
			switch (jobCallHome.getTriggerEvent()) {
				case 1:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
					break;
				case 8:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.TRACE_FULL;
					break;
				case 7:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
					break;
				case 10:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_NORMAL;
					break;
				case 12:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.TLS_HAS_DEFAULT_TIME;
					break;
				case 13:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.FREE_RAM_THRESHOLD;
					break;
				case 14:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.DHCP_APP_NMS;
					break;
				default:
					LOGGER.debug("Unkown call home event: {}", jobCallHome.getTriggerEvent());
					return false;
			}
		}

		target = targetService.getTargetById(jobCallHome.getTarget_id());
		if (target == null) {
			LOGGER.info("No target found for ID: {}", jobCallHome.getTarget_id());
			return false;
		}

		// An existing trigger for the same event on this target is only logged; the update still
		// goes ahead.
		if (target.getCallHomeTriggers().contains(newCallHomeEvent)) {
			LOGGER.debug("{} has already a call home job for event {}", target, newCallHomeEvent);
		}

		// Same flag mapping as for scheduled jobs: reset type 0 means delayed and TLS is used only
		// when secure mode is exactly 1.
		boolean deleteOldData = jobCallHome.getDelete_Old_Data() != 0;
		boolean delayedReset = jobCallHome.getResetType() == 0;
		boolean useTls = jobCallHome.getSecureMode() == 1;

		LOGGER.debug("type={}, targetId={}", jobCallHome.getJobTypeEnum(), jobCallHome.getTarget_id());
		switch (jobCallHome.getJobTypeEnum()) {
		case TRACE:
			// When the stored job has a different class or target, it is removed first and a new
			// call-home job is inserted; the method then returns whatever the insertion returns.
			if (!(callHomeJob instanceof DownloadTraceJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				return insertJobCallHomeObject(user, jobCallHome);
			}
			jobService.setDeleteAfterDownload((DownloadTraceJob) callHomeJob, deleteOldData);
			break;
		case LOG:
			if (!(callHomeJob instanceof DownloadLogJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				return insertJobCallHomeObject(user, jobCallHome);
			}
			jobService.setDeleteAfterDownload((DownloadLogJob) callHomeJob, deleteOldData);
			break;
		case RESET:
			if (!(callHomeJob instanceof ResetSystemJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				return insertJobCallHomeObject(user, jobCallHome);
			}
			jobService.setDelayedReset((ResetSystemJob) callHomeJob, delayedReset);
			break;
		case CDR:
			if (!(callHomeJob instanceof DownloadCdrJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				return insertJobCallHomeObject(user, jobCallHome);
			}
			jobService.setDeleteAfterDownload((DownloadCdrJob) callHomeJob, deleteOldData);
			break;
		// Firmware uploads are refused here, and the existing call-home job is left unchanged.
		case FIRMWARE:
			LOGGER.info("UploadFirmware is not a valid call home job");
			return false;
		case CERTIFICATE:
			if (!(callHomeJob instanceof SignCsrJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				return insertJobCallHomeObject(user, jobCallHome);
			}
			// A certificate job has no type-specific field; only encryption and the trigger event
			// below are updated.
			break;
		default:
			LOGGER.warn("CallHomeJob update not possible - JobType \"" + jobCallHome.getJobTypeEnum() + "\" not supported");
			return false;
		}

		// Encryption is only written when it differs from the stored value.
		if (useTls != callHomeJob.isEncrypted()) {
			jobService.setEncrypted(callHomeJob, useTls);
		}
		// The trigger event is updated for the target before the job is saved.
		callHomeJobService.updateCallHomeTriggerEvent(target, callHomeJob, newCallHomeEvent);
		jobService.saveJob(callHomeJob);

		return true;
	}

	@Override
	public boolean deleteJobCallHome(User user, long jobId) {
		// An unknown id and a job without a call-home event both give false, so plain scheduled
		// jobs cannot be removed through this method.
		Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return false;
		}

		if (job.getCallHomeEvent() == null) {
			LOGGER.debug("{} has no call home event", job);
			return false;
		}

		callHomeJobService.removeCallHomeJob(job);

		return true;
	}
	@Autowired private FileImageServiceIf fileImageService;
	@Autowired private CertificateAuthorityService certificateAuthorityService;
	@Autowired private ImportManager importManager;
	@Autowired private LogJobIf logJob;
	
	@Override
	public JobCallHome createCallHomeTrigger(User user, de.lorvarel.names.datatypes.Job apiCallHomeJob, 
			CallHomeTrigger.CallHomeEvent callHomeEvent, boolean runOnce) {
		// Builds the job entity directly and hands it to the call-home service; an unknown target
		// or an unsupported type throws IllegalArgumentException.
		TargetIf target = targetService.getTargetById(apiCallHomeJob.getTarget_id());
		if (target == null) {
			throw new IllegalArgumentException("Invalid target ID [" + apiCallHomeJob.getTarget_id() + "]");
		}
		Job callHomeJob = null;
		// Every call-home job is built with a null start time, the ONCE interval and manual
		// execution set.
		Calendar scheduledStart = null; // call home jobs get no start time
		Interval interval = Interval.ONCE;
		boolean isManualExecution = true;
		boolean deleteOldData = apiCallHomeJob.getDelete_Old_Data()!=0;
		boolean delayedReset = apiCallHomeJob.getResetType()==0;
		boolean useTls = apiCallHomeJob.getSecureMode()==1;
		// The requester is taken from the current session, not from the user argument, so a
		// session must exist when this is called.
		UserIf requester = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(requester);
		
		
		switch (apiCallHomeJob.getJobTypeEnum()) {
		case FIRMWARE:
			LOGGER.debug("Creating CallHomeJob: UploadFirmware");
			// Firmware call-home jobs take their image by the DTO's file reference.
			FirmwareImageEntity image = fileImageService.getFirmwareImageById(apiCallHomeJob.getFileRef());
			FirmwareJobEntity firmwareJobEntity = new FirmwareJobEntity(userEntity, targetEntity, scheduledStart, image,
					interval, useTls, isManualExecution);
			callHomeJob = new UploadFirmwareJob(firmwareJobEntity);
			break;
		case TRACE:
			LOGGER.debug("Creating CallHomeJob: DownloadTrace");
			TraceJobEntity traceJobEntity = new TraceJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadTraceJob(traceJobEntity);
			break;
		case LOG:
			LOGGER.debug("Creating CallHomeJob: DownloadLog");
			LogJobEntity logJobEntity = new LogJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadLogJob(logJobEntity);
			break;
		case RESET:
			LOGGER.debug("Creating CallHomeJob: ResetSystem");
			ResetJobEntity resetJobEntity = new ResetJobEntity(userEntity, targetEntity, scheduledStart,
					delayedReset, interval, useTls, isManualExecution);
			callHomeJob = new ResetSystemJob(resetJobEntity);
			break;
		case CDR:
			LOGGER.debug("Creating CallHomeJob: DownloadCdr");
			CdrJobEntity cdrJobEntity = new CdrJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadCdrJob(cdrJobEntity);
			break;
		case CERTIFICATE:
			LOGGER.debug("Creating CallHomeJob: SignCsr");
			// Certificate call-home jobs are bound to the current CA.
			CsrJobEntity csrJobEntity = new CsrJobEntity(userEntity, targetEntity, scheduledStart,
					certificateAuthorityService.getCA(), true, interval, useTls, isManualExecution);
			callHomeJob = new SignCsrJob(csrJobEntity);
			break;
		default:
			throw new IllegalArgumentException("Unsupported job type [" + apiCallHomeJob.getJobTypeEnum() + "]");
		}
		// The event and runOnce flag are passed to the call-home service, and the job it returns
		// is wrapped as the result.
		return new JobCallHome(callHomeJobService.createCallHomeJob(callHomeEvent, callHomeJob, runOnce));
	}

	@Override
	public int importFile(User user, byte[] file) throws SoapFault {
		// Returns the number of imported items; a failed import and any parse error are both
		// reported as a SoapFault.
		ImportResult result = null;
		try {
			result = importManager.importData(file);
		} catch (ImportException ex) {
			LOGGER.debug("Error during import", ex); 
			// After a failed import the target map is re-initialised before the fault is thrown.
			targetService.initTargetMap();
			throw new SoapFault(ex);
		} 
		
		if (!result.getParseErrors().isEmpty()) {
			// Parse errors are joined with a newline after each one, e.g. ["a","b"] gives
			// "a\nb\n".
			String errorString = "";
			for (String error : result.getParseErrors()) {
				errorString += error + "\n";
			}
			throw new SoapFault(errorString);
		}
		return result.getNumberOfImportedItems();
	}
	
	@Override
	public List<String> getSchedulerLogFileNames(User user){
		return this.logJob.getSchedulerLogFileNames();
	}
	@Override
	public List<String> getSchedulerLogfileContent(User user, String fileName) throws SoapFault{
		List<String> ret =null;
		List<String> availableFileNames = this.logJob.getSchedulerLogFileNames();
		// Only names in the log job's current list are accepted, so no other file name reaches
		// getSchedulerLogfileContent.
		if (fileName == null || availableFileNames == null || !availableFileNames.contains(fileName)) {
			LOGGER.debug("No scheduler log file found for name: {}", fileName);
			throw new SoapFault("No such log file");
		}
		try {
			ret= this.logJob.getSchedulerLogfileContent(fileName);
		} catch (Exception e) {
			throw new SoapFault(e);
		}
		return ret;
	}
	

	
	@Override
	public boolean shutDownServer(User user, boolean immediate) {
		// The permission check runs before anything else; immediate is inverted, so
		// immediate=false fires a graceful ShutdownEvent.
		userService.checkShutdownPermission();
		boolean graceful = !immediate;
		LOGGER.debug("Initiating shutdown, graceful: {}", graceful);
		boolean retValue = true;
		try {
			// Shutdown is started by firing an event; any exception from firing it gives false.
			EventBroker.fire(this, new ShutdownEvent(graceful));
		} catch (Exception e) {
			retValue = false;
			LOGGER.warn("Error while shutting down", e);
		}
		return retValue;
	}
	
	@Override
	public List<SSLContextInformation> getSSLContexts(User user) throws SoapFault{
		try {
			// No contexts gives null; otherwise the information for each context is fetched again
			// by its id, and any exception becomes a SoapFault.
			List<SSLContextEntity> sslContexts =  this.sslContextManager.getSslContexts();
			if(sslContexts==null||sslContexts.isEmpty()){
				return null;
			}
			List<SSLContextInformation> ret = new LinkedList<SSLContextInformation>();
			for(SSLContextEntity sc: sslContexts){
				ret.add(this.sslContextManager.getContextInformation(sc.getId()));
			}
			return ret;
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public Long createSSLContext(User user, String contextName, boolean isDefault) throws SoapFault{
		try {
			// Returns the id of the new context; failures become a SoapFault.
			SSLContextEntity sslContext = this.sslContextManager.createSslContext(contextName, isDefault);
			return sslContext.getId();
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}	
	
	@Override
	public void editSSLContext(User user, long id, String contextName, boolean isDefault) throws SoapFault{
		try {
			// Name and default flag are set and then saved once; an unknown id and any failure end
			// in a SoapFault.
			SSLContextEntity sslContextEntity = this.sslContextManager.getById(id);
			if(sslContextEntity==null){
				LOGGER.debug("No SSLContext found for ID: {}", id);
				throw new SoapFault("No such context");
			}
			sslContextManager.setContextName(sslContextEntity, contextName);
			sslContextManager.setDefault(sslContextEntity, isDefault);
			sslContextManager.saveSslContext(sslContextEntity);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}
	
	@Override
	public void deleteSSLContext(User user, long id) throws SoapFault{
		try {
			// An unknown id and any failure from removeContext end in a SoapFault.
			SSLContextEntity sslContextEntity = this.sslContextManager.getById(id);
			if(sslContextEntity==null){
				LOGGER.debug("No SSLContext found for ID: {}", id);
				throw new SoapFault("No such context");
			}
			sslContextManager.removeContext(sslContextEntity);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}

	}

	@Override
	public SSLContextInformation getSSLContextInformation(User sessionUser, long contextId) throws SoapFault {
		try {
			return sslContextManager.getContextInformation(contextId);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public SSLContextInformation addKeypairToSSLContext(User sessionUser, long contextId, String alias, byte[] keyFile,
			byte[] certFile, String password) throws SoapFault {
		try {
			// The key pair and certificate are added under the alias, and the context information
			// is read again so the client gets the updated entry list.
			sslContextManager.addKeyPair(contextId, alias, keyFile, certFile, password);
			return sslContextManager.getContextInformation(contextId);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public SSLContextInformation addTrustedCertToSSLContext(User sessionUser, long contextId, String alias, byte[] certFile)
			throws SoapFault {
		try {
			// Like addKeypairToSSLContext, but stores only a trusted certificate under the alias.
			sslContextManager.addTrustedCert(contextId, alias, certFile);
			return sslContextManager.getContextInformation(contextId);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public SSLContextInformation deleteEntryFromSSLContext(User sessionUser, long contextId, String alias) throws SoapFault {
		try {
			// Returns the context information as it stands after the alias has been removed.
			sslContextManager.deleteEntry(contextId, alias);
			return sslContextManager.getContextInformation(contextId);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public List<RoleObject> getRoles(User sessionUser) {
		// No roles gives null rather than an empty list; each role is wrapped as a RoleObject.
		List<RoleObject> roles = new LinkedList<RoleObject>();
		List<Role> dbRoles = userService.getRoles();
		if (dbRoles == null || dbRoles.isEmpty()) {
			LOGGER.debug("No roles found in database");
			return null;
		}
		for (Role role : dbRoles) {
			roles.add(new RoleObject(role));
		}
		LOGGER.debug("Sending list with {} roles to GUI", roles.size());
		return roles;
	}

	@Override
	public List<RoleObject> getRolesByUser(User sessionUser, User user) {
		// An unknown user and a user without roles both give null.
		UserIf dbUser = userService.getUserById(user.getId());
		if (dbUser == null) {
			LOGGER.debug("No user found for ID {}", user.getId());
			return null;
		}
		Set<Role> dbRoles = dbUser.getRoles();
		if (dbRoles == null || dbRoles.isEmpty()) {
			LOGGER.debug("No roles found in database for {}", dbUser);
			return null;
		}
		List<RoleObject> userRoles = new LinkedList<RoleObject>();
		for (Role role : dbRoles) {
			userRoles.add(new RoleObject(role));
		}
		LOGGER.debug("Sending list with {} roles to GUI", userRoles.size());
		return userRoles;
	}

	@Override
	public List<RoleObject> getRolesByGroup(User sessionUser, UserGroup group) {
		// An unknown group and a group without roles both give null.
		UserGroupIf dbGroup = userService.getUserGroupById(group.getId());
		if (dbGroup == null) {
			LOGGER.debug("No user group found for ID {}", group.getId());
			return null;
		}
		Set<Role> dbRoles = dbGroup.getRoles();
		if (dbRoles == null || dbRoles.isEmpty()) {
			LOGGER.debug("No roles found in database for {}", dbGroup);
			return null;
		}
		List<RoleObject> groupRoles = new LinkedList<RoleObject>();
		for (Role role : dbRoles) {
			groupRoles.add(new RoleObject(role));
		}
		LOGGER.debug("Sending list with {} roles to GUI", groupRoles.size());
		return groupRoles;
	}

	@Override
	public RoleObject getRole(User sessionUser, long id) {
		// Gives null when no role has this id.
		Role role = userService.getRole(id);
		if (role == null) {
			LOGGER.debug("No role found for ID {}", id);
			return null;
		}
		return new RoleObject(role);
	}

	@Override
	public long createRole(User sessionUser, RoleObject dummyRole) {
		// Returns the new role's id, or -1 for a null DTO or when createRole throws or returns
		// null.
		if (dummyRole == null) {
			LOGGER.warn("RoleObject must not be null");
			return -1;
		}
		Role role = null;
		try {
			role = userService.createRole(dummyRole.getName(), dummyRole.getDescription());
		} catch (Exception e) {
			LOGGER.debug("Error while creating role", e);
		}
		return (role != null) ? role.getId() : -1;
	}

	@Override
	public int updateRole(User sessionUser, RoleObject dummyRole) {
		// Only the description is changed; returns 1 on success and -1 for an unknown role.
		Role role = userService.getRole(dummyRole.getId());
		if (role == null) {
			LOGGER.debug("No role found for ID {}", dummyRole.getId());
			return -1;
		}
		userService.setRoleDescription(role, dummyRole.getDescription());
		return 1;
	}

	@Override
	public int deleteRole(User sessionUser, long id) {
		// Returns -1 for an unknown role, 0 when removeRole succeeds and -2 when it refuses.
		Role role = userService.getRole(id);
		if (role == null) {
			LOGGER.debug("No role found for ID {}", id);
			return -1;
		}
		// the Administrator role is not removed
		return userService.removeRole(role) ? 0 : -2;
	}

	@Override
	public int addRightToRole(User sessionUser, long roleId, int userRight) {
		// The int right is turned into a UserRightEnum before the call; returns -1 for an unknown
		// role, -2 when an AuthorizationException is thrown and 0 on success.
		try {
			Role role = userService.getRole(roleId);
			if (role == null) {
				LOGGER.debug("No role found for ID {}", roleId);
				return -1;
			}
			LOGGER.debug("Adding {} to {}", UserRightEnum.fromInt(userRight), role);
			userService.addUserRightToRole(role, UserRightEnum.fromInt(userRight));
		} catch (AuthorizationException exception) {
			// missing permission is reported as -2
			return -2;
		}
		return 0;
	}

	@Override
	public int addUserRightToRole(User sessionUser, long roleId, UserRightEnum userRight) {
		// Delegates through the enum's int value, so both overloads share the same checks and
		// result codes.
		return addRightToRole(sessionUser, roleId, userRight.getValue());
	}

	@Override
	public int removeRightFromRole(User sessionUser, long roleId, int userRight) {
		// Same codes as addRightToRole: -1 unknown role, -2 missing authorization, 0 removed.
		try {
			Role role = userService.getRole(roleId);
			if (role == null) {
				LOGGER.debug("No role found for ID {}", roleId);
				return -1;
			}
			LOGGER.debug("Removing {} from {}", UserRightEnum.fromInt(userRight), role);
			userService.removeUserRightFromRole(role, UserRightEnum.fromInt(userRight));
		} catch (AuthorizationException exception) {
			return -2;
		}
		return 0;
	}
	

	/**
	 * remove a specific right from a given role
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param rightId right to remove
	 * @return result of removeRightFromRole
	 */
	@Override
	public int removeUserRightFromRole(User sessionID, long roleId, UserRightEnum rightId) {
		return this.removeRightFromRole(sessionID, roleId, rightId.getValue());
	}

	/**
	 * Adds a Role to the given user.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userId ID of user
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int addRoleToUser(User sessionID, long roleId, long userId) {
		
		// Returns -1 only when the role is missing; otherwise 0 after addRoleToUser has been
		// called.
		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserIf user = userService.getUserById(userId);
			LOGGER.debug("Adding {} to {}", role, user);
			userService.addRoleToUser(user, role);
		}
		
		return result;
	}
	
	/**
	 * Removes a role from the given user.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userId ID of user
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int removeRoleFromUser(User sessionID, long roleId, long userId) {

		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserIf user = userService.getUserById(userId);
			LOGGER.debug("Removing {} from {}", role, user);
			// The result follows the removal: 0 when the service reports it removed the role and
			// -1 otherwise.
			final boolean removed = userService.removeRoleFromUser(user, role);
			result = removed ? 0 : -1;
		}
		
		return result;
	}
	
	/**
	 * Adds a Role to the given user group.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userGroupId ID of user group
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int addRoleToGroup(User sessionID, long roleId, long userGroupId) {
		
		// Returns -1 only when the role is missing; otherwise 0 after the role has been added to
		// the group.
		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserGroupIf group = userService.getUserGroupById(userGroupId);
			LOGGER.debug("Adding {} to {}", role, group);
			userService.addRoleToUserGroup(group, role);
		}

		return result;
	}
	
	/**
	 * Removes a role from the given user group.
	 * @param sessionID current user session
	 * @param roleId ID of role
	 * @param userGroupId ID of user group
	 * @return Returns 0 .. successful or -1 .. fail.
	 */
	@Override
	public int removeRoleFromGroup(User sessionID, long roleId, long userGroupId) {

		// Returns -1 only when the role is missing; otherwise 0 after removeRoleFromUserGroup has
		// been called.
		Role role = userService.getRole(roleId);
		int result = 0;
		if (role == null) {
			LOGGER.debug("No role found for ID {}", roleId);
			result = -1;
		} else {
			final UserGroupIf group = userService.getUserGroupById(userGroupId);
			LOGGER.debug("Removing {} from {}", role, group);
			userService.removeRoleFromUserGroup(group, role);
		}
		
		return result;
	}
	
	/**
	 * Gets the rights of all active users and returns them as List
	 * @param sessionID current user session
	 * @return rights of all active users
	 */
	@Override
	public List<UserPermission> getUserRights(User sessionID) {
		// Only active users are included.
		return UserPermission.getUserRights(userService.getActiveUsers());
	}
	
	/**
	 * Gets currently active certificate authority
	 * @param sessionID current user session
	 * @return list holding the current CA, empty on error
	 */
	@Override
	public List<CA> getCAs(User sessionID) {
		// The list holds at most the one current CA; any exception while reading it is logged and
		// gives an empty list.
		ArrayList<CA> caList = new ArrayList<CA>();
		
		try{
			CertificateAuthority ca = certificateAuthorityService.getCA();
			CA dto = new CA();
			// The DTO receives the CA's key pair and certificate along with its validity and
			// settings.
			dto.setRsaKey( ca.getKeyPair());
			dto.setCAValue(ca.getCertificate());
			dto.setValidityClients( ca.getValidity());
			// Each policy is sent as its int value, one per DN component; the S fields map to ST
			// and the email fields to E.
			dto.setPolicy_C(ca.getPolicy(PKCTools.DNComponent.C).intVal());
			dto.setPolicy_CN(ca.getPolicy(PKCTools.DNComponent.CN).intVal());
			dto.setPolicy_email(ca.getPolicy(PKCTools.DNComponent.E).intVal());
			dto.setPolicy_L(ca.getPolicy(PKCTools.DNComponent.L).intVal());
			dto.setPolicy_O(ca.getPolicy(PKCTools.DNComponent.O).intVal());
			dto.setPolicy_OU(ca.getPolicy(PKCTools.DNComponent.OU).intVal());
			dto.setPolicy_S(ca.getPolicy(PKCTools.DNComponent.ST).intVal());
			// DN values are read from the CA's DN map per component, in the same component order
			// as the policies.
			dto.setC( ca.getCaDn().get( PKCTools.DNComponent.C));
			dto.setCN( ca.getCaDn().get( PKCTools.DNComponent.CN));
			dto.setEmail( ca.getCaDn().get( PKCTools.DNComponent.E));
			dto.setL( ca.getCaDn().get( PKCTools.DNComponent.L));
			dto.setO( ca.getCaDn().get( PKCTools.DNComponent.O));
			dto.setOU( ca.getCaDn().get( PKCTools.DNComponent.OU));
			dto.setS( ca.getCaDn().get( PKCTools.DNComponent.ST));
			
			caList.add(dto);
		}catch (Exception e) {
			LOGGER.error("Exception while getting CA", e);
		}
		return caList;
	}
	
	/**
	 * Takes the data of a new CA; nothing is stored.
	 * @param sessionID current user session
	 * @param RSAKey RSA key for new CA
	 * @param RSAKeyLen length of RSA key array
	 * @param email email
	 * @param OU organizational unit
	 * @param O Organization
	 * @param L Locality/Location
	 * @param S state
	 * @param C country
	 * @param policy_email email policy
	 * @param policy_OU organizational unit policy
	 * @param policy_O Organization policy
	 * @param policy_L Locality/Location policy
	 * @param policy_S state policy
	 * @param policy_C country policy
	 * @return always 1
	 */
	@Override
	public long insertCA(User sessionID, byte[] RSAKey, int RSAKeyLen, String email, String CN, String OU,
			String O, String L, String S, String C, int policy_email, int policy_CN, int policy_OU,
			int policy_O, int policy_L, int policy_S, int policy_C, int Validity, int ValidityClients) {
		
		return 1;
	}

	@Override
	public boolean updateCertificateAuthority(User user, long id, int rsaKeylen, 
			String email, String CN, String OU, String O, String L, String S, String C, 
			CertificateAuthority.PolicyValue polE, CertificateAuthority.PolicyValue polCN, CertificateAuthority.PolicyValue polOU, CertificateAuthority.PolicyValue polO, CertificateAuthority.PolicyValue polL, CertificateAuthority.PolicyValue polST, CertificateAuthority.PolicyValue polC, int caCertValidity, int clientValidityDays){
		// The policy enums are turned into ints and passed to updateCA, which turns them back with
		// valueOf; a null policy throws before updateCA is called.
		return updateCA(user, id, rsaKeylen, email, CN, OU, O, L, S, C, polE.intVal(), polCN.intVal(), polOU.intVal(), 
				polO.intVal(), polL.intVal(), polST.intVal(), polC.intVal(), caCertValidity, clientValidityDays);
	}

	@Override
	public boolean updateCA(User user, long id, int RSAKeylen, 
			String email, String CN, String OU, String O, String L, String S, String C, 
			int policy_email, int policy_CN, int policy_OU, int policy_O, int policy_L, int policy_S, int policy_C, int caCertValidity, int clientValidityDays){
		
		// Only DN components, policies and the two validity periods are written; the id and key
		// length arguments are not read.
		LOGGER.trace(">>> updateCA()");
		
		// Settings are written one at a time, so an exception part-way leaves the earlier ones
		// written while the method reports false.
		try {
			certificateAuthorityService.setDn(PKCTools.DNComponent.E, email);
			certificateAuthorityService.setDn(PKCTools.DNComponent.CN, CN);
			certificateAuthorityService.setDn(PKCTools.DNComponent.OU, OU);
			certificateAuthorityService.setDn(PKCTools.DNComponent.O, O);
			certificateAuthorityService.setDn(PKCTools.DNComponent.L, L);
			certificateAuthorityService.setDn(PKCTools.DNComponent.ST, S);
			certificateAuthorityService.setDn(PKCTools.DNComponent.C, C);
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.E, CertificateAuthority.PolicyValue.valueOf(policy_email));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.CN, CertificateAuthority.PolicyValue.valueOf(policy_CN));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.OU, CertificateAuthority.PolicyValue.valueOf(policy_OU));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.O, CertificateAuthority.PolicyValue.valueOf(policy_O));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.L, CertificateAuthority.PolicyValue.valueOf(policy_L));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.ST, CertificateAuthority.PolicyValue.valueOf(policy_S));
			certificateAuthorityService.setPolicy(PKCTools.DNComponent.C, CertificateAuthority.PolicyValue.valueOf(policy_C));
			certificateAuthorityService.setCaCertValidityDays(caCertValidity);
			certificateAuthorityService.setValidityDays(clientValidityDays);
		} catch (Exception e) {
			LOGGER.debug("Exception while updating CA settings", e);
			return false;				
		}			
						
		return true;
	}

	/**
	 * Result codes: -2 no or unparseable data, -3 expired, -4 not yet valid, -5 non-RSA key or key
	 * mismatch, -6 CA without key pair, 1 CA unavailable or storing failed, 0 stored.
	 */
	@Override
	public int updateCAValue(User user, long id, byte[] certificateFile){

		if (null == certificateFile) {
			LOGGER.debug("No PEM data received (param was null)");
			return -2;
		}
		
		X509Certificate certificate;
		try {
			certificate = PKCTools.getCertificate(certificateFile);
			if (null == certificate) {
				LOGGER.debug("No certificate object in provided data or data not PEM-encoded certificate file");
				return -2;
			}
		} catch (IOException e) {
			LOGGER.warn("IOException while parsing uploaded cert", e);
			return -2;
		}
		
		try {
			// Validity is checked against the current time before the key type is looked at.
			certificate.checkValidity();
		} catch (CertificateExpiredException e) {
			return -3;
		} catch (CertificateNotYetValidException e) {
			return -4;
		}
		
		if (!certificate.getPublicKey().getAlgorithm().equals("RSA")) {
			LOGGER.debug("Algorithm mismatch [expected RSA] '{}'", certificate.getPublicKey().getAlgorithm());
			return -5; 
		}
		
		CertificateAuthority ca;
		try {
			ca = certificateAuthorityService.getCA();
			
			// A missing CA and an IllegalStateException while loading it are both reported as 1.
			if (null == ca) {
				return 1;				
			}
			
		} catch (IllegalStateException e) {
			LOGGER.warn("IllegalStateException while retrieving CA data from DB", e);
			return 1;
		}

		KeyPair kp = ca.getKeyPair();
		
		if (null == kp) {
			return -6;
		}
		
		// the uploaded certificate must belong to the CA's own key pair
		RSAPrivateKey privKey = (RSAPrivateKey) kp.getPrivate();
		RSAPublicKey certKey = (RSAPublicKey) certificate.getPublicKey();
		// An RSA certificate belongs to the key pair only if its public modulus equals the private
		// key's modulus; any other value gives -5.
		if (!privKey.getModulus().equals(certKey.getModulus())) {
			LOGGER.debug("Modulus mismatch");
			return -5;
		}
		
		try {
			// The certificate is only stored after every check above has passed.
			certificateAuthorityService.setCertificate(certificate);			
		} catch (Exception e) {
			LOGGER.debug("Exception while setting new certificate", e);
			return 1;
		}
				
		return 0;
		
	}

	@Override
	public int updateRSAKey(User user, long id, byte[] rsaKey) {
		KeyPair keyPair;
		try {
			// Parsing and storing run in one try, so a bad key file and a failed store both give
			// 1; 0 means the new key pair is set.
			keyPair = PKCTools.getKeyPair(rsaKey);
			certificateAuthorityService.setKeyPair(keyPair);
		} catch (Exception e) {
			LOGGER.error("Exception occured while setting new key pair", e);
			return 1;
		}

		return 0;
	}

	@Override
	public boolean GenerateRSAKey(User user, long caId, int keyLength) {
		
		// The caId argument is not read; a length that fromInt does not recognise gives null and
		// is reported as false.
		final PKCTools.KeySize keySize = PKCTools.KeySize.fromInt(keyLength);
		
		if (null == keySize) {
			LOGGER.warn("Key generation request with invalid key length " + keyLength);
			return false;
		}
		
		try {
			// Key generation failures are logged at error level and reported as false.
			certificateAuthorityService.createKeyPair(keySize);
		} catch (Exception e) {
			LOGGER.error("Exception occured while creating new key pair", e);
			return false;
		}
		return true;
	}
	
	@Override
	public byte[] GenerateCSR(User user, long id){
		
		byte[] pemData = null;
		try {
			// The request is re-parsed from its encoding into the org.bouncycastle.jce form, which
			// is the form handed to PKCTools.pemEncode; any failure gives null.
			PKCS10CertificationRequest req = certificateAuthorityService.getCertificationRequest();

			org.bouncycastle.jce.PKCS10CertificationRequest pk10cr = new org.bouncycastle.jce.PKCS10CertificationRequest(
					req.getEncoded());
			pemData = PKCTools.pemEncode(pk10cr);

		} catch (Exception e) {
			LOGGER.debug("Exception", e);
		}
		return pemData;
	}

	@Override
	public byte[] GenerateSignCertificate(User user, long id) {		
		
		byte[] pemData = null;
		try {
			// Returns the self-signed CA certificate PEM-encoded; any failure gives null.
			X509Certificate cer = certificateAuthorityService.generateSelfSignedCertificate();
			pemData = PKCTools.pemEncode(cer);
		} catch (Exception e) {
			LOGGER.debug("Exception", e);
		}

		return  pemData;
	}
	
	@Autowired(required = true)
	private CleanUpService cleanUpService;
	
	@Autowired(required = true)
	private XMLExportService xmlExportService;
	
	@Autowired(required = true)
	private XMLImportService xmlImportService;
	
	/**
	 * Maps a user id to that user's remaining export packets; the bean is a singleton serving
	 * concurrent requests, hence a concurrent map, and a new export for the same user replaces any
	 * unread queue.
	 */
	private final Map<Long, Queue<SplitPacket>> exports = new ConcurrentHashMap<Long, Queue<SplitPacket>>();
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.webservice.WebServiceIf#exportXml(de.lorvarel.names.datatypes.User
	 * , java.lang.String, java.lang.String, java.util.Set)
	 */
	@Override
	public void exportXml(
			final User userIf,
			final String comment,
			final String passwortString,
			Set<ExportElement> exportElements) throws XMLExportException
	{
		// A null selection means every element.
		if (exportElements == null)
		{
			exportElements = new HashSet<ExportElement>();
			for (final ExportElement element : ExportElement.values())
				exportElements.add(element);
		}
		// ensure, that logs, traces and cdrs are not included to xml export
		exportElements.remove(ExportElement.CDRS);
		// CDRs, logs and traces are removed from the selection even when the caller asked for
		// them, and the removal changes the set passed in.
		exportElements.remove(ExportElement.LOGS);
		exportElements.remove(ExportElement.TRACES);
		
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole export is written into memory first and only then split.
		this.xmlExportService.exportXML(out, comment, passwortString, exportElements, true);
		
		final byte[] data = out.toByteArray();
		if (data == null)
			throw new XMLExportException("No export data generated");
		// The packets are queued under the user's id for getXMLExportSplitPacket to hand out.
		this.exports.put(userIf.getId(), SplitPacket.getPackets(data));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvarel.names.webservice.WebServiceIf#getXMLExportSplitPacket(de.lorvarel.names.datatypes.User)
	 */
	@Override
	public SplitPacket getXMLExportSplitPacket(final User user) throws XMLExportException
	{
		// Each call hands out the next packet; e.g. an export split into three packets is returned
		// by three calls and the fourth gives null, as does a user with no export.
		SplitPacket result = null;
		try
		{
			final Queue<SplitPacket> queue = this.exports.get(user.getId());
			if (queue != null)
				result = queue.poll();
		}
		catch (final Exception e)
		{
			// Any failure while reading the queue is wrapped in an XMLExportException.
			throw new XMLExportException("Error on packet access", e);
		}
		return result;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.lorvarel.names.webservice.WebServiceIf#importXml(de.lorvarel.names.datatypes.User
	 * , byte[], java.lang.String, java.util.Set)
	 */
	@Override
	public List<XMLLogger.LogMessage> importXml(final User user, final byte[] is, final String passwordString, final Set<ExportElement> exportElements)
			throws XMLImportException
	{
		// The log is cleared first so the returned messages belong to this import; the log is
		// accessed statically and shared by all callers.
		XMLLogger.clear();
		try
		{
			this.xmlImportService.importXML(new ByteArrayInputStream(is), passwordString, exportElements, false);
		} catch (XMLImportException e)
		{
			// On a failed import the target map is re-initialised before the exception is
			// rethrown.
			this.targetService.initTargetMap();
			throw e;
		}
		
		return XMLLogger.getLogMessages();
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvarel.names.webservice.WebServiceIf#wipe(de.lorvarel.names.datatypes.User, boolean)
	 */
	@Override
	public void wipe(final User user, final boolean wipeUsers) throws CleanUpException
	{
		// The user is reloaded by the DTO id and must be an administrator, otherwise
		// AccessDeniedException is thrown.
		final UserIf fetchedUser = this.userService.getUserById(user.getId());
		if (!fetchedUser.isAdministrator())
		{
			throw new AccessDeniedException(fetchedUser);
		}
		this.cleanUpService.wipeDatabase();
		// The wipe is verified before anything else happens; on failure the cleanup log is written
		// to the debug log and CleanUpException is thrown, so users are never wiped after a failed
		// clean.
		if (this.cleanUpService.checkCleaning())
		{
			LOGGER.debug("Cleaning successful");
		}
		else
		{
			LOGGER.debug("Cleaning NOT successful");
			writeLogToConsole(this.cleanUpService.getCleanupLog());
			throw new CleanUpException("Cleaning failed");
		}
		if (wipeUsers)
		{
			// Users are only removed when asked to, and only after a verified database wipe.
			this.cleanUpService.wipeUsers();
		}
	}
	
	private void writeLogToConsole(List<String> loggedMessages)
	{
		// Despite its name this writes to the debug log, and only when debug logging is enabled.
		if (LOGGER.isDebugEnabled())
		{
			if (loggedMessages != null)
			{
				LOGGER.debug("Found " + loggedMessages.size() + " messages");
				for (final String logMessage : loggedMessages)
				{
					LOGGER.debug(logMessage);
				}
			}
			else
			{
				LOGGER.debug("LoggedMessages from CleanUpService is null");
			}
		}
		
	}
	
	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getFirmwareUpdate()
	 */
	@Override
	public FirmwareUpdate getFirmwareUpdate()
	{
		// Returns a fresh empty DTO; this and the other no-argument get...Object methods hold no
		// state.
		return new FirmwareUpdate();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getMOH()
	 */
	@Override
	public Moh getMOH()
	{
		return new Moh();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobPendingObject()
	 */
	@Override
	public JobPending getJobPendingObject()
	{
		return new JobPending();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobOutdatedObject()
	 */
	@Override
	public JobOutdated getJobOutdatedObject()
	{
		return new JobOutdated();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetObject()
	 */
	@Override
	public Target getTargetObject()
	{
		return new Target();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetGroupObject()
	 */
	@Override
	public TargetGroup getTargetGroupObject()
	{
		return new TargetGroup();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getTargetGroupMemberObject()
	 */
	@Override
	public TargetGroupMember getTargetGroupMemberObject()
	{
		return new TargetGroupMember();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserObject()
	 */
	@Override
	public User getUserObject()
	{
		return new User();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserGroupObject()
	 */
	@Override
	public UserGroup getUserGroupObject()
	{
		return new UserGroup();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getUserGroupMemberObject()
	 */
	@Override
	public UserGroupMember getUserGroupMemberObject()
	{
		return new UserGroupMember();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobCallHomeObject()
	 */
	@Override
	public JobCallHome getJobCallHomeObject()
	{
		return new JobCallHome();
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#transferDatatypes(de.lorvarel.names.datatypes.JobDone, de.lorvarel.names.datatypes.JobFailed, de.lorvarel.names.datatypes.JobPending, de.lorvarel.names.datatypes.JobOutdated)
	 */
	@Override
	public void transferDatatypes(
		final JobDone jobDone,
		final JobFailed jobFailed,
		final JobPending jobPending,
		final JobOutdated jobOutdated)
	{
		// intentionally empty
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.names.webservice.WebServiceIf#getJobOpenObject()
	 */
	@Override
	public JobOpen getJobOpenObject()
	{
		return new JobOpen();
	}
	
	@Override
	public void setCcuSerialNumber(final long targetId, final String serialnumber) throws SoapFault
	{
		try
		{
			// Runs the serial number setter on the calling thread; any exception, including one
			// for an unknown target, is wrapped in a SoapFault.
			final TargetIf permTarget = this.targetService.getTargetById(targetId);
			final Device device = this.deviceManager.getDevice(permTarget.getDeviceId());
			new CcuSerialNumberSetter(this.deviceManager, permTarget, device, serialnumber).run();
		}
		catch (final Exception e)
		{
			throw new SoapFault(e);
		}
	}
	
	@Override
	public void resetConnection(final long ccuId) throws SoapFault
	{
		// The given id is used as the device id when looking up the device to disconnect.
		this.deviceManager.disconnect(this.deviceManager.getDevice(ccuId));
	}
	@Autowired
	private CdrDownload cdrDownload;
	@Autowired
	private CdrDao cdrDao;
		
	
	@Override
	public List<Trace> getTraceFileList(User user, long targetId) {
		List<Trace> lst_trace = new LinkedList<Trace>();
		
		// Trace ids are numbered from 1 in listing order, so they are positions in this listing,
		// not stable identifiers.
		int trace_id = 1;
		TargetIf target = targetService.getTargetById(targetId);
		for (String fileName : targetService.getTraceFilenames(target)) {
			// File names are parsed as numbers, e.g. "00042" becomes 42; a name that is not
			// numeric throws NumberFormatException.
			int trace_nr = Integer.parseInt(fileName);
			lst_trace.add( new Trace(trace_id++, targetId, trace_nr) );
		}
		
		return lst_trace;
	}
	

	@Override
	public boolean deleteTraceFile(User user, long targetId, int fileName) {
		// An invalid number gives false before the target is looked up.
		String trace = getTraceFilename(fileName);
		if (trace == null) {
			return false;
			
		} else {
			TargetIf target = targetService.getTargetById(targetId);
			targetService.deleteTrace(target, trace);
			return true;
		}
	}

	
	private String getTraceFilename(int trace_id) {
		// Valid numbers are 0 to 99999, the range of five digits; -1 and 100000 both give null.
		if (!(trace_id >= 0) || trace_id >= Math.pow(10, 5)) {
			LOGGER.debug("Trace file number {} is not valid", trace_id);
			return null;	// error, invalid number
		}
		String trace_nr = trace_id + "";
		// pad with leading zeros to five digits
		int leadingZeros = 5 - trace_nr.length();
		// Pads with leading zeros to five digits, e.g. 42 becomes "00042" and 12345 stays as it
		// is.
		for (int i = 0; i < leadingZeros; i++) {
			trace_nr = "0" + trace_nr;
		}
		return trace_nr;
	}

	
	@Override
	public byte[] getCdrData(User user, long id, Date fromDate, Date toDate, boolean isTargetId) {
		byte[] cdrData = null; 
		try {
			
			TargetIf target  = null;
			TargetGroupIf targetGroup = null;
			// The flag selects whether the id is a target or a target group; either one missing
			// gives null.
			if (isTargetId) {
				LOGGER.debug("Fetching CDRs for single target");
				target = targetService.getTargetById(id);
				if (target == null) {
					LOGGER.debug("No target found for ID: {}", id);
				} else {
					cdrData = cdrDownload.getCdrData(target, fromDate, toDate);
				}
			} else {
				LOGGER.debug("Fetching CDRs for target group");
				targetGroup = targetService.getTargetGroupById(id);
				if (targetGroup == null) {
					LOGGER.debug("No target group found for ID: {}", id);
				} else {
					cdrData = cdrDownload.getCdrData(targetGroup, fromDate, toDate);
				}
			}	
		} catch (IOException e) {
			LOGGER.error("Error while exporting CDR records", e);
			cdrData = null;
		}
		return cdrData;
	}
	
	
	@Override
	public byte[] getCdrDataFromList(User user, List<Target> targets, Date fromDate, Date toDate) {
		List<TargetIf> listTargetCdr = new LinkedList<TargetIf>();
		
		// Each DTO is resolved to its stored target by id before the combined export is built.
		for (Target target : targets) {
			long id = target.getId();
			listTargetCdr.add(targetService.getTargetById(id));
		}
		
		try {
			return cdrDownload.getCdrData(listTargetCdr, fromDate, toDate);
		} catch (IOException e) {
			LOGGER.error("Error while exporting CDR records", e);
			return null;
		}
	}
	
	
	@Override
	public CdrInfo getCdrInfo(User user, long targetId) {
		// An unknown target throws IllegalArgumentException rather than giving null.
		TargetIf target = targetService.getTargetById(targetId);
		if (target == null) {
			throw new IllegalArgumentException("No target found for ID [" + targetId + "]");
		}
		
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		CdrInfo result = cdrDao.getCdrInfo(targetEntity);
		
		LOGGER.debug("Returning [{}]", result);
		return result;
	}
	
	
	@Override
	public List<FirmwareUpdate> getFirmwareUpdates(User user) {
		// Gives null when the service returns null; otherwise a list with one DTO per stored
		// image.
		List<FirmwareImageEntity> listUpdate = fileImageService.getFirmwareImages();
		if (listUpdate != null) {
			List<FirmwareUpdate> listFw = new LinkedList<FirmwareUpdate>();
			for (FirmwareImageEntity updateEntity : listUpdate) {
				listFw.add(new FirmwareUpdate(updateEntity));
			}
			return listFw;
		}
		return null;
	}
	
	
	@Override
	public FirmwareUpdate getFirmwareUpdateById(User user, long id) {
		FirmwareImageEntity firmImage = fileImageService.getFirmwareImageById(id);
		if (firmImage == null) {
			LOGGER.debug("No FirmwareImage found for ID: {}", id);
			return null;
		} else {
			return new FirmwareUpdate(firmImage);
		}
	}
	

	@Override
	public long insertFirmwareUpdate(User user, String filename, String description, byte[] data) {
		LOGGER.debug("Creating new Firmwareimage");		
		// Returns the id of the new image.
		FirmwareImageEntity newFirmwareImage = fileImageService.saveFirmwareImage(filename, description, data);
		LOGGER.debug("Created");
		return newFirmwareImage.getId();
	}
	
	
	@Override
	@Deprecated
	public boolean deleteJobsByFileRef(User user, long fileRef) {
		// Removes the firmware image with this id and reports the service's result; an unknown id
		// gives false.
		FirmwareImageEntity deleteFirmwareImage = fileImageService.getFirmwareImageById(fileRef);
		if (deleteFirmwareImage == null) {
			LOGGER.debug("No Firmwareimage found for ID: {}", fileRef);
			return false;
		} else {
			return fileImageService.removeFirmwareImage(deleteFirmwareImage);
		}
	}
	
	
	@Override
	public List<Moh> getMOHs(User user) {
		// Same null-versus-list rule as getFirmwareUpdates.
		List<MusicOnHoldEntity> listMOH = fileImageService.getMohImages();
		if (listMOH != null) {
			List<Moh> listWsMOH = new LinkedList<Moh>();
			for (MusicOnHoldEntity mohEntity : listMOH) {
				listWsMOH.add(new Moh(mohEntity));
			}
			return listWsMOH;
		}
		return null;
	}
	
	
	@Override
	public long insertMOH(User user, String filename, String description, String mohKey, byte[] data) {
		// Result codes: -1 unsupported audio, -2 any IO error including an existing file, 0 when
		// the service returned no entity, otherwise the new id.
		MusicOnHoldEntity musicOnHoldEntity;
		try {
			musicOnHoldEntity = fileImageService.createMusicOnHold(filename, description, mohKey, data);
			
		} catch (UnsupportedAudioFileException e) {
			LOGGER.error("Error while parsing uploaded MoH file", e);
			return -1;
			
		} catch (IOException e) {
			// An existing file is only logged at warn level, other IO errors at error level; both
			// give -2.
			if (e instanceof FileAlreadyExistsException) {
				LOGGER.warn(e.getMessage());
				return -2;
			} else {
				LOGGER.error("IO Error while saving uploaded MoH file", e);
				return -2;
			}
			
		}
		if (musicOnHoldEntity == null) {
			return 0;
		} else {
			return musicOnHoldEntity.getId();
		}
	}
	
	
	@Override
	public long deleteMoh(User user, long id) {
		try {
			// Returns 0 after removal and 1 for any exception during lookup or removal.
			MusicOnHoldEntity musicOnHold = fileImageService.getMohImageById(id);
			fileImageService.removeMusicOnHold(musicOnHold);
			return 0;
		} catch (Exception e) {
			return 1;
		}
	}
	
	
	@Override
	public List<JobCallHome> getJobsCallHome(User user) {
		// Gives null when the service returns null; otherwise every call-home job wrapped as a
		// JobCallHome.
		List<Job> listJob = callHomeJobService.getCallHomeJobs();
		if (listJob != null) {
			LOGGER.debug("Found {} CallHomeJobs", listJob.size());
			List<JobCallHome> listWs = new LinkedList<JobCallHome>();
			for (Job job : listJob) {
				listWs.add(new JobCallHome(job));
			}
			return listWs;
		} else {
			LOGGER.debug("No CallHomeJobs found");
			return null;
		}
	}

	
}
