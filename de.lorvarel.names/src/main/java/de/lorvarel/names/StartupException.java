/*
 * Checked exception WebServer throws when its keystore cannot be loaded.
 */
package de.lorvarel.names;

public class StartupException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public StartupException(String message, Exception cause) {
		super(message, cause);
	}
	
}
