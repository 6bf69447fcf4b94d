/*
 * Checked exception for licence failures. Its cause constructors accept only an Exception.
 */
package de.lorvarel.names;

public class LicenseException extends Exception {

	private static final long serialVersionUID = 6316505464171660175L;

	public LicenseException() {
		super();
	}

	public LicenseException(Exception e) {
		super(e);
	}

	public LicenseException(String message) {
		super(message);
	}

	public LicenseException(String message, Exception e) {
		super(message, e);
	}

}
