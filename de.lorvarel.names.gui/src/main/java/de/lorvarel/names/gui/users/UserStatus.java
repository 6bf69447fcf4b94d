package de.lorvarel.names.gui.users;

import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.FilterComposite;

import org.eclipse.swt.graphics.Image;

/**
 * Possible status for a user to have in names
 *
 */
public enum UserStatus implements FilterComposite.ImageProvider {
    /**
     * Each status takes its icon from GuiImage; getImage and getImageLocation both delegate to it.
     */
    ACTIVE(GuiImage.OK),
    INACTIVE(GuiImage.ERROR),
    LOCKED(GuiImage.LOCKED),
    ONLINE(GuiImage.USER_ONLINE),
    OFFLINE(GuiImage.USER_OFFLINE);

    /**
     * Creates enum with icon for visual representation of status
     *
     * @param guiImage
     * 			Icon for status of user
     */
    private UserStatus(GuiImage guiImage) {
        this.guiImage = guiImage;
    }

    private final GuiImage guiImage;

    @Override
    public Image getImage() {
        return guiImage.getImage();
    }

    @Override
    public String getToolTipText() {
        String result = null;
        switch (this) {
            case LOCKED:
                result = "User is locked by another user";
                break;
            case INACTIVE:
                result = "User is inactive";
                break;
            case ACTIVE:
                result = "User is active";
                break;
            case OFFLINE:
                result = "User is offline";
                break;
            case ONLINE:
                result = "User is online";
                break;
            // Reached only by a constant added without a case here; it returns a placeholder
            // naming it instead of null.
            default:
                result = "*** Missing text for [" + name() + "] ***";
                break;
        }
        return result;
    }

    public String getImageLocation() {
        return guiImage.getImageLocation();
    }

    /**
     * List of different activation constants.
     *
     * @return
     * 		Array with activation strings
     */
    public static String[] getActivationStrings() {
        // A new array on every call; these lowercase strings are not derived from the constant
        // names.
        return new String[] { "active", "inactive" };
    }
}
