package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for a MoH file opening in a MoH upload data form. A file must be selected
 * 
 *
 */
public class MohUploadFileRule extends NotEmptyRule {

    /**
     * Blank input fails with "File selection must not be empty".
     */
    public MohUploadFileRule() {
        super("File selection");
    }

}
