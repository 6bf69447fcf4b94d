package de.lorvarel.names.cleanup;

/**
 * An exception that can be thrown during the clean up process.
 *
 */
public class CleanUpException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers of the clean up process must catch or declare it.
	 */
	public CleanUpException(String message, Throwable cause) {
		super(message, cause);
	}

	public CleanUpException(String message) {
		super(message);
	}

	public CleanUpException(Throwable cause) {
		super(cause);
	}

}
