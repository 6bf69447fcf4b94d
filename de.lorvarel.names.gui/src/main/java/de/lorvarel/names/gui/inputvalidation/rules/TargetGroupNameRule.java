/*
 * Rejects a blank target group name. Unless the trimmed input equals the name given at
 * construction, it asks the target service whether a group with that name exists and rejects the
 * name if so. The message is stored so getMessage returns the reason from the latest isValid call.
 */
package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation for the name of TargetGroups. Name must be filled out and should be unique
 * 
 *
 */
public class TargetGroupNameRule implements ValidationRule {

    private static final Logger logger = LoggerFactory.getLogger(TargetGroupNameRule.class);

    /**
     * This may be null; then every non-empty name is looked up.
     */
    private final String oldName;

    private String message;

    public TargetGroupNameRule(String oldName) {
        this.oldName = oldName;
    }

    @Override
    public boolean isValid(String input) {
        String message = null;
        input = (input == null) ? "" : input.trim();
        if (input.isEmpty()) {
            message = "TargetGroup name must not be empty";
        } else {
            // The comparison is exact and case-sensitive against oldName as stored, so an
            // unchanged name skips the service lookup.
            if (!input.equals(this.oldName)) {
                TargetService targetService = SoapHelper.getTargetService();
                try {
                    if (targetService.getTargetGroupByName(input) != null) {
                        message = "TargetGroup name is already in use";
                    }
                } catch (SoapRequestException e) {
                    // On a service error an error box is shown and message stays null, so the name
                    // is accepted.
                    DialogFactory.createErrorMessageBox("Error while validating target group name", e, logger);
                }
            }
        }
        // Assigning here, including null, clears the reason left by an earlier failed check.
        this.message = message;
        return message == null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
