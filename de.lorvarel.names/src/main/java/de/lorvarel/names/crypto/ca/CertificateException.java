/*
 * Checked exception whose constructors take a message, a wrapped cause, or both, and pass them to
 * Exception.
 */
package de.lorvarel.names.crypto.ca;

public class CertificateException extends Exception {
	
	private static final long serialVersionUID = -6132972245443673997L;

	public CertificateException(Exception e) {
		super(e);
	}

	public CertificateException(String string) {
		super(string);
	}

	public CertificateException(String string, Exception e) {
		super(string, e);
	}

}
