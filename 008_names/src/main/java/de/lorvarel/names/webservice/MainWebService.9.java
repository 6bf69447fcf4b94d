package de.lorvarel.names.webservice;
import de.lorvarel.names.WebServiceDebugAspect;
import de.lorvarel.names.access.AuthorizationException;
import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.SessionAspect;
import de.lorvarel.names.access.UserGroupIf;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.crypto.ssl.SSLContextInformation;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.datatypes.RoleObject;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.datatypes.UserGroup;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * SOAP endpoint that passes calls to the user and SSL context services and converts roles to
 * RoleObject.
 */
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
@Component
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);

	@Autowired
	private UserServiceIf userService;

	@Autowired
	private SSLContextService sslContextManager;

	@Override
	public SSLContextInformation getSSLContextInformation(User sessionUser, long contextId) throws SoapFault {
		// Every failure is wrapped in a SoapFault; the cause is logged only at debug level.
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
			// The context is read again after the change so the caller gets its state after the
			// key pair was added.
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
			sslContextManager.deleteEntry(contextId, alias);
			return sslContextManager.getContextInformation(contextId);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public List<RoleObject> getRoles(User sessionUser) {
		List<RoleObject> roles = new LinkedList<RoleObject>();
		List<Role> dbRoles = userService.getRoles();
		// An empty role table is reported as null, not an empty list, so callers must check for
		// null before iterating.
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
		// Throws NullPointerException if user is null; an unknown ID or an empty role set gives
		// null.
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
		// Throws NullPointerException if group is null; an unknown ID or an empty role set gives
		// null.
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
		Role role = userService.getRole(id);
		if (role == null) {
			LOGGER.debug("No role found for ID {}", id);
			return null;
		}
		return new RoleObject(role);
	}

	@Override
	public long createRole(User sessionUser, RoleObject dummyRole) {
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
		// Returns -1 both for a null argument and when createRole throws; the exception is only
		// logged at debug level.
		return (role != null) ? role.getId() : -1;
	}

	@Override
	public int updateRole(User sessionUser, RoleObject dummyRole) {
		Role role = userService.getRole(dummyRole.getId());
		if (role == null) {
			LOGGER.debug("No role found for ID {}", dummyRole.getId());
			return -1;
		}
		// Only the description is written; the stored name is kept. Success is reported as 1,
		// unlike the 0 of deleteRole.
		userService.setRoleDescription(role, dummyRole.getDescription());
		return 1;
	}

	@Override
	public int deleteRole(User sessionUser, long id) {
		Role role = userService.getRole(id);
		if (role == null) {
			LOGGER.debug("No role found for ID {}", id);
			return -1;
		}
		userService.removeRole(role);
		return 0;
	}

	/**
	 * Result codes are -1 for an unknown role, -2 for an AuthorizationException and 0 on success.
	 * Any other exception is not caught and reaches the caller.
	 */
	@Override
	public int addRightToRole(User sessionUser, long roleId, int userRight) {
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
		// Goes through the int value so both entry points share one lookup and one set of result
		// codes.
		return addRightToRole(sessionUser, roleId, userRight.getValue());
	}

	@Override
	public int removeRightFromRole(User sessionUser, long roleId, int userRight) {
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
	
}
