package de.lorvarel.names.gui.users;

import de.lorvarel.names.gui.custom.FilterComposite;

import org.eclipse.swt.graphics.Image;

/**
 * Possible status for a user group to have in names
 *
 */
public enum UserGroupStatus implements FilterComposite.ImageProvider {
    /**
     * No constants are declared, so no instance exists and these methods can never be called.
     */
    ;

    @Override
    public Image getImage() {
        return null;
    }

    @Override
    public String getToolTipText() {
        return null;
    }
}
