/*
 * Checked exception for failed server requests; two of its constructors build the message with
 * String.format.
 */
package de.lorvarel.names.soap;

public class SoapRequestException extends Exception {

	private static final long serialVersionUID = 1L;

	public SoapRequestException(String message) {
		super(message);
	}


	public SoapRequestException(String message, Throwable cause) {
		super(message, cause);
	}


	public SoapRequestException(String message, Object... args) {
		super(String.format(message, args));
	}


	/**
	 * A call with only a message and an exception picks the two-argument constructor, since Java
	 * tries varargs overloads last.
	 */
	public SoapRequestException(String message, Exception e, Object... args) {
		super(String.format(message, args), e);
	}

}
