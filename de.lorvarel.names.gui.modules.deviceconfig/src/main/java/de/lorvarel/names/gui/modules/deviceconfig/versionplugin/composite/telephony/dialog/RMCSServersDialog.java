/*
 * Adds or edits one RMCS server entry, made of a VoIP trunk name and a server number, under the
 * RMCS parameters of the telephony synchronisation settings. The constructor fills the trunk combo
 * with the names of the configured VoIP trunks and fills the widgets from the selected row when
 * editing. OK goes ahead only when a number was typed. setData then creates each missing container
 * on the path telephony, synchronisation, RMCS parameters, servers and writes the entry. The
 * owning composite then refreshes its server table before the shell closes.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.RMCSServerType;
import de.lorvarel.names.dom.deviceconfig.RMCSServersType;
import de.lorvarel.names.dom.deviceconfig.SynchRMCSParameterType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunkType;
import de.lorvarel.names.dom.deviceconfig.VoIPTrunksType;
import de.lorvarel.names.dom.deviceconfig.VoIPType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.SynchronisationComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents a dialog to create and edit RMCS server entries of the
 * synchronisation settings
 * 
 */
public class RMCSServersDialog extends AbstractDialog
{
	/**
	 * Read by setData when OK is pressed; in edit mode fillGui first loads them from the selected
	 * row.
	 */
	Combo voipTrunkCombo;
	Text number;

	public RMCSServersDialog(final SynchronisationComposite editor, final Table table, final boolean isAdd)
	{
		// set the dialog title
		super("RMCS Server");
		// When another dialog is already open nothing is built, so these fields stay null.
		if (isDialogAlreadyOpen) {
			return;
		}

		// add the main composite to the dialog
		final Composite composite = GuiUtils.createComposite(mainComposite, 2);

		voipTrunkCombo = GuiUtils.createCombo(composite, "VoIP trunk", true);

		// Each trunk name is added in list order. When telephony, VoIP or the trunk list is absent
		// the combo stays empty, and an entry can then only be saved without a trunk.
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephony != null) {
			VoIPType voIP = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP();
			if (voIP != null) {
				VoIPTrunksType trunks = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getVoIP().getTrunks();

				if (trunks != null) {
					List<VoIPTrunkType> trunkList = trunks.getTrunk();
					for (VoIPTrunkType voIPTrunkType : trunkList) {
						voipTrunkCombo.add(voIPTrunkType.getName());
					}
				}
			}
		}
		number = GuiUtils.createText(composite, "Number of RMCS server", "");

		// OK and Cancel buttons of the dialog
		createOKCancelButtons();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				// An empty number keeps the dialog open and shows an error instead of saving; for
				// example, picking only a trunk and pressing OK writes nothing to the model.
				if (number.getText() != null && number.getText().length() != 0) {
					setData(table, isAdd);
					editor.refreshRMCSServersTable();
					shell.dispose();
				} else {
					DialogFactory.createErrorMessageBox("There is no number!");
				}
			}
		});

		// Prefilling runs after the listener is wired but before the shell opens.
		fillGui(table, isAdd);

		// open the dialog
		openShell();
		shell.pack();
	}

	private void fillGui(final Table table, final boolean isAdd)
	{
		if (isAdd) {
			return;
		}
		
		// Edit mode needs at least one selected row; only the first selected row's data object is
		// shown.
		final TableItem tableItem = table.getSelection()[0];
		final RMCSServerType model = (RMCSServerType) tableItem.getData();
		
		// The stored trunk name is looked up among the combo items so that the matching entry is
		// selected.
		voipTrunkCombo.select(GuiUtils.getIndex(voipTrunkCombo, model.getVoIPTrunk()));
		GuiUtils.setText(number, model.getNumber());
	}

	/**
	 * Creates and edits RMCS server elements
	 * 
	 * @param table
	 *            the RMCS server table
	 * @param isAdd
	 *            whether to add or modify
	 * */
	public void setData(final Table table, final boolean isAdd)
	{
		// get the new or already existing object of the selected table row
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		// Each missing level is created and attached to its parent before the code moves down, so
		// the server list reached at the end is part of the live configuration.
		if (telephony == null) {
			telephony = getPlaceholder(new TelephonyType());
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephony);
		}
		SynchronisationType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();

		if (type == null) {
			type = getPlaceholder(new SynchronisationType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setSynchronisation(type);
		}
		SynchRMCSParameterType synchrmcsparametertype = type.getRMCSParameter();

		if (synchrmcsparametertype == null) {
			synchrmcsparametertype = getPlaceholder(new SynchRMCSParameterType());
			type.setRMCSParameter(synchrmcsparametertype);
		}
		RMCSServersType rmcsserverstype = synchrmcsparametertype.getServers();

		if (rmcsserverstype == null) {
			rmcsserverstype = getPlaceholder(new RMCSServersType());
			synchrmcsparametertype.setServers(rmcsserverstype);
		}
		final List<RMCSServerType> modelList = rmcsserverstype.getServer();

		// In edit mode this index is used directly as the list index, so it needs a selected row
		// and table rows kept in the same order as the model list.
		final int selectionIndex = table.getSelectionIndex();
		RMCSServerType model = null;
		if (isAdd) {
			model = getPlaceholder(new RMCSServerType());
			modelList.add(model);
		} else {
			model = modelList.get(selectionIndex);
		}

		// SWT reports -1 when no combo item is selected. In that case the trunk reference is
		// cleared, so editing an entry while leaving the trunk unselected removes its earlier
		// trunk.
		if (voipTrunkCombo.getSelectionIndex() != -1) {
			String item = voipTrunkCombo.getItem(voipTrunkCombo.getSelectionIndex());
			model.setVoIPTrunk(item);
		} else {
			model.setVoIPTrunk(null);
		}
		
		// The number is written last; the OK handler has already ensured that it is not empty.
		model.setNumber(number.getText());
	}
}
