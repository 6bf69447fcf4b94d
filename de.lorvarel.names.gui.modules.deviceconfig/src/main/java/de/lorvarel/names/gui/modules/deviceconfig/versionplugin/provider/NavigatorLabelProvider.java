package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.provider;

import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ConfigTreeModelElement;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the navigator tree: the name of each {@link ConfigTreeModelElement}.
 */
public class NavigatorLabelProvider implements ILabelProvider {

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
	}

	public boolean isLabelProperty(Object element, String property) {
		return true;
	}

	public void removeListener(ILabelProviderListener listener) {
	}

	public Image getImage(Object element) {
		return null;
	}

	public String getText(Object element) {
		if (element instanceof ConfigTreeModelElement) {
			return ((ConfigTreeModelElement) element).getName();
		}
		return String.valueOf(element);
	}
}
