package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rule to check a user group name to follow the conventions.
 */
public class UserGroupNameRule implements ValidationRule{
	/**
	 * Used only to pass to the error box when the name lookup fails.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UserGroupNameRule.class);

	private final String oldName;
	private String message = null;

	/**
	 * @see UserGroupNameRule
	 * @param oldName
	 * 			the old name of the UserGroup, null if new
	 */
	public UserGroupNameRule(String oldName) {
		this.oldName = oldName;
	}

	/**
	 * Checks whether the result is valid or not.
	 * If not a corresponding message is saved.
	 * @param input the String that should be checked
	 * @return true if no message was saved, false instead
	 */
	@Override
	public boolean isValid(String input) {
		// This local shadows the field, which is written only at the end, so getMessage always
		// reports the latest call.
		String message = null;
		// Null counts as empty and surrounding blanks are ignored, so "  " is rejected.
		input = (input == null) ? "" : input.trim();
		if(input.isEmpty()){
			message = "UserGroup name must not be empty";
		} else if(!input.equals(this.oldName)) { // changed or new name
			UserService userService = SoapHelper.getUserService();
			try {
				if (userService.getUserGroupByName(input) != null) {
					message = "UserGroup name is already in use";
				}
			} catch(SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while validating user group name", e, logger);
			}
		}
		this.message = message;
		return message == null;
	}

	/**
	 * Returns the message, or null if the validation was successful
	 * @return the message, or null if the validation was successful
	 */
	@Override
	public String getMessage() {
		return this.message;
	}

}
