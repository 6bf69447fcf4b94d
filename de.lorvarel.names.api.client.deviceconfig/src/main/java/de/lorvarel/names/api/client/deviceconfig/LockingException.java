/*
 * Checked exception for locking failures, carrying a message but no cause.
 */
package de.lorvarel.names.api.client.deviceconfig;

public class LockingException extends Exception {
    public LockingException(final String string) {
        super(string);
    }
}
