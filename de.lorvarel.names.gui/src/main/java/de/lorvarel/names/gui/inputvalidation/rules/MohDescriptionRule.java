package de.lorvarel.names.gui.inputvalidation.rules;

/**
 * Validation for the description of a MoH upload data form. At least one character has to be filled
 * 
 *
 */
public class MohDescriptionRule extends NotEmptyRule {

    /**
     * Blank input fails with "Description must not be empty".
     */
    public MohDescriptionRule() {
        super("Description");
    }

}
