package de.lorvarel.names.gui.targets;

import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.FilterComposite;

import org.eclipse.swt.graphics.Image;

/**
 * The possible members of the manual usable status of a <code>TargetGroup</code>.
 */
public enum TargetGroupStatus implements FilterComposite.ImageProvider {

    /**
     * The status when the group is online.
     */
    ONLINE(GuiImage.OK),

    /**
     * The status when the group is online and running a job.
     */
    WORKING(GuiImage.RUNNING),

    /**
     * Status when the group is locked by another user.
     */
    LOCKED(GuiImage.LOCKED),

    /**
     * Status when at least 1 gateway in the group has experienced an error.
     */
    WARNING(GuiImage.WARNING),

    /**
     * Indicating that one or more members are ready to be reset.
     */
    RESET_PENDING(GuiImage.PHONE);

    /**
     * Supplies both the icon and its location for the filter composite.
     */
    private final GuiImage guiImage;

    /**
     * Creates a new TargetGroupStatus enum constant for the specified GuiImage.
     * 
     * @param guiImage The GuiImage assigned to the enum constant
     */
    private TargetGroupStatus(GuiImage guiImage) {
        // Each constant is tied to exactly one GuiImage, set at declaration.
        this.guiImage = guiImage;
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.gui.custom.FilterComposite.ImageProvider#getImage()
     */
    public Image getImage() {
        return guiImage.getImage();
    }

    /**
     * Returns the location of the assigned image.
     * 
     * @return the image location
     */
    public String getImageLocation() {
        return guiImage.getImageLocation();
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.gui.custom.FilterComposite.ImageProvider#getToolTipText()
     */
    public String getToolTipText() {
        // Every constant has its own case. The default only applies to a constant added later
        // without text, and it makes that gap visible in the tooltip.
        String result = null;
        switch (this) {
        case LOCKED:
            result = "Group is locked by another user";
            break;
        case ONLINE:
            result = "Group is online";
            break;
        case WARNING:
            result = "At least one member experienced an error";
            break;
        case WORKING:
            result = "Group is online and runnning a job";
            break;
        case RESET_PENDING:
            result = "At least one member will reset automatically next time no call is active for that gateway";
            break;
        default:
            result = "*** Missing text for [" + name() + "] ***";
        }
        return result;
    }
}
