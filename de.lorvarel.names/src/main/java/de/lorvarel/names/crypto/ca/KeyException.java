/*
 * Checked exception carrying a message, a wrapped cause, or both, each passed straight to
 * Exception.
 */
package de.lorvarel.names.crypto.ca;

public class KeyException extends Exception {
	
	private static final long serialVersionUID = 5274591851586672745L;

	public KeyException(Exception e) {
		super(e);
	}

	public KeyException(String string) {
		super(string);
	}

	public KeyException(String string, Exception e) {
		super(string, e);
	}

}
