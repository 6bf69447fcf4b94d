package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

/**
 * Dialog for entering the name of a new protocol settings profile
 * 
 */
public class ProtocolSettingsProfileDialog extends AbstractDialog
{
	/**
	 * Constructor
	 * 
	 * @param table
	 *            the table
	 */
	public ProtocolSettingsProfileDialog(final Table table)
	{
		super("New profile");

		// If another dialog is already open, nothing is built or shown.
		if (isDialogAlreadyOpen) {
			return;
		}

		// Two columns hold the label and the profile name field.
		final Composite composite = GuiUtils.createComposite(mainComposite, 2);

		GuiUtils.createText(composite, "Profile name", "");

		createOKCancelButtons();

		// the OK button has no action yet
		okButton.addSelectionListener(new SelectionAdapter() {});
		
		openShell();

		shell.pack();
	}
}
