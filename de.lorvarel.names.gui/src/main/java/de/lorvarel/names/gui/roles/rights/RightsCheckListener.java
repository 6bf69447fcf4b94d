/*
 * Writes a user's checkbox click into the clicked RightsTreeElement, then refreshes the viewer so
 * that groups and derived rights recompute their shown state.
 */
package de.lorvarel.names.gui.roles.rights;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;

public class RightsCheckListener implements ICheckStateListener {
	private final CheckboxTreeViewer checkboxTreeViewer;

	public RightsCheckListener(final CheckboxTreeViewer checkboxTreeViewer) {
		this.checkboxTreeViewer = checkboxTreeViewer;
	}

	@Override
	public void checkStateChanged(final CheckStateChangedEvent event) {
		final RightsTreeElement treeElement = (RightsTreeElement) event.getElement();
		// A grayed box, such as a partly checked group or a right shown only as derived, becomes
		// fully checked on click instead of following the toggled value.
		if (treeElement.isGrayed()) {
			treeElement.setChecked(true);
		} else {
			treeElement.setChecked(event.getChecked());
		}
		checkboxTreeViewer.refresh();
	}
}
