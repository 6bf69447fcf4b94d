/*
 * Checked exception that carries only a message.
 */
package de.lorvarel.names;

public class PersistenceConfigurationException extends Exception {
	private static final long serialVersionUID = 2949065674908974989L;

	public PersistenceConfigurationException(String string) {
		super(string);
	}
}
