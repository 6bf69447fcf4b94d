/*
 * Checked exception that carries the given lockedBy string as its message.
 */
package de.lorvarel.names.deviceconfig;

public class AlreadyLockedException extends Exception {
    public AlreadyLockedException(final String lockedBy) {
        super(lockedBy);
    }
}
