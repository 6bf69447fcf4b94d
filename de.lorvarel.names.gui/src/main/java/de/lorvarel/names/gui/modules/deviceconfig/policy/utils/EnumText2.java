package de.lorvarel.names.gui.modules.deviceconfig.policy.utils;

/**
 * Interface for the text representation of enumerations. 
 * Provides the {@link #getText()} method to get a text for presentation in the user interface.
 */
public interface EnumText2 {

    /**
     * @return Text which is used in the user interface.
     */
    String getText();
}
