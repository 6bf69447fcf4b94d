package de.lorvarel.names.gui.inputvalidation.interfaces;

/**
 * Interface defining that an input object must have a validation method and a method to get an error message attached
 * to a negative validation
 */
public interface ValidationRule {

    /**
     * For rules that keep state, getMessage() returns the message of the last call here.
     */
    boolean isValid(String input);

    /**
     * Read only after isValid returned false.
     */
    String getMessage();

}
