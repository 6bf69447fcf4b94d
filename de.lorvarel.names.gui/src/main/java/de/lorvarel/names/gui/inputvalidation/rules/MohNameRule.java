package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation for the key (name) of a MoH upload data form. At least one character has to be filled and the name should
 * not be in use by other MoHs
 * 
 *
 */
public class MohNameRule implements ValidationRule {

    private static final Logger logger = LoggerFactory.getLogger(MohNameRule.class);

    private String message;

    @Override
    public boolean isValid(String input) {
        String message = null;
        // Null and whitespace-only names count as empty.
        input = (input == null) ? "" : input.trim();
        if (input.isEmpty()) {
            message = "MoH name must not be empty";
        } else {
            // Check if the MoH key is in use already
            try {
                // Unlike the target rules, there is no current value to exempt, so any existing
                // MoH with this key rejects the input.
                if (SoapHelper.getFileImageService().getMohByKey(input) != null) {
                    message = "MoH name is already in use";
                }
            } catch (SoapRequestException e) {
                // After a service error the dialog is shown and the name passes.
                DialogFactory.createErrorMessageBox("Error while validating MoH name", e, logger);
            }
        }
        this.message = message;
        return message == null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

}
