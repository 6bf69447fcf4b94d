package de.lorvarel.names.tools;

/**
 * Thrown when a text is not a usable IPv4 address. The message is shown to the user.
 */
public class IpValidationException extends Exception {

	private static final long serialVersionUID = 1L;

	public IpValidationException(String message) {
		super(message);
	}
}
