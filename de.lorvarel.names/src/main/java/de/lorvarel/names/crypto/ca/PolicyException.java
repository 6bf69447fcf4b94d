/*
 * Checked exception that carries only a message, with no cause constructor.
 */
package de.lorvarel.names.crypto.ca;

public class PolicyException extends Exception {

	public PolicyException(String string) {
		super(string);
	}

	private static final long serialVersionUID = 7152206486247526314L;

}
