package de.lorvarel.names.gui.targets;

import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.FilterComposite;
import de.lorvarel.names.webservice.clients.Status;

import org.eclipse.swt.graphics.Image;

/**
 * The possible members of the status of a <code>Target</code>.
 */
public enum TargetStatus implements FilterComposite.ImageProvider {

    /**
     * Target is online
     */
    ONLINE(GuiImage.OK),

    /**
     * Target is currently offline
     */
    OFFLINE(GuiImage.ERROR),

    /**
     * Target running a job
     */
    WORKING(GuiImage.RUNNING),

    /**
     * Target locked by another user
     */
    LOCKED(GuiImage.LOCKED),

    /**
     * Status when the target has experienced an error.
     */
    WARNING(GuiImage.WARNING),

    /**
     * Indicating that the target will reset automatically next time no call is active.
     */
    RESET_PENDING(GuiImage.PHONE);

    /**
     * Supplies both the icon and its location for the filter composite.
     */
    private final GuiImage guiImage;

    /**
     * Creates a new TargetStatus enum constant for the specified GuiImage.
     * 
     * @param guiImage The GuiImage assigned to the enum constant
     */
    private TargetStatus(GuiImage guiImage) {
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
            result = "Target is locked by another user";
            break;
        case OFFLINE:
            result = "Target is currently offline";
            break;
        case ONLINE:
            result = "Target is online";
            break;
        case RESET_PENDING:
            result = "Target will reset automatically next time no call is active";
            break;
        case WARNING:
            result = "Target experienced an error: job failed";
            break;
        case WORKING:
            result = "Target is online and runnning a job";
            break;
        default:
            result = "*** Missing text for [" + name() + "] ***";
        }
        return result;
    }

    /**
     * Returns the appropriate TargetStatus for a given Status.
     * 
     * @param status the Status to be converted
     * @return The TargetStatus
     */
    public static TargetStatus forStatus(Status status) {
        // Only LOCKED, ONLINE and WORKING map directly; every other Status becomes OFFLINE, so
        // WARNING and RESET_PENDING never come from here. A null status throws
        // NullPointerException in the switch.
        switch (status) {
        case LOCKED:
            return LOCKED;
        case ONLINE:
            return ONLINE;
        case WORKING:
            return WORKING;
        default:
            return OFFLINE;
        }
    }
}
