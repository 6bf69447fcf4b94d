/*
 * Accepts input only when the shared helper judges the trimmed text a valid email address. Null is
 * treated as empty text, and the failure message is fixed.
 */
package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;
import de.lorvarel.names.tools.Helper;

/**
 * Validation rule to check entered email addresses for validity
 * 
 *
 */
public class EMailRule implements ValidationRule {

    @Override
    public boolean isValid(String input) {
        input = (input == null) ? "" : input.trim();
        return Helper.isValidEmailAddress(input);
    }

    @Override
    public String getMessage() {
        return "E-Mail address is not valid";
    }

}
