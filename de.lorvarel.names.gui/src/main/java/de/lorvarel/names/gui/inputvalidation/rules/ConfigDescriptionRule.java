package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for the description of a config upload data form. At least one character has to be filled
 * 
 *
 */
public class ConfigDescriptionRule extends NotEmptyRule {

    /**
     * Blank input fails with "Description must not be empty".
     */
    public ConfigDescriptionRule() {
        super("Description");
    }

}
