package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation for the name of a role. Name must be filled out and should be unique
 * 
 *         
 */
public class RoleRule implements ValidationRule {
	
	private static final Logger logger = LoggerFactory.getLogger(RoleRule.class);
	
	private String message = null;
	
	@Override
	public boolean isValid(String input) {
		String message = null;
		// Null and whitespace-only names count as empty.
		input = (input == null) ? "" : input.trim();
		if (input.isEmpty()) {
			message = "Role name must not be empty";
		} else {
			// Check if the role name is in use already
			try {
				// Any existing role with this name rejects the input, with no exemption for a
				// current value.
				if (SoapHelper.getRoleService().getRoleByName(input) != null) {
					message = "Role name is already in use";
				}
			} catch (SoapRequestException e) {
				// After a service error the dialog is shown and the name passes.
				DialogFactory.createErrorMessageBox("Error while validating role name", e, logger);
			}
		}
		this.message = message;
		return message == null;
	}
	
	@Override
	public String getMessage() {
		return message;
	}
	
}
