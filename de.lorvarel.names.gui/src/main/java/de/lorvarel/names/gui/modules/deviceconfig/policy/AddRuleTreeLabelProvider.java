package de.lorvarel.names.gui.modules.deviceconfig.policy;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows each node of the add-rule tree by its XML name.
 */
public class AddRuleTreeLabelProvider extends LabelProvider {

	/**
	 * The dialog is not needed to label a node.
	 */
	public AddRuleTreeLabelProvider(AddRuleDialog addRuleDialog) {
	}

	@Override
	public String getText(Object element) {
		return ((AddRuleTreeModelElement) element).getName();
	}
}
