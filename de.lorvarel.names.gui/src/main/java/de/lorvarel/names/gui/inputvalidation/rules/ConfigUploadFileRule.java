package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for a config file opening in a config upload data form. A file must be selected
 * 
 *
 */
public class ConfigUploadFileRule extends NotEmptyRule {

    /**
     * Blank input fails with "File selection must not be empty".
     */
    public ConfigUploadFileRule() {
        super("File selection");
    }

}
