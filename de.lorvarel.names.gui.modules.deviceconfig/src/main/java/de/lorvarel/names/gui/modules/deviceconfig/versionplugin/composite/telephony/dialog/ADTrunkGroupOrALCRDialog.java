/*
 * Edits the prefix and the remove-prefix flag of the RoutingController.Destination behind the
 * tree's selected item, keeping the prefix in the destination's number field. The constructor adds
 * a prefix text field and a Remove check box, copies the destination's values in through fillGui
 * and opens the shell. OK runs setData, refreshes the editor's allowed-source and
 * allowed-destination tables and disposes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.RoutingController;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.routing.AbstractRoutingComposite;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog for editing the prefix of the selected trunk group or ALCR destination.
 */
public class ADTrunkGroupOrALCRDialog extends AbstractDialog {
	Text prefix;
	Button remove;

	/**
	 * Constructor.
	 */
	public ADTrunkGroupOrALCRDialog(AbstractRoutingComposite editor, Tree tree) {
		super("AD trunk group");

		if (isDialogAlreadyOpen)
			return;

		Composite composite = GuiUtils.createComposite(mainComposite, 2);
		prefix = GuiUtils.createText(composite, "Prefix", "");
		remove = GuiUtils.createCheckBox(composite, "Remove", false);

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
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

	private void fillGui(Tree table) {
		TreeItem selItem = table.getSelection()[0];
		RoutingController.Destination destination = (RoutingController.Destination) selItem.getData();

		GuiUtils.setText(prefix, destination.getNumber());
		// isRemovePrefix yields a Boolean that may be null; the check avoids unboxing null and
		// leaves the box unchecked as created.
		if (destination.isRemovePrefix() != null)
			remove.setSelection(destination.isRemovePrefix());
	}

	public void setData(Tree table) {
		TreeItem selItem = table.getSelection()[0];
		RoutingController.Destination destination = (RoutingController.Destination) selItem.getData();

		destination.setNumber(prefix.getText());
		// The flag is always written as a plain boolean, so a destination whose flag was null
		// holds false after OK if the box was left alone.
		destination.setRemovePrefix(remove.getSelection());
	}

}
