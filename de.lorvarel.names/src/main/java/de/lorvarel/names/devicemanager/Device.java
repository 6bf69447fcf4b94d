/*
 * Contract for a device that is both a security Principal and Lockable, combining its identity,
 * password handling, network address, online state and a string-keyed property map.
 */
package de.lorvarel.names.devicemanager;

import de.lorvarel.names.locking.Lockable;

import java.net.InetAddress;
import java.security.Principal;
import java.util.Map;

import javax.security.auth.login.FailedLoginException;

public interface Device extends Lockable, Principal {
    long getId();
    
    String getDeviceId();

    @Override
    String getName();

    boolean hasPassword();

    void setPassword(char[] password);

    /**
     * A wrong password is reported by throwing FailedLoginException, not by a return value.
     */
    void checkPassword(char[] password) throws FailedLoginException;

    void setAddress(InetAddress address);

    InetAddress getAddress();

    boolean isOnline();

    void setProperty(String key, Object value);

    Object getProperty(String key);

    <T> T getProperty(String key, Class<T> type);

    Map<String, Object> getProperties();

}
