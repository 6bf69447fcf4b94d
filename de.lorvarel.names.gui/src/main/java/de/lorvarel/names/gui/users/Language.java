package de.lorvarel.names.gui.users;

/**
 * Languages supported by names
 *
 */
public enum Language {
    German,
    English;

    /**
     * String representation of {@link Language}
     *
     * @return
     * 		name of enum
     */
    @Override
    public String toString() {
        return name();
    }

    /**
     * List of all language strings
     *
     * @return
     * 		array with all languages
     */
    public static String[] getStrings() {
        String[] result = new String[values().length];
        // Indexing by ordinal keeps the array in declaration order, so reordering the constants
        // reorders the returned strings.
        for (Language language : values())
            result[language.ordinal()] = language.toString();

        return result;
    }
}
