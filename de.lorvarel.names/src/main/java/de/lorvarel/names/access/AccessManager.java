package de.lorvarel.names.access;

import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.datatypes.UserPermission;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This class provides access control for methods and method/instance/parameter combinations.
 * It is backed up by an in-memory cache which is loaded on startup of the application from the
 * RestrictionDao.
 * 
 */
@Component
public class AccessManager {

	// Special Object case to indicate no parameter, since null is usually allowed/valid as a parameter
	public static final Object NO_PARAM = new Object();

	// Accounting logger name
	public static final String ACCOUNTING_LOGGER = "accounting";

	// The general logger
	private static final Logger LOGGER = LoggerFactory.getLogger(AccessManager.class);

	// Keeps track of the loggers created for accounting purposes. 
	private static final Map<String, Logger> accountingLoggers = new HashMap<String, Logger>();

	// The in-memory cache containing the restriction list
	private final Map<String, AccessRestriction> restrictionCache = new HashMap<String, AccessRestriction>();

	// Element of the enum to restriction cache
	private final Map<UserRightEnum, Set<AccessRestriction>> enumToRestriction = new HashMap<UserRightEnum, Set<AccessRestriction>>();

	// The restriction DAO
	@Autowired
	private RestrictionDao restrictionDao;

	// The session cache
	@Autowired
	private SessionCache sessionCache;

	// The user service
	@Autowired
	private UserServiceIf userService;

	/**
	 * Checks whether the current session is allowed to execute the given method in the given instance, possibly with the
	 * given parameter
	 * 
	 * @param instance
	 *            Instance of the called method (null if no instance involved)
	 * @param method
	 *            Instance method
	 * @param param
	 *            Parameter (NO_PARAM if none)
	 * @throws AccessDeniedException
	 *             If access is denied
	 */
	public void checkAccess(Object instance, Method method, Object param) throws AccessDeniedException {
		String signature = method.toGenericString();
		LOGGER.trace("checkAccess({}, {}, {}) called (signature = {})", instance, method, param, signature);
		
		// Check for restrictions on the given method
		AccessRestriction requiredRestriction = restrictionCache.get(signature);
		if (requiredRestriction == null)
			// No restriction applies
			return;
		
		// Get the session
		Session session = sessionCache.getSession();
		if (session == null) {
			throw new AuthorizationException("Access violation on " + signature + " (no session)");
		}
		if (session instanceof SystemSession) {
			// Unrestricted real system access - no need to check
			LOGGER.trace("Unrestricted system access to {}", signature);
			return;
		}
		
		LOGGER.trace("Checking access to method {}", signature);
		UserIf user = session.getUser();
		
		// Special case - a user has always access to his own entity (assumes UserEntity hierarchy)
		if (instance != null && instance instanceof UserEntity && ((UserEntity)instance).getId().equals(user.getId())) {
			// Current user accesses his own entity - allow it
			return;
		}
		
		// Invalidate the session in the cache - it will be set again if access was ok
		sessionCache.clear();
		
		// Take off password and keystore parameters so they do not get printed
		if (signature.toUpperCase().contains("PASSWORD") || signature.toUpperCase().contains("KEYSTORE")) {
			param = NO_PARAM;
			LOGGER.debug("Suppressing parameter logging for {}", signature);
		}
		String accountingMessage = getAccountingMessage(instance, requiredRestriction, param);
		
		// Get user's permissions (restrictions) list
		Set<AccessRestriction> userRestrictions = user.getPermissions();
		if (userRestrictions == null || userRestrictions.isEmpty()) {
			// No permissions => intruder
			if (accountingMessage != null)
				getAccountingLogger(signature).info("Access DENIED for {}, Action: {}", user.getAccountingName(), accountingMessage);
			sessionCache.invalidateSession();
			throw new AuthorizationException(user, "Access violation on " + signature);
		}
		
		// Check against restriction cache
		Set<AccessRestriction> userRestrictionsExpanded = new HashSet<AccessRestriction>();
		userRestrictionsExpanded.addAll(userRestrictions);
		for (AccessRestriction rest : userRestrictions) {
			UserRightEnum mapping = rest.getMapping();
			// Check for implict restrictions (e.g. if domain.edit is contained, domain.view may be granted)
			Set<UserRightEnum> implicitRights = UserPermission.getImplicitRights(mapping);
			for (UserRightEnum implicit : implicitRights) {
				Set<AccessRestriction> implied = toRestriction(implicit);
				if (implied != null)
					userRestrictionsExpanded.addAll(implied);
			}
		}
		
		if (!userRestrictionsExpanded.contains(requiredRestriction))
		{
			if (accountingMessage != null)
				getAccountingLogger(signature).info("Access DENIED for {}, Action: {}", user.getAccountingName(), accountingMessage);
			sessionCache.invalidateSession();
			throw new AuthorizationException(user, "Access violation on " + signature);
		}
		
		// Access granted
		if (accountingMessage != null)
			getAccountingLogger(signature).info("Access GRANTED for {}, Action: {}", user.getAccountingName(), accountingMessage);
		sessionCache.setSession(session);
	}
	
