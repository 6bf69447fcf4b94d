/*
 * Edits the name of a call data profile and three flags (dialing, alerting, connected) for each of
 * four groups: InternalInternal, InternalExternal, ExternalInternal and ExternalExternal. The
 * constructor builds the twelve checkboxes, all checked by default, and in edit mode fillGui
 * copies the selected profile's entries into them. On OK, setData writes the widgets into the
 * telephony configuration of ConfigSessionSingleton and creates any missing containers. Then the
 * owning CallDataProfileComposite redraws its table and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfileType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfilesType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.CallDataProfileComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the dialog to create or edit call data profiles.
 */
public class CallDataProfileDialog extends AbstractDialog {
	// Widgets
	private Text name;
	/**
	 * The suffixes II, IE, EI and EE pair each checkbox with the entry InternalInternalSave,
	 * InternalExternalSave, ExternalInternalSave or ExternalExternalSave in fillGui and setData.
	 */
	private Button dialingII;
	private Button alertingII;
	private Button connectedII;
	private Button dialingIE;
	private Button alertingIE;
	private Button connectedIE;
	private Button dialingEI;
	private Button alertingEI;
	private Button connectedEI;
	private Button dialingEE;
	private Button alertingEE;
	private Button connectedEE;

	public CallDataProfileDialog(CallDataProfileComposite editor, Table table, boolean isAdd) {
		super(Msg.get().CallDataProfile);

		if (isDialogAlreadyOpen)
			return;

		Group groupName = ElementFactory.createGroup(mainComposite, "", 2);
		name = GuiUtils.createText(groupName, Msg.get().CallDataProfile_Name, "");
		// The text field fills its row horizontally, while the label that GuiUtils.getLabel
		// returns for it stays left-aligned at its natural width.
		name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Label label = GuiUtils.getLabel(name);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

		// The four groups are added to the two-column composite in the order II, IE, EI, EE.
		Group groupLeftInternalInternal = GuiUtils.createGroup(composite, Msg.get().InternalInternal, 2);
		// Checkboxes start checked, so a new profile has all twelve flags enabled unless the user
		// clears them.
		dialingII = GuiUtils.createCheckBox(groupLeftInternalInternal, Msg.get().dialing, true);
		alertingII = GuiUtils.createCheckBox(groupLeftInternalInternal, Msg.get().alerting, true);
		connectedII = GuiUtils.createCheckBox(groupLeftInternalInternal, Msg.get().connected, true);

		Group groupRightInternalExternal = GuiUtils.createGroup(composite, Msg.get().InternalExternal, 2);
		dialingIE = GuiUtils.createCheckBox(groupRightInternalExternal, Msg.get().dialing, true);
		alertingIE = GuiUtils.createCheckBox(groupRightInternalExternal, Msg.get().alerting, true);
		connectedIE = GuiUtils.createCheckBox(groupRightInternalExternal, Msg.get().connected, true);

		Group groupLeftExternalInternal = GuiUtils.createGroup(composite, Msg.get().ExternalInternal, 2);
		dialingEI = GuiUtils.createCheckBox(groupLeftExternalInternal, Msg.get().dialing, true);
		alertingEI = GuiUtils.createCheckBox(groupLeftExternalInternal, Msg.get().alerting, true);
		connectedEI = GuiUtils.createCheckBox(groupLeftExternalInternal, Msg.get().connected, true);

		Group groupRightExternalExternal = GuiUtils.createGroup(composite, Msg.get().ExternalExternal, 2);
		dialingEE = GuiUtils.createCheckBox(groupRightExternalExternal, Msg.get().dialing, true);
		alertingEE = GuiUtils.createCheckBox(groupRightExternalExternal, Msg.get().alerting, true);
		connectedEE = GuiUtils.createCheckBox(groupRightExternalExternal, Msg.get().connected, true);


		// OK and Cancel Button
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setData precedes refreshTable so the redrawn table shows the saved profile.
				setData(table, isAdd);
				editor.refreshTable();
				shell.dispose();
			}
		});

		// Runs before openShell so an edited profile's values appear on first display.
		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd) {
		if (isAdd) {
			return;
		}

		// Edit mode needs a selected row; the row's data holds the CallDataProfileType itself.
		TableItem tableItem = table.getSelection()[0];

		CallDataProfileType profile = (CallDataProfileType) tableItem.getData();
		// Fill name
		GuiUtils.setText(name, profile.getName());

		CallDataProfileEntryType model = profile.getInternalInternalSave();
		// A null entry is skipped, leaving its three checkboxes checked, so saving then stores
		// true for each of them.
		if (model != null) {
			dialingII.setSelection(model.isDialing());
			alertingII.setSelection(model.isAlerting());
			connectedII.setSelection(model.isConnected());
		}

		model = profile.getInternalExternalSave();
		if (model != null) {
			dialingIE.setSelection(model.isDialing());
			alertingIE.setSelection(model.isAlerting());
			connectedIE.setSelection(model.isConnected());
		}

		model = profile.getExternalInternalSave();
		if (model != null) {
			dialingEI.setSelection(model.isDialing());
			alertingEI.setSelection(model.isAlerting());
			connectedEI.setSelection(model.isConnected());
		}

		model = profile.getExternalExternalSave();
		if (model != null) {
			dialingEE.setSelection(model.isDialing());
			alertingEE.setSelection(model.isAlerting());
			connectedEE.setSelection(model.isConnected());
		}
	}

	public void setData(Table table, boolean isAdd) {
		// Creates a TelephonyType when the configuration has none, so the getCallDataProfiles call
		// below has an object to run on.
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		CallDataProfilesType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
				.getCallDataProfiles();

		if (type == null) {
			type = getPlaceholder(new CallDataProfilesType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setCallDataProfiles(type);
		}

		List<CallDataProfileType> modelList = type.getCallDataProfile();

		// The selection index is used only in edit mode.
		int selectionIndex = table.getSelectionIndex();


		CallDataProfileType model = null;
		if (isAdd) {
			model = getPlaceholder(new CallDataProfileType());
			modelList.add(model);
		} else {
			// The table's selection index doubles as the list index, which holds only while the
			// table rows follow modelList order.
			model = modelList.get(selectionIndex);
		}


		// Set basic information
		model.setName(GuiUtils.getText(name.getText()));


		// Each of the four entries is created when missing and then overwritten from its three
		// checkboxes. After setData, the profile therefore has all four entries set, whatever
		// fillGui found.
		CallDataProfileEntryType modelEntry = model.getInternalInternalSave();
		if (modelEntry == null) {
			modelEntry = getPlaceholder(new CallDataProfileEntryType());
			model.setInternalInternalSave(modelEntry);
		}
		modelEntry.setDialing(dialingII.getSelection());
		modelEntry.setAlerting(alertingII.getSelection());
		modelEntry.setConnected(connectedII.getSelection());

		modelEntry = model.getInternalExternalSave();
		if (modelEntry == null) {
			modelEntry = getPlaceholder(new CallDataProfileEntryType());
			model.setInternalExternalSave(modelEntry);
		}
		modelEntry.setDialing(dialingIE.getSelection());
		modelEntry.setAlerting(alertingIE.getSelection());
		modelEntry.setConnected(connectedIE.getSelection());

		modelEntry = model.getExternalInternalSave();
		if (modelEntry == null) {
			modelEntry = getPlaceholder(new CallDataProfileEntryType());
			model.setExternalInternalSave(modelEntry);
		}
		modelEntry.setDialing(dialingEI.getSelection());
		modelEntry.setAlerting(alertingEI.getSelection());
		modelEntry.setConnected(connectedEI.getSelection());

		modelEntry = model.getExternalExternalSave();
		if (modelEntry == null) {
			modelEntry = getPlaceholder(new CallDataProfileEntryType());
			model.setExternalExternalSave(modelEntry);
		}
		// Each block writes only its own entry, so the four blocks do not depend on one another's
		// order.
		modelEntry.setDialing(dialingEE.getSelection());
		modelEntry.setAlerting(alertingEE.getSelection());
		modelEntry.setConnected(connectedEE.getSelection());
	}
}
