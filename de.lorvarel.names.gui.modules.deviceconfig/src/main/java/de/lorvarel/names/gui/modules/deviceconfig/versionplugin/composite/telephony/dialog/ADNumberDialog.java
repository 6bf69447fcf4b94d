/*
 * Shows a one-field dialog that edits the number of the RoutingController.Destination attached to
 * the tree's selected item. The constructor builds the text field, wires OK, copies the current
 * number in through fillGui and opens the shell. On OK, setData writes the text back, the editor's
 * allowed-source and allowed-destination tables are refreshed and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.AbstractRoutingComposite;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog for editing the number of the selected destination.
 */
public class ADNumberDialog extends AbstractDialog {
	Text number;

	/**
	 * Constructor.
	 */
	public ADNumberDialog(AbstractRoutingComposite editor, Tree tree, String name) {
		super("Edit " + name);

		// When the base dialog reports one already open, construction stops here, so no widgets or
		// listeners are created.
		if (isDialogAlreadyOpen)
			return;

		Composite composite = GuiUtils.createComposite(mainComposite, 2);
		number = GuiUtils.createText(composite, name, "");

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The value is written before the refreshes so both tables show the new number.
				setData(tree);
				editor.refreshTableAllowedSources();
				editor.refreshTableAllowedDestinations();
				shell.dispose();
			}
		});

		fillGui(tree);
		openShell();
		shell.pack();
	}

	private void fillGui(Tree tree) {
		// Requires a selected item: with none, index 0 throws, and the item's data must be a
		// Destination or the cast fails.
		TreeItem selItem = tree.getSelection()[0];
		RoutingController.Destination destination = (RoutingController.Destination) selItem.getData();

		GuiUtils.setText(number, destination.getNumber());
	}

	/**
	 * Writes the entered number to the selected destination.
	 */
	public void setData(Tree tree) {
		TreeItem selItem = tree.getSelection()[0];
		RoutingController.Destination destination = (RoutingController.Destination) selItem.getData();

		destination.setNumber(number.getText());
	}

}
