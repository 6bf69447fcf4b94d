/*
 * Lets in-process code log in as the system user with a one-time key instead of a stored password.
 * getKey issues a random key that stays valid for five seconds; login accepts only the user name
 * Names.System with a password equal to a still valid key, and consumes that key. commit adds a
 * UserPrincipal for the user to the subject, while abort and logout remove it again. For any other
 * user name the module marks itself ignored and its phase methods return false.
 */
package de.lorvarel.names.messaging;

import java.io.IOException;
import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import org.apache.activemq.jaas.UserPrincipal;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemLoginModule implements LoginModule {

    /** The username by which this module is authorized. */
    public static final String SYSTEM_LOGIN_USERNAME = "Names.System";

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemLoginModule.class);
    /**
     * Keys issued by getKey and not yet used or expired; shared by all module instances and
     * synchronized because the timer thread also removes entries.
     */
    private static final Set<String> KEYMAP = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Lifetime of a key in milliseconds.
     */
    private static final long KEYMAP_EXPIRY_TIME = 5000;
    /**
     * Daemon timer, so pending expiry tasks do not keep the JVM alive.
     */
    private static final Timer KEYMAP_EXPIRY_TIMER = new Timer(true);

    private Subject subject;
    private CallbackHandler callbackHandler;
    private String username;


    /** Set to true if the login is not for the system user, so this module is ignored. */
    private boolean ignore = false;
    /** Flag whether login succeeded or not. */
    private boolean loginSucceeded = false;
    /** The {@link Principal}s of this {@link LoginModule}. */
    private final Set<Principal> principals = new HashSet<Principal>();



    /**
     * Each call yields a fresh UUID string and schedules its removal, so an unused key stops
     * working after KEYMAP_EXPIRY_TIME.
     */
    public static String getKey() {
        final String key = UUID.randomUUID().toString();
        KEYMAP.add(key);
        KEYMAP_EXPIRY_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                KEYMAP.remove(key);
            }
        },
        KEYMAP_EXPIRY_TIME);

        return key;
    }

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState,
            Map<String, ?> options) {

        this.subject = subject;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public boolean login() throws LoginException {
        final Callback callbacks[] = new Callback[2];
        callbacks[0] = new NameCallback("user");
        callbacks[1] = new PasswordCallback("password", false);
        try {
            callbackHandler.handle(callbacks);
        } catch (IOException | UnsupportedCallbackException e) {
            throw (LoginException) (new LoginException().initCause(e));
        }

        username = ((NameCallback) callbacks[0]).getName();
        // Any other user name makes this module step aside by returning false, leaving the outcome
        // to the other configured modules.
        if (!SYSTEM_LOGIN_USERNAME.equals(username)) {
            ignore = true;
            return false;
        }

        final char[] password = ((PasswordCallback) callbacks[1]).getPassword();

        // the password may be null
        ((PasswordCallback) callbacks[1]).clearPassword();
        // A missing password fails the login without marking the module ignored.
        if (password == null) {
            return false;
        }

        try {
            final String key = new String(password);
            // Removing the key both checks and consumes it, so each key allows one login; the
            // finally block zeroes the local password copy either way.
            if (!KEYMAP.remove(key)) {
                return false;
            }
        }
        finally {
            // clear the password
            for (int i=0; i<password.length; i++) {
                password[i] = 0;
            }
        }

        loginSucceeded = true;
        return true;
    }

    @Override
    public boolean commit() throws LoginException {
        if (loginSucceeded) {
            LOGGER.info("Login by {} succeeded.", username);
            principals.add(new UserPrincipal(username));
            subject.getPrincipals().addAll(principals);
        }
        else {
            // ignore is saved before clearData resets it, so the return value still reflects this
            // login attempt; abort and logout do the same.
            boolean ignore = this.ignore;
            clearData();
            if (ignore) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean abort() throws LoginException {
        boolean ignore = this.ignore;
        if (loginSucceeded) {
            // Principals are taken back out of the subject only after a successful login.
            subject.getPrincipals().removeAll(principals);
            clearData();
        }

        if (ignore) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public boolean logout() throws LoginException {
        boolean ignore = this.ignore;
        subject.getPrincipals().removeAll(principals);
        clearData();
        if (ignore) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Resets the per-login state so the instance can serve another login.
     */
    private void clearData() {
        username = null;
        principals.clear();
        ignore = false;
        loginSucceeded = false;
    }
}
