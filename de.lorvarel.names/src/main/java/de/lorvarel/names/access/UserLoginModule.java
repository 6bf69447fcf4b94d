/*
 * Authenticates a user name and password for JAAS in the LoginModule call order. initialize takes
 * the subject, the callback handler and four services from the options map under the key
 * constants. login asks the handler for name and password, enforces the online user limit, then
 * checks the password and the active flag. commit adds a principal wrapping the found user to the
 * subject, and abort and logout remove it. loginSucceeded, username, userProxy and principals
 * carry state across these calls, and clearData resets them.
 */
package de.lorvarel.names.access;

import de.lorvarel.names.Names;
import de.lorvarel.names.settings.GeneralSettingsService;

import java.io.IOException;
import java.security.Principal;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserLoginModule implements LoginModule {
	public static final String DEVICE_CONNECTION_PROPERTY = UserLoginModule.class.getName()
			+ ".deviceConnection";

	public static final String USER_SERVICE_KEY = "de.lorvarel.names.access.UserServiceIf";
	public static final String SESSION_CACHE_KEY = "de.lorvarel.names.access.SessionCache";
	public static final String ACCESS_MANAGER_KEY = "de.lorvarel.names.access.AccessManager";
	public static final String GENERAL_SETTINGS_SERVICE_KEY = "de.lorvarel.names.settings.GeneralSettingsService";
	private static final Logger LOGGER = LoggerFactory.getLogger(UserLoginModule.class);

	private Subject subject;
	private CallbackHandler callbackHandler;

	private UserServiceIf userService;
	private SessionCache sessionCache;
	private AccessManager accessManager;
	private GeneralSettingsService generalSettingsService;
	private String username;
	private boolean loginSucceeded = false;
	private UserIf userProxy;

	private final Set<Principal> principals = new HashSet<Principal>();

	@Override
	public void initialize(
			final Subject subject,
			final CallbackHandler callbackHandler,
			final Map<String, ?> sharedState,
			final Map<String, ?> options) {
		this.subject = subject;
		this.callbackHandler = callbackHandler;
		// Each service must be present in options under its key; a missing entry leaves the field
		// null, and login dereferences it later.
		userService = (UserServiceIf) options.get(USER_SERVICE_KEY);
		sessionCache = (SessionCache) options.get(SESSION_CACHE_KEY);
		accessManager = (AccessManager) options.get(ACCESS_MANAGER_KEY);
		generalSettingsService = (GeneralSettingsService) options
				.get(GENERAL_SETTINGS_SERVICE_KEY);
	}

	@Override
	public boolean login() throws LoginException {
		final Callback[] callbacks = new Callback[4];
		callbacks[0] = new NameCallback("user");
		callbacks[1] = new PasswordCallback("password", false);
		try {
			callbackHandler.handle(callbacks);
		} catch (final IOException | UnsupportedCallbackException e) {
			throw (LoginException) new LoginException().initCause(e);
		}

		username = ((NameCallback) callbacks[0]).getName();
		// Without a licence the entered name is discarded, so every login is checked against the
		// account with this fixed name.
		if (!Names.isLicenced()) {
			username = "names";
		}
		if (username == null) {
			throw new FailedLoginException("user name is null");
		}

		// The limit is checked before the credentials: with a maximum of 5 and 5 users online, the
		// attempt is logged as denied and refused with an unchecked SecurityException rather than
		// a LoginException.
		if (sessionCache.getOnlineUsers().size() >= generalSettingsService.getMaxUsers()) {
			accessManager.logLogin(username, false, "Maximum user count ["
					+ generalSettingsService.getMaxUsers()
					+ "] reached: login denied");
			throw new SecurityException("Maximum user count reached.");
		}

		// An unknown name returns false, which JAAS treats as this module being ignored, and the
		// password is never read.
		if ((userProxy = userService.getUserByName(username)) == null) {
			return false;
		}

		char[] password = ((PasswordCallback) callbacks[1]).getPassword();
		((PasswordCallback) callbacks[1]).clearPassword();
		// A missing password becomes an empty array, so the check and the wipe below need no null
		// case.
		if (password == null) {
			password = new char[0];
		}
		try {
			// A wrong password and an inactive account raise the same message, and the finally
			// block zeroes the array whether the check passes or throws.
			if (userProxy == null || !userProxy.checkPassword(password) || !userProxy.isActive()) {
				throw new SecurityException("Invalid login.");
			}
		} finally {
			// wipe the password copy from memory
			for (int i = 0; i < password.length; i++) {
				password[i] = '\0';
			}
		}

		loginSucceeded = true;
		return true;
	}

	@Override
	public boolean commit() throws LoginException {
		if (loginSucceeded) {
			LOGGER.info("Login by {} succeeded.", username);
			principals.add(new UserPrincipal(userProxy));
			subject.getPrincipals().addAll(principals);
			return true;
		}
		clearData();
		return false;
	}

	@Override
	public boolean abort() throws LoginException {
		// Reports true only if login had succeeded, after removing any principals added by commit
		// and resetting all state.
		final boolean succeeded = loginSucceeded;
		subject.getPrincipals().removeAll(principals);
		clearData();
		if (succeeded) {
			return true;
		}
		return false;
	}

	@Override
	public boolean logout() throws LoginException {
		if (loginSucceeded) {
			subject.getPrincipals().removeAll(principals);
			clearData();
			return true;
		}
		return false;
	}

	private void clearData() {
		username = null;
		userProxy = null;
		principals.clear();
		loginSucceeded = false;
	}
}
