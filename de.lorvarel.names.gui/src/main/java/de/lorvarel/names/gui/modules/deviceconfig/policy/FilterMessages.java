package de.lorvarel.names.gui.modules.deviceconfig.policy;

import org.eclipse.rap.rwt.RWT;

/**
 * De-Facto singleton class for loading externalized language strings.
 * 
 * @see RWT#NLS
 */
public class FilterMessages {

    /**
     * Base name of the resource bundle. RWT.NLS fills each public String field from the key with
     * the same name, so a renamed field needs a renamed key.
     */
    private static final String BUNDLE_NAME = "policy_manager_modul_filter";

    // -------------------
    // Translatable fields
    // -------------------

    public String PolicyRule_filter;

    // ---------------
    // Getter & setter
    // ---------------

    /**
     * Returns the de-facto singleton instance of {@link FilterMessages} for the current session.
     * 
     * @return instance
     */
    public static FilterMessages get() {
        return RWT.NLS.getUTF8Encoded(BUNDLE_NAME, FilterMessages.class);
    }
}
