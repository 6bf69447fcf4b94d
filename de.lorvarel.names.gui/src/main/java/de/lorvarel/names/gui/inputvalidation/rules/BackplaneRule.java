package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Target;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Validation rule to check entered backplane identifiers. Check for a 12 digit hex identifier and uniqueness of
 * this identifier is done against the system data base
 * 
 *
 */
public class BackplaneRule implements ValidationRule {

    private static final Logger logger = LoggerFactory.getLogger(BackplaneRule.class);

    /**
     * Trimmed input equal to this value is accepted without a lookup; null becomes "".
     */
    private final String currentBackplane;

    private String message = null;

    /**
     * Creates a rule object for a backplane validation
     * 
     * @param currentBackplane
     *            the current backplane (target clone) to check again, will be accepted as valid too
     */
    public BackplaneRule(String currentBackplane) {
        this.currentBackplane = (currentBackplane != null) ? currentBackplane : "";
    }

    @Override
    public boolean isValid(String input) {
        String message = null;
        // Called on each text change, so a well-formed value triggers a service lookup per
        // keystroke.
        input = (input == null) ? "" : input.trim();
        // An empty backplane is accepted.
        if (!input.isEmpty()) {
            // Check backplane has 12 digit
            if (input.length() != 12) {
                message = "Backplane ID must be empty or contain 12 hex digits";
            }
            // Check backplane consists of hex digits only
            if (message == null) {
                if (!Helper.isHex(input)) {
                    message = "Backplane must contain hex digits only";
                }
            }
            if (message == null) {
                // Keeps an existing target's own backplane valid while it is edited.
                if (!input.equals(currentBackplane)) {
                    Target target = null;
                    try {
                        target = SoapHelper.getTargetService().getTargetByBackplane(input);
                    } catch (SoapRequestException e) {
                        // After a service error the dialog is shown, target stays null and the
                        // value passes.
                        DialogFactory.createErrorMessageBox("Error while validating target backplane", e, logger);
                    }
                    if (target != null) {
                        message = "Backplane is already in use by target '" + Helper.shortenString(target.getName(), 25)
                                + "'";
                    }
                }
            }
        }
        // Stored so getMessage() reports this run's result.
        this.message = message;
        return message == null;
    }

    @Override
    public String getMessage() {
        return message;
    }

}
