package de.lorvarel.names.gui.roles.rights;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a RightsTreeElement by its name: the group name or the right's constant name.
 */
public class RightsLabelProvider extends LabelProvider {

	@Override
	public String getText(final Object element) {
		return ((RightsTreeElement) element).getName();
	}
}
