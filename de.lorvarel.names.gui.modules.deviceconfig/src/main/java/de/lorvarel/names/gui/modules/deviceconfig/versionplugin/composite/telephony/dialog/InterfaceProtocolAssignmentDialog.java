/*
 * Builds a dialog with one "Protocol profile" combo and OK/Cancel buttons. As in the other
 * dialogs, it returns before building anything when the base class reports an open instance.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class InterfaceProtocolAssignmentDialog extends AbstractDialog {
	
	public InterfaceProtocolAssignmentDialog(Table table) {
		
		super("Port -> Protocol assignment");
		
		if (isDialogAlreadyOpen) {
			return;
		}
		
		Composite composite = GuiUtils.createComposite(mainComposite, 2);
		GuiUtils.createCombo(composite, "Protocol profile", true);
		
		createOKCancelButtons();
		
		okButton.addSelectionListener(new SelectionAdapter() {
			
		});
		
		openShell();
		shell.pack();
	}
}
