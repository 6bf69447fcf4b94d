/*
 * Feeds the checkbox viewer the computed check and gray state of each RightsTreeElement, so the
 * displayed boxes follow the element tree rather than state held in the viewer.
 */
package de.lorvarel.names.gui.roles.rights;

import org.eclipse.jface.viewers.ICheckStateProvider;

public class RightsCheckStateProvider implements ICheckStateProvider {
	@Override
	public boolean isChecked(final Object element) {
		final RightsTreeElement treeElement = (RightsTreeElement) element;
		return treeElement.isChecked();
	}

	@Override
	public boolean isGrayed(final Object element) {
		final RightsTreeElement treeElement = (RightsTreeElement) element;
		return treeElement.isGrayed();
	}
}
