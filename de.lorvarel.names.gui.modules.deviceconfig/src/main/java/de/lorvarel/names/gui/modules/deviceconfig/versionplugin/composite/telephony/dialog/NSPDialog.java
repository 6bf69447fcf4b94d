/*
 * Provides the dialog that adds or edits one network service provider in the advanced least cost
 * routing part of the session configuration. The constructor builds the core-data fields, fills
 * the trunk-group combo with the names of the configured trunk groups and sets up the NSP type and
 * charge-signal combos. It then registers an OK handler that validates the input and pre-fills the
 * form from the selected row when editing. Only after all checks pass does OK run setData, which
 * creates any missing parent elements and writes the form into a new or existing provider. After
 * that the NetworkServiceProviderComposite refreshes its table and the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.InitiateChargeSignalType;
import de.lorvarel.names.dom.deviceconfig.NSPTypeType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviders;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupType;
import de.lorvarel.names.dom.deviceconfig.TrunkGroupsType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.List;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class NSPDialog extends AbstractDialog {

	NetworkServiceProviderComposite editor;
	private Text nspName;
	private Text nspShortform;
	private Text nspDialingCode;
	private Button DisplayNSPDialingCodeInTerminalEquipment;
	private Button enableCompulsoryRouting;
	private Text dialingAttempts;
	private Combo trunkGroup;
	private Combo nspType;
	private Combo initiateChargeSignal;

	public NSPDialog(NetworkServiceProviderComposite editor, Table table, boolean isAdd) {
		super("Network Service Provider");
		// When the base class reports the dialog as already open, the constructor returns before
		// building any widgets or opening a shell.
		if (isDialogAlreadyOpen)
			return;

		this.editor = editor;
		Group c1 = GuiUtils.createGroup(mainComposite, "Core data", 2);
		nspName = GuiUtils.createText(c1, "NSP name", "");
		nspShortform = GuiUtils.createText(c1, "Shortform of NSP", "");
		nspDialingCode = GuiUtils.createText(c1, "Dialing code for NSP", "");
		DisplayNSPDialingCodeInTerminalEquipment = GuiUtils.createCheckBox(c1, "Display NSP dialing code in Terminal Equipment", false);
		enableCompulsoryRouting = GuiUtils.createCheckBox(c1, "Enable compulsory routing", false);
		dialingAttempts = GuiUtils.createText(c1, "Dialing attempts", "");
		trunkGroup = GuiUtils.createCombo(c1, "Trunk Group", true);

		//generate the trunk group list
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() != null
				&& ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallRouting() != null) {
			TrunkGroupsType trunkGroups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
					.getCallRouting().getTrunkGroups();
			if (trunkGroups != null) {
				List<TrunkGroupType> trunkGroupTypes = trunkGroups.getTrunkGroup();
				if (trunkGroupTypes != null) {
					for (TrunkGroupType trunkGroupType : trunkGroupTypes) {
						String name = trunkGroupType.getName();
						trunkGroup.add(name);
					}
				}
			}
		}

		Composite c2 = ElementFactory.createContentComposite(mainComposite, 2);
		Group c2g1 = GuiUtils.createGroup(c2, "NSP type", 4);
		nspType = GuiUtils.createCombo(c2g1, "NSP type", true);
		nspType.setItems(GuiUtils.getItems(NSPTypeOption.values()));
		initiateChargeSignal = GuiUtils.createCombo(c2g1, "Initiate charge signal", true);
		initiateChargeSignal.setItems(GuiUtils.getItems(InitiateChargeSignalOption.values()));

		createOKCancelButtons();
		// All checks keep the dialog open on failure: a second Pre-Selection provider is refused
		// first, then an unparsable dialing attempts value, then a missing trunk group.
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				//ensures that only one 'PreSelection' row will persist in the table
				if (NSPTypeOption.PRE_SELECTION.ordinal() == nspType.getSelectionIndex())
					if (isDuplicatePreSelection(table, isAdd))
						return;

				//ensures that a non-empty dialing attempts value can be parsed
				if (!dialingAttempts.getText().isEmpty()) {
					// The parse only tests the text here and its result is discarded; setData
					// parses the same text again.
					try {
						ConfigUtils.parseShort(dialingAttempts.getText());
					} catch (Exception ex) {
						DialogFactory.createErrorMessageBox("The dialing attempts value is not a valid number!");
						return;
					}
				}

				//ensures that the trunk group is not null
				if (trunkGroup.getSelectionIndex() != -1) {
					// Data is written first, then the table is refreshed, then the shell is
					// disposed.
					setData(table, isAdd);
					editor.refreshTableNSP(table);
					shell.dispose();
				} else
					DialogFactory.createErrorMessageBox("There is no trunk group selected!");
			}
		});

		// Pre-filling runs after the trunk-group combo has been filled, because edit mode selects
		// the stored trunk group by looking its name up among the combo items.
		fillGui(table, isAdd);

		openShell();
		shell.pack();
	}

	/**
	 * Ensures that there is only one row in the table with type 'PreSelection'
	 * @return whether there is a duplicate entry
	 */
	protected boolean isDuplicatePreSelection(Table table, boolean isAdd) {
		// Every table item's data must be a NetworkServiceProviderType. In edit mode the selected
		// row itself is skipped, so saving the existing Pre-Selection provider again passes, while
		// in add mode every row counts. The error box is shown here, so the caller only needs to
		// return.
		TableItem[] items = table.getItems();
		for (TableItem tableItem : items) {
			NetworkServiceProviderType data = (NetworkServiceProviderType) tableItem.getData();
			boolean isSameRow = (!isAdd && (tableItem == table.getSelection()[0]));
			if (data.getType().equals(NSPTypeType.PRE_SELECTION) && !isSameRow) {
				DialogFactory.createErrorMessageBox("A provider with value 'Pre-Selection' is already in the table!");
				return true;
			}
		}
		return false;
	}

	enum TrunkGroupOption implements EnumText {
		todo("todo");
		private final String text;

		private TrunkGroupOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	enum CallBackOption implements EnumText {
		todo("todo");
		private final String text;

		private CallBackOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	enum InitiateChargeSignalOption implements EnumModel {
		NONE("None", InitiateChargeSignalType.NONE),
		GENERATE_FROM_ALCR("Generate from ALCR", InitiateChargeSignalType.GENERATE_FROM_ALCR),
		TAKE_OVER_FROM_TRUNK_LINE("Take over from trunk line", InitiateChargeSignalType.TAKE_OVER_FROM_TRUNK_LINE);
		private final String text;
		private final Object model;

		private InitiateChargeSignalOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		public Object getModel() {
			return model;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * The NSP type combo index equals the ordinal of these constants, which the OK handler relies
	 * on when it compares the selection with PRE_SELECTION.ordinal().
	 */
	enum NSPTypeOption implements EnumModel {
		LANDLINE("Landline", NSPTypeType.LANDLINE),
		PRE_SELECTION("Pre-Selection", NSPTypeType.PRE_SELECTION),
		CALL_BY_CALL("Call-by-Call", NSPTypeType.CALL_BY_CALL);
		private final String text;
		private final Object model;

		private NSPTypeOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		public Object getModel() {
			return model;
		}

		public String getText() {
			return text;
		}
	}

	/**
	 * In add mode the form keeps its empty defaults. In edit mode it copies the first selected
	 * provider into the fields, checkboxes and combos, mapping the stored enum values back to
	 * combo indices through the option enums.
	 */
	private void fillGui(Table table, boolean isAdd) {
		if (isAdd) {
			return;
		}
		TableItem item = table.getSelection()[0];
		NetworkServiceProviderType content = (NetworkServiceProviderType) item.getData();

		GuiUtils.setText(this.nspName, content.getName());
		GuiUtils.setText(this.nspShortform, content.getShortform());
		GuiUtils.setText(this.nspDialingCode, content.getDialingCode());
		GuiUtils.setChecked(this.DisplayNSPDialingCodeInTerminalEquipment, content.getDisplayNSPDialingCodeInTerminalEquipment());
		GuiUtils.setChecked(this.enableCompulsoryRouting, content.getEnableCompulsoryRouting());
		GuiUtils.setText(this.dialingAttempts, content.getDialingAttempts());
		this.trunkGroup.select(GuiUtils.getIndex(this.trunkGroup, content.getTrunkGroup()));
		nspType.select(GuiUtils.getSelectionIndex(content.getType(), NSPTypeOption.values()));
		initiateChargeSignal.select(GuiUtils.getSelectionIndex(content.getInitiateChargeSignal(),
				InitiateChargeSignalOption.values()));
	}


	/**
	 * Ensures that the Telephony, AdvancedLeastCostRouting and NetworkServiceProviders chain
	 * exists in the session configuration, creating placeholders for any missing link. It then
	 * chooses the provider to write: a new placeholder appended to the list, or the existing entry
	 * at the table's selection index.
	 */
	public void setData(Table table, boolean isAdd) {
		//data model preparation (based on the object heritage
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));

		AdvancedLeastCostRoutingType advancedLeastCostRouting = ConfigSessionSingleton.getInstance().getConfiguration()
				.getTelephony().getAdvancedLeastCostRouting();
		if (advancedLeastCostRouting == null) {
			advancedLeastCostRouting = getPlaceholder(new AdvancedLeastCostRoutingType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
					.setAdvancedLeastCostRouting(advancedLeastCostRouting);
		}

		NetworkServiceProviders nsp = advancedLeastCostRouting.getNetworkServiceProviders();
		if (nsp == null) {
			nsp = getPlaceholder(new NetworkServiceProviders());
			advancedLeastCostRouting.setNetworkServiceProviders(nsp);
		}

		//filling the dom object with the current GUI configuration
		List<NetworkServiceProviderType> modelList = nsp.getNetworkServiceProvider();
		int selectionIndex = table.getSelectionIndex();
		NetworkServiceProviderType model = null;
		if (isAdd) {//add mode
			model = getPlaceholder(new NetworkServiceProviderType());
			modelList.add(model);
		} else {//edit mode
			// The list is indexed by the table selection, so table rows must be in the same order
			// as the provider list. For example, selecting the third row edits modelList.get(2).
			model = modelList.get(selectionIndex);
		}
		
		model.setDisplayNSPDialingCodeInTerminalEquipment(GuiUtils.getStringFlag(DisplayNSPDialingCodeInTerminalEquipment));
		model.setDialingCode(nspDialingCode.getText());
		// If parsing throws, the exception is swallowed and the model keeps whatever dialing
		// attempts value it already had.
		try {
			model.setDialingAttempts(ConfigUtils.parseShort(dialingAttempts.getText()));
		} catch (Exception e) {
		}
		model.setEnableCompulsoryRouting(GuiUtils.getStringFlag(enableCompulsoryRouting));
		Object selObj = GuiUtils.getSelectedEnum(initiateChargeSignal, InitiateChargeSignalOption.values());
		// Enum-backed fields are written only when their combo has a selection, so an unselected
		// combo leaves the model's previous value unchanged.
		if (selObj != null)
			model.setInitiateChargeSignal((InitiateChargeSignalType) ((EnumModel) selObj).getModel());
		model.setShortform(nspShortform.getText());
		int index = trunkGroup.getSelectionIndex();
		// With no trunk group selected the field is set to null, although the OK handler only
		// calls setData when a trunk group is selected.
		if (index != -1)
			model.setTrunkGroup(trunkGroup.getItem(index));
		else
			model.setTrunkGroup(null);
		model.setName(nspName.getText());
		selObj = GuiUtils.getSelectedEnum(nspType, NSPTypeOption.values());
		if (selObj != null)
			model.setType((NSPTypeType) ((EnumModel) selObj).getModel());
	}
}