	/**
	 * Checks whether the message described by the given properties is allowed to execute the given method
	 * @param messageProperties
	 * 		The message properties
	 * @param methodSignature
	 * 		A string describing the method that should be executed
	 * @throws AuthorizationException 
	 * 		If any properties are missing or invalid
	 * @throws AccessDeniedException
	 * 		If the user associated with the message is not allowed to execute the method
	 */
	public void checkAccess(Map<String, Object> messageProperties, String methodSignature) {
		AccessRestriction requiredRestriction = restrictionCache.get(methodSignature);
		if (requiredRestriction == null) return;
		Object principalTypeO = messageProperties.get("PrincipalType");
		if (!(principalTypeO instanceof String))
			throw new AuthorizationException("Could not get valid principal type");
		String principalType = (String)principalTypeO;
		if (!principalType.equals(UserPrincipal.class.getSimpleName()))
			throw new AuthorizationException("Invalid principal type");
		Object principalNameO = messageProperties.get("PrincipalName");
		if (!(principalNameO instanceof String))
			throw new AuthorizationException("Could not get valid principal name");
		String principalName = (String)principalNameO;
		UserIf user = userService.getUserByName(principalName);
		if (user == null)
			throw new AuthorizationException("Invalid user data");
		// Get user's permissions (restrictions) list
		Set<AccessRestriction> userRestrictions = user.getPermissions();
		if (userRestrictions == null || userRestrictions.isEmpty()) {
			// No permissions => intruder
			throw new AccessDeniedException(user);
		}
		
		// Check against restriction cache
		Set<AccessRestriction> userRestrictionsExpanded = new HashSet<AccessRestriction>();
		userRestrictionsExpanded.addAll(userRestrictions);
		for (AccessRestriction rest : userRestrictions) {
			UserRightEnum mapping = rest.getMapping();
			// Check for implicit restrictions (e.g. if domain.edit is contained, domain.view may be granted)
			Set<UserRightEnum> implicitRights = UserPermission.getImplicitRights(mapping);
			for (UserRightEnum implicit : implicitRights) {
				Set<AccessRestriction> implied = toRestriction(implicit);
				if (implied != null)
					userRestrictionsExpanded.addAll(implied);
			}
		}
		if (!userRestrictionsExpanded.contains(requiredRestriction)) {
			throw new AccessDeniedException(user);
		}
		
	}

	@PostConstruct
	public void initializeRestrictionList() {
		List<AccessRestriction> restrictions = restrictionDao.find();
		if (restrictions == null || restrictions.isEmpty()) {
			throw new IllegalStateException("Database does not contain restrictions - please check database integrity");
		}
		for (AccessRestriction restr : restrictions) {
			LOGGER.trace("AccessRestriction {}", restr);
			restrictionCache.put(restr.getMethodSignature(), restr);
			Set<AccessRestriction> restrictionsSet = enumToRestriction.get(restr.getMapping());
			if (restrictionsSet == null) {
				restrictionsSet = new HashSet<AccessRestriction>();
				enumToRestriction.put(restr.getMapping(), restrictionsSet);
			}
			restrictionsSet.add(restr);
		}
		LOGGER.debug("Restriction cache ready: loaded {} restrictions", restrictionCache.size());
	}

	public Set<AccessRestriction> toRestriction(UserRightEnum userRightEnum) {
		return enumToRestriction.get(userRightEnum);
	}

