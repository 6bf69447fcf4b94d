/*
 * Edits one entry of an ISDN trunk's interface list in an SWT dialog opened from ISDNTrunkDialog.
 * It either adds a new entry or changes the row selected in the caller's table. The name field is
 * read-only: the "..." button opens SelectInterfaceForSubscriberDialog with that field and this
 * dialog, and the code here reads the interface ID from the field's data, not its text. On OK the
 * ID is first checked against the table for duplicates. setData then writes a DSS1 or QSIG model
 * object into the trunk, and only on success is the editor's table refreshed and the shell
 * disposed. The Mode, Config and AOC encoding combos apply only to DSS1.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.devconf.tools.Refreshable;
import de.lorvarel.names.dom.deviceconfig.AOCEncodingType;
import de.lorvarel.names.dom.deviceconfig.ISDNConfigType;
import de.lorvarel.names.dom.deviceconfig.ISDNProtocol;
import de.lorvarel.names.dom.deviceconfig.ISDNProtocolModeType;
import de.lorvarel.names.dom.deviceconfig.ISDNTrunkType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.S2M2;
import de.lorvarel.names.dom.deviceconfig.TrunkDSS1InterfaceType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfacesType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ItemData;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class ISDNTrunkInterfacesDialog extends AbstractDialog implements Refreshable {

	Button buttonSelectInterface;

	/**
	 * Its text shows the interface label, while its default data holds the interface ID used by
	 * isDuplicate and setData; updateConfig also reads a "SUB_MODULE_TYPE" data key from it.
	 */
	Text name;
	Combo type;

	/**
	 * Each combo is filled from its option enum's values(), so a selection index equals the
	 * option's ordinal.
	 */
	Combo Mode;
	Combo Config;
	Combo AOCEncoding;

	/**
	 * Holds the DSS1-only combos; updateTypeGui toggles its visibility.
	 */
	Group group;

	/**
	 * Trunk model taken from the editor; setData adds or updates entries in its interface list.
	 */
	ISDNTrunkType isdnTrunkType;
	ISDNTrunkInterfacesDialog thisDialog;

	/**
	 * The Type combo is filled from values(), so DSS1 is index 0 and QSIG index 1; the code
	 * compares selection indexes with these ordinals.
	 */
	enum TrunkInterfacesTypeOption implements EnumText
	{
		DSS1Interface("DSS1"),
		QSIGInterface("QSIG");

		private final String text;

		TrunkInterfacesTypeOption(String text)
		{
			this.text = text;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}

	enum InterfacesColumn implements ColumnEnum
	{
		Name(550, "Name");

		private final Column column;

		InterfacesColumn(int width, String text)
		{
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn()
		{
			return column;
		}
	}

	/**
	 * When isAdd is false, the table must have a selected row, because fillGui and the duplicate
	 * check read getSelection()[0].
	 */
	public ISDNTrunkInterfacesDialog(final ISDNTrunkDialog editor, final Table table, boolean isAdd) {
		super("ISDN Trunk Interface");
		// The base class reports an open instance, and the constructor then stops before building
		// any widget.
		if (isDialogAlreadyOpen) {
			return;
		}

		isdnTrunkType = editor.getIsdnTrunkType();
		this.thisDialog = this;

		Composite compositeMain = GuiUtils.createComposite(mainComposite, 4);
		name = GuiUtils.createText(compositeMain, "Name", null);
		name.setEnabled(false);

		buttonSelectInterface = GuiUtils.createButton(compositeMain, "...");
		buttonSelectInterface.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		type = GuiUtils.createCombo(compositeMain, "Type", true);
		type.setItems(GuiUtils.getItems(TrunkInterfacesTypeOption.values()));
		// New entries default to DSS1, so the DSS1 group starts out visible.
		type.select(TrunkInterfacesTypeOption.DSS1Interface.ordinal());
		type.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent selectionEvent) {
				updateTypeGui();
			}
		});
		GuiUtils.createSpacerControl(compositeMain);

		group = GuiUtils.createGroup(compositeMain, "", 4, 4);
		Mode = GuiUtils.createCombo(group, "Mode", true);
		Mode.setItems(GuiUtils.getItems(ISDNProtocolModeTypeOption.values()));
		Config = GuiUtils.createCombo(group, "Config", true);
		Config.setItems(GuiUtils.getItems(ISDNConfigTypeOption.values()));
		AOCEncoding = GuiUtils.createCombo(group, "AOC encoding", true);
		AOCEncoding.setItems(GuiUtils.getItems(AOCEncodingTypeOption.values()));
		GuiUtils.createSpacerControl(group);

		createOKCancelButtons();

		// The duplicate check runs before setData, and the dialog stays open if either refuses.
		// The editor table is refreshed only after the model has changed.
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				boolean isDuplicate = isDuplicate((String)name.getData(), table, isAdd);
				if(isDuplicate)
					return;

				if (setData(table, isAdd)) {
					editor.refreshTableInterfaces();

					shell.dispose();
				}
			}
		});

		buttonSelectInterface.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new SelectInterfaceForSubscriberDialog(compositeMain, name, true, thisDialog, false);
			}
		});

		// Must run after every combo exists, since it selects values in them; in add mode it does
		// nothing.
		fillGui(table, isAdd);

		openShell();

		shell.pack();
	}

	/**
	 * Shows the group only when index 0 (DSS1) is selected. With no selection (-1), visibility is
	 * left as it is.
	 */
	protected void updateTypeGui() {
		if (type.getSelectionIndex() != -1) {
			if (type.getSelectionIndex() == TrunkInterfacesTypeOption.DSS1Interface.ordinal()) {
				group.setVisible(true);
			} else {
				group.setVisible(false);
			}
		}
	}

	@Override
	public void refresh(Object result) {
		updateConfig();
	}

	/**
	 * An S2M2 submodule forces Config to PTP and locks it. Any other submodule, or none,
	 * re-enables Config exactly when the session holder is editable.
	 */
	protected void updateConfig() {

		String selectedSubmodul = (String) name.getData("SUB_MODULE_TYPE");
		if (selectedSubmodul != null && selectedSubmodul.equals(ItemData.SubModuleOption.S2M2.getText())) {
			Config.select(ISDNConfigTypeOption.PTP.ordinal());
			Config.setEnabled(false);
		} else {
			Config.setEnabled(ConfigSessionSingleton.getInstance().getHolder().isEditable());
		}
	}

	/**
	 * Reads a name from each row whose data is a TrunkInterfaceType or TrunkDSS1InterfaceType;
	 * rows holding other data never match. It shows an error box and returns true at the first
	 * match. Example: rows A and B, editing B with text B gives false, while adding B gives true.
	 */
	protected boolean isDuplicate(String text, Table table, boolean isAdd) {

		TableItem[] items = table.getItems();

		for (TableItem tableItem : items)
		{
			String key = null;

			Object data = tableItem.getData();
			if(data instanceof TrunkInterfaceType) {
				key = ((TrunkInterfaceType)data).getName();
			} else if(data instanceof TrunkDSS1InterfaceType) {
				key = ((TrunkDSS1InterfaceType)data).getName();
			}


			// Short-circuit: in add mode getSelection() is never called, so an empty selection is
			// fine there. When editing, the selected row itself is skipped.
			boolean isSameRow = !isAdd && tableItem == table.getSelection()[0];
			if(key != null && key.equals(text) && !isSameRow) {
				DialogFactory.createErrorMessageBox("This interface is already in the table!");

				return true;
			}
		}

		return false;
	}

	/**
	 * Fills the GUI from the selected table item
	 * @param table Table to use
	 * @param isAdd indicates if an Element should be add or edit
	 */
	private void fillGui(Table table, boolean isAdd) {

		if (isAdd)
			return;

		// Editing assumes a selected row whose data is a TrunkInterfaceType.
		TableItem tableItem = table.getSelection()[0];

		TrunkInterfaceType data = (TrunkInterfaceType)tableItem.getData();
		String interfaceID = data.getName();

		// The protocol picks the Type entry. Only DSS_1 copies Mode, Config and AOC encoding into
		// their combos, and any other protocol leaves the DSS1 default.
		switch(data.getProtocol())
		{
			case DSS_1:
				type.select(TrunkInterfacesTypeOption.DSS1Interface.ordinal());

				TrunkDSS1InterfaceType dss1Interface = (TrunkDSS1InterfaceType)(Object)data;

				Mode.select(GuiUtils.getSelectionIndex(dss1Interface.getMode(), ISDNProtocolModeTypeOption.values()));
				Config.select(GuiUtils.getSelectionIndex(dss1Interface.getConfig(), ISDNConfigTypeOption.values()));
				AOCEncoding.select(GuiUtils.getSelectionIndex(dss1Interface.getAOCEncoding(), AOCEncodingTypeOption.values()));
				break;
			case QSIG:
				type.select(TrunkInterfacesTypeOption.QSIGInterface.ordinal());
				break;
			default: break;
		}
		// The type of an existing entry cannot be changed here.
		type.setEnabled(false);


		if (interfaceID != null) {

			// A throwaway shell and tree let ChassisHelper build its interface map from the model;
			// the map is still read after the shell is disposed.
			Shell shell = new Shell();

			Tree tree = new Tree(shell, SWT.SINGLE);
			ChassisHelper chassisHelper = new ChassisHelper();
			chassisHelper.fillGuiByModel(tree);
			shell.dispose();

			InterfaceType object = (InterfaceType) chassisHelper.getHashMapAllInterfacesIds().get(interfaceID);
			String ifText =  chassisHelper.getInterfaceText(object);
			GuiUtils.setText(name, ifText);
			name.setToolTipText(ifText);

			// Same rule as updateConfig: an S2M2 submodule forces PTP and locks Config.
			if ((Object) chassisHelper.getSubmodule(object) instanceof S2M2) {

				Config.select(ISDNConfigTypeOption.PTP.ordinal());
				Config.setEnabled(false);
			}

			// Store the ID
			name.setData(interfaceID);

			// Programmatic select() does not fire the Type listener, so visibility is updated
			// explicitly.
			updateTypeGui();
		}
	}

	/**
	 * Sets the selected data to the model.
	 *
	 * @param table Table to use
	 * @param isAdd indicates if an Element should be add or edit
	 * @return true, if the data be add to model successfully
	 */
	public boolean setData(Table table, boolean isAdd) {

		// Returns false, keeping the dialog open, when no type is chosen or no non-empty String ID
		// is stored.
		if ( type.getSelectionIndex() < 0 || !(name.getData() instanceof String) || ((String)name.getData()).isEmpty())
		{
			return false;
		}

		TrunkInterfacesType interfaces = isdnTrunkType.getInterfaces();
		if(interfaces == null)
		{
			// Creates the interfaces container on first use and attaches it to the trunk.
			interfaces = getPlaceholder(new TrunkInterfacesType());
			isdnTrunkType.setInterfaces(interfaces);
		}

		List<TrunkInterfaceType> modelList = interfaces.getInterface();

		if (type.getSelectionIndex() ==  TrunkInterfacesTypeOption.DSS1Interface.ordinal()) {
			TrunkDSS1InterfaceType model = null;

			if (isAdd) {
				model = getPlaceholder(new TrunkDSS1InterfaceType());
				((List) modelList).add(model);
			} else {

				// Relies on table rows and model list sharing one order, so the selected row index
				// addresses the model entry.
				TrunkInterfaceType temp = modelList.get(table.getSelectionIndex());
				// A non-DSS1 entry being saved as DSS1 is removed and replaced by a new object
				// appended at the end, so its position changes.
				if(!((Object) temp instanceof TrunkDSS1InterfaceType))
				{
					modelList.remove(temp);
					model = getPlaceholder(new TrunkDSS1InterfaceType());
					((List) modelList).add(model);
				}
				else
				{
					model = (TrunkDSS1InterfaceType)(Object)temp;
				}
			}
			model.setName((String) name.getData());
			model.setProtocol(ISDNProtocol.DSS_1);

			// Each setter runs only when its combo has a selection. An unselected combo leaves the
			// model's previous value in place, or no value on a new entry.
			AOCEncodingTypeOption selectedOption1 = GuiUtils.getSelectedEnum(AOCEncoding, AOCEncodingTypeOption.values());
			if(selectedOption1 != null)
			{
				model.setAOCEncoding((AOCEncodingType)selectedOption1.getModel());
			}

			ISDNProtocolModeTypeOption selectedOption2 = GuiUtils.getSelectedEnum(Mode, ISDNProtocolModeTypeOption.values());
			if(selectedOption2 != null)
			{
				model.setMode((ISDNProtocolModeType)selectedOption2.getModel());
			}

			ISDNConfigTypeOption selectedOption3 = GuiUtils.getSelectedEnum(Config, ISDNConfigTypeOption.values());
			if(selectedOption3 != null)
			{
				model.setConfig((ISDNConfigType)selectedOption3.getModel());
			}
		} else {

			// QSIG entries store only name and protocol, and the DSS1 combo values are not
			// written.
			TrunkInterfaceType model = null;
			if (isAdd) {
				model = getPlaceholder(new TrunkInterfaceType());
				modelList.add(model);
			} else {
				// When editing, the object at the selected index is reused whatever its class.
				model = modelList.get(table.getSelectionIndex());
			}
			model.setName((String) name.getData());
			model.setProtocol(ISDNProtocol.QSIG);
		}

		return true;
	}

	/**
	 * Each option pairs combo text with its model constant, which setData passes to the model.
	 */
	enum AOCEncodingTypeOption implements EnumModel
	{
		CURRENCY("Currency", AOCEncodingType.CURRENCY),
		UNITS("Units", AOCEncodingType.UNITS);

		private final String text;
		private final Object model;

		AOCEncodingTypeOption(String text, Object model)
		{
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel()
		{
			return model;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}

	enum ISDNProtocolModeTypeOption implements EnumModel
	{
		TE("TE", ISDNProtocolModeType.TE),
		NT("NT", ISDNProtocolModeType.NT);

		private final String text;
		private final Object model;

		ISDNProtocolModeTypeOption(String text, Object model)
		{
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel()
		{
			return model;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}

	enum ISDNConfigTypeOption implements EnumModel
	{
		/**
		 * PTP's ordinal, 1, is what updateConfig and fillGui select; the PTMP option maps to the
		 * model constant PTM.
		 */
		PTMP("PTMP", ISDNConfigType.PTM),
		PTP("PTP", ISDNConfigType.PTP);

		private final String text;
		private final Object model;

		ISDNConfigTypeOption(String text, Object model)
		{
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel()
		{
			return model;
		}

		@Override
		public String getText()
		{
			return text;
		}
	}
}
