package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rule to check a user name to follow the conventions.
 */
public class UserNameRule implements ValidationRule {
	private static final Logger logger = LoggerFactory.getLogger(UserNameRule.class);

	private String message = null;

	/**
	 * Checks whether the result is valid or not.
	 * If not a corresponding message is saved.
	 * @param input the String that should be checked
	 * @return true if no message was saved, false instead
	 */
	@Override
	public boolean isValid(String input) {
		String message = null;
		// Null counts as empty and surrounding blanks are ignored before the lookup.
		input = (input == null) ? "" : input.trim();
		if(input.isEmpty()){
			message = "User name must not be empty";
		} else {
			// Any existing user with this name fails the check, since there is no exemption for an
			// old name.
			try {
				if (SoapHelper.getUserService().getUserByName(input) != null) {
					message = "User name is already in use";
				}
			} catch(SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while validating user name", e, logger);
			}
		}
		this.message = message;
		return message == null;
	}

	@Override
	public String getMessage() { return this.message; }

}
