package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation for the name of a target. The name must be filled out and should be unique
 * 
 *
 */
public class TargetNameRule implements ValidationRule {

    private static final Logger logger = LoggerFactory.getLogger(TargetNameRule.class);

    private final String currentName;

    private String message = null;

    /**
     * Creates a rule object for a target name validation
     * 
     * @param currentName
     *            the current name (target clone the rule object is used in) is may be left unchanged and therefore
     *            valid and also expected empty is <code>null</code> is passed
     */
    public TargetNameRule(String currentName) {
        // Null becomes "", so every non-empty name is looked up.
        this.currentName = (currentName != null) ? currentName : "";
    }

    @Override
    public boolean isValid(String input) {
        String message = null;
        // Null and whitespace-only names count as empty.
        input = (input == null) ? "" : input.trim();
        if (input.isEmpty()) {
            message = "Target name must not be empty";
        } else if (!input.equals(this.currentName)) {
            // Check if the target name is in use already
            try {
                if (SoapHelper.getTargetService().getTargetByName(input) != null) {
                    message = "Target name is already in use";
                }
            } catch (SoapRequestException e) {
                // After a service error the dialog is shown and the name passes.
                DialogFactory.createErrorMessageBox("Error while validating target name", e, logger);
            }
        }
        // Stored so getMessage() reports this run's result.
        this.message = message;
        return message == null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
