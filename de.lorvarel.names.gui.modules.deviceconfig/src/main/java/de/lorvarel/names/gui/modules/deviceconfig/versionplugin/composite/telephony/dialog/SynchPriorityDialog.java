/*
 * Adds or edits one synchronisation interface entry: a use-as-clock flag, an interface chosen
 * through a separate selection dialog, and a priority. When editing, fillGui loads the entry
 * behind the selected table row. OK calls setData to write into the telephony synchronisation list
 * of the session configuration, then has the SynchronisationComposite refresh its table and
 * closes. The name field keeps the interface id as widget data and readable text as its content.
 * refresh picks a priority from a sub-module type stored on that field.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationInterfaceType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.SynchronisationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class SynchPriorityDialog extends AbstractDialog implements Refreshable {

	Spinner priority;
	Text name;
	Button useAsClock;
	Button buttonSelectInterface;
	/**
	 * Holds the dialog so the anonymous button listener, where this names the listener, can hand
	 * the dialog to the interface selection dialog.
	 */
	SynchPriorityDialog thisDialog;

	public SynchPriorityDialog(final SynchronisationComposite editor, final Table table, final boolean isAdd) {
		super("Synchronisation Priority");
		if (isDialogAlreadyOpen) {
			return;
		}
		thisDialog = this;
		Composite composite = GuiUtils.createComposite(mainComposite, 4);

		useAsClock = GuiUtils.createCheckBox(composite, "Use as clock", false);
		GuiUtils.createSpacerControl(composite);

		Composite compositeName = GuiUtils.createComposite(composite, 4, 4);
		GuiUtils.setMargin(compositeName, 0);
		
		name = GuiUtils.createText(compositeName, "Name", "");
		// Disabled because the text is filled by code, not typed.
		name.setEnabled(false);
		
		buttonSelectInterface = GuiUtils.createButton(compositeName, "...");
		buttonSelectInterface.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		priority = GuiUtils.createSpinner(composite, "Priority", 0, 99, 0);
		GuiUtils.createSpacerControl(composite);

		createOKCancelButtons();
		
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 1. store data
				setData(table, isAdd);

				// 2. refresh table
				editor.refreshSynchPriorityTable();

				// 3. close dialog
				shell.dispose();
			}
		});

		buttonSelectInterface.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Gets the composite, the name field and this dialog, so the selection can be
				// written to the field the dialog reads later.
				new SelectInterfaceForSubscriberDialog(composite, name, true, thisDialog, true);
			}
		});
		
		// Filled before the labels are aligned and the shell opened, so an edited entry shows its
		// values from the start.
		fillGui(table, isAdd);
		
		GuiUtils.makeLabelsEqualWidth(name, priority);
		
		openShell();
		shell.pack();
	}

	@Override
	public void refresh(Object result) {
		// The choice rests on the SUB_MODULE_TYPE data of the name field. For example, a type
		// equal to the S2M2 option text gives priority 1 and S04 gives 2. Any other value, null
		// included, gives 3.
		String selectedSubmodul = (String)name.getData("SUB_MODULE_TYPE");
		if (selectedSubmodul != null && selectedSubmodul.equals(ItemData.SubModuleOption.S2M2.getText())) {
			GuiUtils.setSpinner(priority, 1);
		} else if (selectedSubmodul != null && selectedSubmodul.equals(ItemData.SubModuleOption.S04.getText())) {
			GuiUtils.setSpinner(priority, 2);
		} else {
			GuiUtils.setSpinner(priority, 3);
		}
	}
	
	private void fillGui(Table table, boolean isAdd) {
		if (isAdd) {
			return;
		}
		// else fill gui
		TableItem tableItem = table.getSelection()[0];
		// Editing needs a selected row whose data is the SynchronisationInterfaceType; with no
		// selection, index 0 throws.
		SynchronisationInterfaceType model = (SynchronisationInterfaceType)tableItem.getData();

		useAsClock.setSelection(model.isUseAsClock());
		
		String interfaceID = model.getName();
		if (interfaceID != null) {
			// ChassisHelper builds its interface lookup by filling a Tree, so an unopened Shell
			// and Tree exist only for that call and the shell is disposed right after; the
			// helper's map is used afterwards.
			Shell shell = new Shell();
			Tree tree = new Tree(shell, SWT.SINGLE);
			ChassisHelper chassisHelper = new ChassisHelper();
			chassisHelper.fillGuiByModel(tree);
			shell.dispose();
			
			// Turns the stored id into display text through the helper's map of all interface ids.
			String interfaceText = chassisHelper.getInterfaceText((InterfaceType)chassisHelper.getHashMapAllInterfacesIds().get(interfaceID));
			// fill gui
			name.setData(interfaceID);
			GuiUtils.setText(name, interfaceText);
		}
		
		// The priority is set whether or not a name was stored.
		GuiUtils.setSpinner(priority, model.getPriority());
	}
	
	public void setData(Table table, boolean isAdd) {
		// Telephony and synchronisation containers are created on first use, so an add into an
		// empty configuration has a list to append to.
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephony == null) {
			telephony = getPlaceholder(new TelephonyType());
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephony);
		}

		SynchronisationType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();
		if (type == null) {
			type = getPlaceholder(new SynchronisationType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setSynchronisation(type);
		}
		
		List<SynchronisationInterfaceType> modelList = type.getInterface();
		
		// In edit mode the table's selection index is used directly on the model list, so row i of
		// the table must show element i of the list.
		int selectionIndex = table.getSelectionIndex();
		SynchronisationInterfaceType model = null;
		if (isAdd) {
			model = getPlaceholder(new SynchronisationInterfaceType());
			modelList.add(model);
		} else {
			//just update
			model = modelList.get(selectionIndex);
		}

		model.setUseAsClock(useAsClock.getSelection());
		// Stores the id kept as widget data, not the displayed text; if nothing was ever set
		// there, this is null.
		model.setName((String)name.getData());
		model.setPriority(priority.getSelection());
	}
}