	/**
	 * Provides a logger for accounting use associated to a domain class, based on the given method signature
	 * @param methodSignature
	 * @return Accounting logger (if method signature is not in the format for domain methods, the general logger)
	 */
	private Logger getAccountingLogger(String methodSignature) {
		String[] signatureParts = methodSignature.split(" throws ")[0].split(" ");
		String[] qualifiedNameParts = signatureParts[signatureParts.length - 1].split("\\.");
		if (qualifiedNameParts.length < 4)
			return LOGGER;
		String loggerName = ACCOUNTING_LOGGER + "." + qualifiedNameParts[3];
		synchronized(accountingLoggers) {
			Logger logger = accountingLoggers.get(loggerName);
			if (logger == null) {
				logger = LoggerFactory.getLogger(loggerName);
				accountingLoggers.put(loggerName, logger);
			}
			return logger;
		}
	}
	
	/**
	 * Provides a login accounting logger
	 * @return Logger
	 */
	private Logger getLoginLogger() {
		String loggerName = ACCOUNTING_LOGGER + ".login";
		synchronized(accountingLoggers) {
			Logger logger = accountingLoggers.get(loggerName);
			if (logger == null) {
				logger = LoggerFactory.getLogger(loggerName);
				accountingLoggers.put(loggerName, logger);
			}
			return logger;
		}
	}
	
	/**
	 * Logs a domain object creation and provides an info string for the entity
	 * @param method The method call that led to creation
	 * @param object The object created
	 */
	public void logCreation(Method method, Object object) {
		String methodSignature = method.toGenericString();
		// Note: we assume that the creator of the entity is the current user
		UserIf user = sessionCache.getSession().getUser();
		if (user != null) // we might have been called during DB initialization, where no user is logged in
			getAccountingLogger(methodSignature).info("{} created {}", user.getAccountingName(), object);
	}

	/**
	 * Logs a login of a user for accounting purposes
	 * @param loginName Name provided during login
	 * @param success Login success or not
	 * @param message Message from authentication backend
	 */
	public void logLogin(String loginName, boolean success, String message) {
		loginName = loginName == null ? "no user name" : loginName;
		message = message == null ? "no message" : message; 
		if (success) {
			getLoginLogger().info("User with name '{}' logged in", loginName);
		} else {
			getLoginLogger().info("User with name '{}' tried to log in, but access was denied - message: {}", loginName, message);
		}
	}

	/**
	 * Generates an accounting message for an accounting relevant operation
	 * Returns null if the current operation is not accounting relevant
	 * @param instance The instance of the entity (for callDomainObjectMethod etc.), may be null for entity level calls
	 * @param requiredRestriction The restriction being checked
	 * @param param The parameter specified for the method. Unless it is NO_PARAM, it gets included in the message.
	 * 			If the parameter is a two-element object array, it is interpreted as "TO" value for add-style operations and "FROM" values
	 * 			for remove-style operations.
	 * @return The message
	 */
	private String getAccountingMessage(Object instance, AccessRestriction requiredRestriction, Object param) {
		String accountingMessage = requiredRestriction.getAccountingMessage();
		if (accountingMessage == null || accountingMessage.isEmpty()) {
			return null;
		}
		if (instance != null) {
			accountingMessage += " ON " + instance.toString();
		}
		if (param != NO_PARAM) {
			if (param instanceof Object[] && ((Object[])param).length == 2) {
				if (requiredRestriction.getMethodSignature().toUpperCase().contains("ADD")) {
					accountingMessage += " " + ((Object[])param)[1] + " TO " + ((Object[])param)[0];
				}
				else if (requiredRestriction.getMethodSignature().toUpperCase().contains("REMOVE")) {
					accountingMessage += " " + ((Object[])param)[1] + " FROM " + ((Object[])param)[0];
				}
				else {
					accountingMessage += " VALUE " + Arrays.toString((Object[])param);
				}
			} else {
				if (param == null) {
					accountingMessage += " VALUE {null}";
				} else {
					if (param instanceof String && ((String)param).isEmpty()) {
						param = "{empty}";
					}
					accountingMessage += " VALUE " + param;
				}
			}
		}
		return accountingMessage;
	}

}
