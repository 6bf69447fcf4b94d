package de.lorvarel.names.gui.inputvalidation.interfaces;

import org.eclipse.swt.events.ModifyEvent;

/**
 * Interface defining that an input object must have a validation method which returns a message string which then is
 * visible if validation has run through and a method to get the validation result
 *
 */
public interface Validator {

	/**
	 * Must return null exactly when the following isValid() returns true.
	 */
	String validate(String input, ModifyEvent event);

	boolean isValid();

}
