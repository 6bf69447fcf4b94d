/*
 * A checked exception carrying only a message, which callers must catch or declare.
 */
package de.lorvarel.names.devicemanager;

public class DeviceLockedException extends Exception {

	public DeviceLockedException(String message) {
		super(message);
	}
}
