/*
 * Lets the user add a call take-over group or rename the selected one; only the group name is
 * edited. In edit mode fillGui copies the selected row's name into the text field. On OK, setData
 * writes the name into the session configuration, first creating the telephony and group
 * containers when they are absent. The owning composite's table is then refreshed and the shell
 * disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupType;
import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupsType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.CallTakeOverGroupComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class CallTakeOverGroupDialog extends AbstractDialog
{
	/**
	 * Name field, read by setData when OK is pressed.
	 */
	Text groupName;

	public CallTakeOverGroupDialog(final CallTakeOverGroupComposite editor, final Table table, final boolean isAdd)
	{
		super("New group");
		
		// An already open instance makes the constructor return with no widgets built.
		if (isDialogAlreadyOpen) {
			return;
		}

		Composite compositeLocal = GuiUtils.createComposite(mainComposite, 2);

		groupName = GuiUtils.createText(compositeLocal, "Group name", "");

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() 
		{	
			public void widgetSelected(SelectionEvent e) 
			{		
				// The model is updated before the table refresh so the refreshed rows show the new
				// name.
				setData(table, isAdd);
				editor.refreshCallTakeOverGroupTable();
				shell.dispose();
			}
		});
		// Fields are filled before the shell opens, so an edit starts with the current name.
		fillGui(table, isAdd);
		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd)
	{
		if (isAdd)
		{
			return;
		}
		// Edit mode requires a selected row, and that row's data object is the group model.
		final TableItem tableItem = table.getSelection()[0];
		final CallTakeOverGroupType model = (CallTakeOverGroupType) tableItem.getData();
		GuiUtils.setText(groupName, model.getName());
	}

	public void setData(Table table, boolean isAdd)
	{			
		TelephonyType telephonyType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephonyType == null)
		{
			telephonyType = getPlaceholder(new TelephonyType());
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephonyType);
		}
		CallTakeOverGroupsType callTakeOverGroupsType = telephonyType.getCallTakeOverGroups();
		if (callTakeOverGroupsType == null)
		{
			callTakeOverGroupsType = getPlaceholder(new CallTakeOverGroupsType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setCallTakeOverGroups(callTakeOverGroupsType);
		}
				
		List<CallTakeOverGroupType> modelList = callTakeOverGroupsType.getCallTakeOverGroup();

		// In edit mode the table's selection index serves as the index into the model list, so
		// rows must stay in the same order as that list.
		int selectionIndex = table.getSelectionIndex();
		
		CallTakeOverGroupType model = null;
		
		if (isAdd)
		{
			model = getPlaceholder(new CallTakeOverGroupType());
			// A new group is appended, so it goes to the end of the list.
			modelList.add(model);
		}
		else
		{
			model = modelList.get(selectionIndex);
		}
		
		model.setName(groupName.getText());
	}
}
