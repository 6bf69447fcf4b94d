package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for a firmware file opening in a firmware upload data form. A file must be selected
 * 
 *
 */
public class FirmwareUploadFileRule extends NotEmptyRule {

    /**
     * Blank input fails with "File selection must not be empty".
     */
    public FirmwareUploadFileRule() {
        super("File selection");
    }

}
