/*
 * Builds a dialog with a Source and a Destination group, each holding a Provider and a Region
 * combo. All four combos are filled from the NSPDialog.TrunkGroupOption values with the first
 * entry selected. After the OK and Cancel buttons are created, the shell is opened and packed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;

/**
 * Represents the accept telephone number assignment dialog.
 */
public class AssignTelephoneNumbersAcceptDialog extends AbstractDialog {

	/**
	 * Constructor.
	 */
	public AssignTelephoneNumbersAcceptDialog(final Table table) {
		super("Accept telephone number assignment");

		// When isDialogAlreadyOpen is set, construction stops before any group or combo is made.
		if (isDialogAlreadyOpen)
			return;

		Group groupSource = GuiUtils.createGroup(mainComposite, "Source", 2);
		Combo provider = GuiUtils.createCombo(groupSource, "Provider", true);
		// The option list comes from NSPDialog's trunk group enum, so changing that enum changes
		// what all four combos offer.
		provider.setItems(GuiUtils.getItems(NSPDialog.TrunkGroupOption.values()));
		provider.select(0);
		provider.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
			}
		});
		Combo region = GuiUtils.createCombo(groupSource, "Region", true);
		region.setItems(GuiUtils.getItems(NSPDialog.TrunkGroupOption.values()));
		region.select(0);
		region.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
			}
		});
		Group groupDestination = GuiUtils.createGroup(mainComposite, "Destination", 2);
		Combo providerDest = GuiUtils.createCombo(groupDestination, "Provider", true);
		providerDest.setItems(GuiUtils.getItems(NSPDialog.TrunkGroupOption.values()));
		providerDest.select(0);
		providerDest.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
			}
		});
		Combo regionDest = GuiUtils.createCombo(groupDestination, "Region", true);
		regionDest.setItems(GuiUtils.getItems(NSPDialog.TrunkGroupOption.values()));
		regionDest.select(0);
		regionDest.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
			}
		});

		// okButton is referenced only after this call, which creates it along with Cancel.
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
		});
		openShell();
		shell.pack();
	}
}
