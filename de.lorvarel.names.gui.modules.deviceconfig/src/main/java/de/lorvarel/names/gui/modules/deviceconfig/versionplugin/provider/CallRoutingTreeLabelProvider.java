/*
 * Supplies labels for call-routing tree elements. When an element's data is one of seven known
 * configuration types, the label is that object's name; otherwise it is the element's own name.
 * There are no images, listeners are ignored, and every property counts as a label property.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider;

import de.lorvarel.names.dom.deviceconfig.LineGroupType;
import de.lorvarel.names.dom.deviceconfig.NamedNumberType;
import de.lorvarel.names.dom.deviceconfig.NumberGroupType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.CallRoutingTreeModelElement;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class CallRoutingTreeLabelProvider implements ILabelProvider {

    public void addListener(ILabelProviderListener listener) {
    }

    public void dispose() {
    }

    /**
     * Returning true tells the viewer to refresh the label after a change to any property.
     */
    public boolean isLabelProperty(Object element, String property) {
        return true;
    }

    public void removeListener(ILabelProviderListener listener) {
    }

    /**
     * No element has an image, so the tree shows text only.
     */
    public Image getImage(Object element) {
        return null;
    }

    /**
     * Types are tested in a fixed order, and the first match gives the name. Elements with null
     * data, or data of another type such as the subscriber-groups container on the all-subscribers
     * node, fall back to elem.getName().
     */
    public String getText(Object element) {
        if (element != null && element instanceof CallRoutingTreeModelElement) {
            CallRoutingTreeModelElement elem = (CallRoutingTreeModelElement) element;

            if (elem.getData() != null) {
                if (elem.getData() instanceof TrunkGroupType) {
                    return ((TrunkGroupType) elem.getData()).getName();
                } else if (elem.getData() instanceof LineGroupType) {
                    return ((LineGroupType) elem.getData()).getName();
                } else if (elem.getData() instanceof NumberGroupType) {
                    return ((NumberGroupType) elem.getData()).getName();
                } else if (elem.getData() instanceof SubscriberGroupType) {
                    return ((SubscriberGroupType) elem.getData()).getName();
                } else if (elem.getData() instanceof SubscriberType) {
                    return ((SubscriberType) elem.getData()).getName();
                } else if (elem.getData() instanceof SIPSubscriberType) {
                    return ((SIPSubscriberType) elem.getData()).getName();
                } else if (elem.getData() instanceof NamedNumberType) {
                    return ((NamedNumberType) elem.getData()).getName();
                }
            }

            return elem.getName();
        }

        // Anything that is not a call-routing model element, including null, gets this fixed
        // placeholder text.
        return "TODO: no name";
    }
}
