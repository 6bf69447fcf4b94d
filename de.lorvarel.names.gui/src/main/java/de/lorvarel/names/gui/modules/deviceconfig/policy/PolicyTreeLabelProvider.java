package de.lorvarel.names.gui.modules.deviceconfig.policy;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows each node of the policy tree by its policy name.
 */
public class PolicyTreeLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		return ((PolicyTreeModelElement) element).getName();
	}
}
