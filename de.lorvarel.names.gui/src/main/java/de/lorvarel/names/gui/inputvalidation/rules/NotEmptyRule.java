package de.lorvarel.names.gui.inputvalidation.rules;

import de.lorvarel.names.gui.inputvalidation.interfaces.ValidationRule;

/**
 * Generic validation which only says true if the input is not null nor empty
 * 
 *
 */
public class NotEmptyRule implements ValidationRule {

    private final String name;

    /**
     * Prepares a new not-empty rule for the text input box and the given name
     * 
     * @param name
     *            the name of the object being checked
     * 
     * @throws IllegalArgumentException
     *             if the passed name is null or empty
     */
    public NotEmptyRule(String name) {
        super();
        // The name prefixes the message, e.g. "Description" gives "Description must not be empty",
        // so it must not be blank.
        if ((name == null) || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Argument 'name' must not be null nor empty [" + name + "]");
        }
        this.name = name;
    }

    @Override
    public boolean isValid(String string) {
        // Whitespace-only input fails.
        return ((string != null) && !string.trim().isEmpty());
    }

    @Override
    public String getMessage() {
        return this.name + " must not be empty";
    }

}
