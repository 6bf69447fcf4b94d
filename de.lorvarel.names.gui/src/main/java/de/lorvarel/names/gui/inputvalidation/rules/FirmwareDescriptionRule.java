package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for the description of a firmware upload data form. At least one character has to be filled
 * 
 *
 */
public class FirmwareDescriptionRule extends NotEmptyRule {

    /**
     * Blank input fails with "Description must not be empty".
     */
    public FirmwareDescriptionRule() {
        super("Description");
    }

}
