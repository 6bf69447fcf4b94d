/*
 * Authenticates devices as a JAAS LoginModule. initialize takes a security level and the
 * DeviceManager from the options. login gathers the name, password, address and broker connection
 * through four callbacks, finds or creates the device, then sets or checks its password and
 * records the address and connection on it. commit adds the device to the subject's principals;
 * abort and logout remove it again. User names without the device prefix make login return false,
 * so other modules decide.
 */
package de.lorvarel.names.devicemanager;

import java.io.IOException;
import java.net.InetAddress;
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
import javax.security.auth.login.AccountNotFoundException;
import javax.security.auth.login.CredentialNotFoundException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.activemq.broker.Connection;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceLoginModule implements LoginModule {

	/**
	 * The option value must be a Byte; a missing value or any other type gives level 0.
	 */
	public static final String SECURITY_LEVEL_KEY = "de.lorvarel.names.devicemanager.DeviceLoginModule.securityLevel";
	public static final String DEVICE_MANAGER_KEY = "de.lorvarel.names.devicemanager.DeviceManager";

	public static final String DEVICE_CONNECTION_PROPERTY = DeviceLoginModule.class.getName() + ".deviceConnection";

	/**
	 * Matched case-sensitively with startsWith, and the rest of the name is the device id:
	 * "DEVICE%3aabc" gives "abc".
	 */
	private static final String DEVICE_USERNAME_PREFIX = "DEVICE%3a";

	private static final Logger LOGGER = LoggerFactory
			.getLogger(DeviceLoginModule.class);

	private Subject subject;
	private CallbackHandler callbackHandler;
	/**
	 * At 0, unknown devices are created and passwordless devices take the given password. At 1 or
	 * above, unknown devices are rejected. At 2 or above, devices without a password are also
	 * rejected.
	 */
	private byte securityLevel;
	private String username;
	private Device device;
	private boolean loginSucceeded = false;
	private DeviceManager deviceManager;

	/**
	 * Holds what commit added, so that abort and logout remove only these principals from the
	 * subject.
	 */
	private final Set<Principal> principals = new HashSet<Principal>();

	public DeviceLoginModule() {
	}

	@Override
	public void initialize(Subject subject,
			CallbackHandler callbackHandler, Map<String, ?> sharedState,
			Map<String, ?> options) {

		this.subject = subject;
		this.callbackHandler = callbackHandler;
		Object securityLevelValue = options.get(SECURITY_LEVEL_KEY);
		if (securityLevelValue instanceof Byte) {
			securityLevel = ((Byte) securityLevelValue).byteValue();
		} else {
			securityLevel = 0;
		}
		Object deviceManagerValue = options.get(DEVICE_MANAGER_KEY);
		if (deviceManagerValue instanceof DeviceManager) {
			this.deviceManager = (DeviceManager) deviceManagerValue;
		} else {
			// The login configuration must supply a DeviceManager under DEVICE_MANAGER_KEY, or
			// initialize fails.
			throw new IllegalStateException("Could not get DeviceManager");
		}
	}

	@Override
	public boolean login() throws LoginException {
		Callback[] callbacks = new Callback[4];
		callbacks[0] = new NameCallback("user");
		callbacks[1] = new PasswordCallback("password", false);
		callbacks[2] = new DeviceAddressCallback();
		callbacks[3] = new DeviceConnectionCallback();

		try {
			// The handler must support all four callbacks, including the two device-specific ones;
			// otherwise UnsupportedCallbackException is wrapped in a LoginException.
			callbackHandler.handle(callbacks);
		} catch (IOException | UnsupportedCallbackException e) {
			throw (LoginException) new LoginException().initCause(e);
		}

		username = ((NameCallback)callbacks[0]).getName();
		// getPassword returns a copy, so clearing the callback leaves this array usable. A null
		// password becomes an empty array, which is then set or checked like any other.
		char[] password = ((PasswordCallback)callbacks[1]).getPassword();
		((PasswordCallback)callbacks[1]).clearPassword();
		if (password == null) {
			password = new char[0];
		}

		try {
			if (username == null) {
				throw new FailedLoginException("user name is null");
			}
			if (!username.startsWith(DEVICE_USERNAME_PREFIX)) {
				LOGGER.debug("Ignoring non-device username {}", username);
				// Returning false tells JAAS to ignore this module for this login.
				return false;
			}
			String deviceId = username.substring(DEVICE_USERNAME_PREFIX
					.length());
			device = deviceManager.getDevice(deviceId);
			if (device == null) {
				if (securityLevel > 0) {
					throw new AccountNotFoundException();
				}
				device = deviceManager.createDevice(deviceId);
			}
			if (!device.hasPassword()) {
				if (securityLevel > 1) {
					throw new CredentialNotFoundException();
				}
				// A first login at level 0 or 1 sets whatever password was sent, even an empty
				// one, and later logins must match it.
				device.setPassword(password);
			} else {
				// A mismatch throws FailedLoginException out of login, leaving loginSucceeded
				// false.
				device.checkPassword(password);
			}
		} finally {
			// Zeroing here also covers the paths that throw or return before the device methods
			// zero the array.
			for (int i = 0; i < password.length; i++) {
				password[i] = '\0';
			}
		}

		InetAddress address = ((DeviceAddressCallback)callbacks[2]).getAddress();
		// Address and connection are recorded only after authentication has passed.
		device.setAddress(address);
		Connection connection = ((DeviceConnectionCallback)callbacks[3]).getConnection();
		// Puts the broker connection in the device's properties, where other code can fetch it
		// with getProperty.
		device.setProperty(DEVICE_CONNECTION_PROPERTY, connection);
		loginSucceeded = true;
		return true;
	}

	@Override
	public boolean commit() throws LoginException {
		if (loginSucceeded) {
			LOGGER.info("Login by {} succeeded.", username);
			principals.add(device);
			subject.getPrincipals().addAll(principals);
			return true;
		} else {
			// An ignored or failed login leaves nothing to commit, so the state is cleared and
			// false is returned.
			clearData();
			return false;
		}
	}

	@Override
	public boolean abort() throws LoginException {
		// clearData() resets the flag, so remember it first
		boolean succeeded = loginSucceeded;
		// Runs even when commit never ran; removing the empty set then changes nothing.
		subject.getPrincipals().removeAll(principals);
		clearData();
		if (succeeded) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean logout() throws LoginException {
		if (loginSucceeded) {
			// username is non-null here, because loginSucceeded is set only after the name passed
			// the prefix check.
			String deviceId = username.substring(DEVICE_USERNAME_PREFIX
					.length());
			deviceManager.logout(deviceId);
			subject.getPrincipals().removeAll(principals);
			clearData();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Resets the user name, the principals and the flag, but leaves the device field as it is.
	 */
	private void clearData() {
		username = null;
		principals.clear();
		loginSucceeded = false;
	}
}
