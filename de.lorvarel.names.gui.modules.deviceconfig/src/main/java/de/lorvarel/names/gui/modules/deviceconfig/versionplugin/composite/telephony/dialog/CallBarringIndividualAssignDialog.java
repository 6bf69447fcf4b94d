/*
 * Asks for one call barring number. On OK, it appends the number to the barred numbers of the
 * network service provider returned by the owning NetworkServiceProviderComposite, then refreshes
 * the given table and closes the shell.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.NumbersType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the dialog to assign a call barring number.
 */
public class CallBarringIndividualAssignDialog extends AbstractDialog {

	// Widgets
	NetworkServiceProviderComposite editor;
	Text number;

	public CallBarringIndividualAssignDialog(NetworkServiceProviderComposite editor, Table table, boolean isAdd) {
		super("Assign call barring number");

		if (isDialogAlreadyOpen)
			return;

		// Kept as a field because setData reads the provider through it.
		this.editor = editor;
		Composite composite = GuiUtils.createComposite(mainComposite, 2);
		number = GuiUtils.createText(composite, "Number", "");

		// OK and Cancel Button
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setData(table, isAdd);
				editor.refreshTableCallBarring(table);
				shell.dispose();
			}
		});

		openShell();
		shell.pack();
	}
	
	public void setData(Table table, boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		
		// With no provider, nothing is stored; the OK handler still refreshes the table and
		// disposes the shell.
		if(nsp == null) {
			return;
		}
		
		NumbersType type = nsp.getBarredNumbers();
		
		if(type == null) {
			// A missing NumbersType is created and attached to the provider before the number is
			// added.
			type = getPlaceholder(new NumbersType());
			nsp.setBarredNumbers(type);
		}
		
		List<String> modelList = type.getNumber();
		
		// The text is appended as it stands, so an empty field adds an empty string and an
		// existing number is added a second time.
		modelList.add(number.getText());
	}	
}
