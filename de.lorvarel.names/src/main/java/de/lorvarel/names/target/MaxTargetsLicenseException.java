/*
 * A LicenseException subtype whose four constructors pass nothing, a cause, a message, or both,
 * straight to the parent.
 */
package de.lorvarel.names.target;

import de.lorvarel.names.LicenseException;

public class MaxTargetsLicenseException extends LicenseException {

	private static final long serialVersionUID = -471451641477881526L;

	public MaxTargetsLicenseException() {
	}

	public MaxTargetsLicenseException(Exception cause) {
		super(cause);
	}

	public MaxTargetsLicenseException(String message) {
		super(message);
	}

	public MaxTargetsLicenseException(String message, Exception cause) {
		super(message, cause);
	}

}
