/*
 * Checked exception built from a class and a message; only the message reaches the parent.
 */
package de.lorvarel.names.target;

public class RecordExistsException extends Exception {

	public RecordExistsException(Class<?> c, String message) {
		super(message);
	}
}
