/*
 * An SWT editor panel for the telephony synchronisation part of the configuration held by
 * ConfigSessionSingleton. The constructor builds the RMCS parameter controls and two tables.
 * fillGui then copies the model into the combos and text field, and the two refresh methods
 * rebuild the tables from the model lists. Edits go back through fillModel, which creates missing
 * telephony, synchronisation and RMCS parameter nodes as placeholders, or drops the RMCS parameter
 * when "None" is chosen, and then recomputes which controls are enabled. Context menus and double
 * clicks open dialogs that receive this editor and the table, while Remove edits the model list
 * directly and rebuilds the table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.RMCSModeType;
import de.lorvarel.names.dom.deviceconfig.RMCSServerType;
import de.lorvarel.names.dom.deviceconfig.RMCSServersType;
import de.lorvarel.names.dom.deviceconfig.SelectionMethodType;
import de.lorvarel.names.dom.deviceconfig.SynchRMCSParameterType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationInterfaceType;
import de.lorvarel.names.dom.deviceconfig.SynchronisationType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.RMCSServersDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.SynchPriorityDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumModel;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.Collections;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;

public class SynchronisationComposite extends AbstractEditorComposite {
	
	/**
	 * Field initialisers run right after the superclass constructor returns and before the
	 * constructor body, so this group is added to the composite ahead of the synch priority group
	 * created in the constructor.
	 */
	Group					groupRMCSParameters	= GuiUtils.createGroup(this, Msg.get().RMCSParameters, 2);
	private Combo 			actAs;
	private Combo 			mode;
	private Text 			priority;
	private Table			tableRMCSServers;
	private Table 			tableSynchPriority;
	
	/**
	 * Anonymous listeners below use this reference to pass the editor to the dialogs, because
	 * inside an adapter class "this" means the adapter.
	 */
	SynchronisationComposite editor = this;

	/**
	 * <p>Creates the synchronisation editor.</p>
	 * @param parent    The Composite this Composite is to be embedded in.
	 * @param style     Style of the Composite
	 */
	public SynchronisationComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		
		Composite compositeRMCSParameters = GuiUtils.createComposite(groupRMCSParameters, 2);
		GuiUtils.setMargin(compositeRMCSParameters, 0);
		
		actAs		= GuiUtils.createCombo(compositeRMCSParameters, Msg.get().ActAs, true);
		// The combo items follow enum declaration order, so a combo index equals the enum ordinal;
		// index 0 is None, and that is selected here until fillGui reads the model.
		actAs.setItems(GuiUtils.getItems(ActAsRMCSModeOption.values()));
		actAs.select(ActAsRMCSModeOption.None.ordinal());
		// Each actAs selection writes straight to the model through fillModel, so choosing None at
		// once removes the RMCS parameter and its servers, and choosing Server at once disables
		// the server table and mode.
		actAs.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				fillModel();
			}
		});
	    
		mode		= GuiUtils.createCombo(compositeRMCSParameters, Msg.get().RMCS_Mode, true);
		mode.setItems(GuiUtils.getItems(SelectionMethodOption.values()));
		// Index 0 is RoundRobin, the first SelectionMethodOption.
		mode.select(0);
	
		priority		= GuiUtils.createText(compositeRMCSParameters, Msg.get().RMCS_Priority, "");
	    
		tableRMCSServers  = createTable(groupRMCSParameters, 400, 700, 2, RMCSServersColumn.values());
		
		// The reordering behaviour receives the server list getter, the refresh callback and the
		// editability check. The getter returns whatever getServer gives, or an immutable empty
		// list when any level of the model is missing.
		new TableReorderingBehaviour<>(tableRMCSServers, this::getRMCSServers,
				this::refreshRMCSServersTable,
				ConfigSessionSingleton.getInstance().getHolder()::isEditable);
		createRMCSServersContextMenu(tableRMCSServers);
		
		Group groupSynchPriority		= GuiUtils.createGroup(this, Msg.get().SynchPriorityInterfaces, 2);
		tableSynchPriority  = createTable(groupSynchPriority, 800, 700, 2, SynchPriorityColumn.values());
		createSynchPriorityContextMenu(tableSynchPriority);
		
		// fillGui must run after every control exists, because setActivationState touches the
		// server table and the mode combo.
		fillGui();
		refreshRMCSServersTable();
		refreshSynchPriorityTable();
		
		GuiUtils.makeControlsEqualWidth(groupRMCSParameters, groupSynchPriority);
		addFocusLostListener(actAs, mode, priority);
		pack();
	}

	

	/**
	 * Server disables the server table and the mode combo regardless of editability. For None or
	 * Client the table is enabled and mode follows the holder's editable flag; for example, index
	 * 2 (Server) gives both disabled, and index 1 in a read-only session gives table enabled and
	 * mode disabled.
	 */
	private void setActivationState() {
		if (actAs.getSelectionIndex() == ActAsRMCSModeOption.Server.ordinal()) {
			tableRMCSServers.setEnabled(false);
			mode.setEnabled(false);
		} else {
			tableRMCSServers.setEnabled(true);
			boolean isEditable = ConfigSessionSingleton.getInstance().getHolder().isEditable();
			mode.setEnabled(isEditable);
		}
	}
	
	/**
	 * Each row shows "number@trunk", with a null part left empty. For example, number "100" with
	 * no trunk gives "100@", and both null gives "@". The model object is stored as row data so
	 * the dialogs and Remove can find it.
	 */
	public void refreshRMCSServersTable() {
		tableRMCSServers.removeAll();
		
		for (RMCSServerType rmcsServerType : getRMCSServers()) {
			String voIPTrunk = rmcsServerType.getVoIPTrunk();
			String number = rmcsServerType.getNumber();
			String displayStr = "";

			if (number != null)
				displayStr += number;
			
			displayStr += "@" + (voIPTrunk != null ? voIPTrunk : "");
			final TableItem tableItem = new TableItem(tableRMCSServers, SWT.NONE);
			tableItem.setText(RMCSServersColumn.number.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(displayStr), 4));
			tableItem.setData(rmcsServerType);
		}
	}

	/**
	 * Walks telephony, synchronisation, RMCS parameter and servers, and returns an empty list at
	 * the first missing level instead of creating nodes.
	 */
	private List<RMCSServerType> getRMCSServers() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null ) {
        	return Collections.emptyList();
        }

		// Telephony is read again through the session; it is known to be non-null here.
		SynchronisationType synchronisationType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();		
		if (synchronisationType == null) {
			return Collections.emptyList(); 
		}

		SynchRMCSParameterType synchRMCSParameterType = synchronisationType.getRMCSParameter();
		if (synchRMCSParameterType == null) {
			return Collections.emptyList();
		}

		RMCSServersType rmcsServersType = synchRMCSParameterType.getServers(); 
		if (rmcsServersType == null) {
			return Collections.emptyList();
		}
		
		return rmcsServersType.getServer();
	}
	
	public void refreshSynchPriorityTable() {
		// The table is cleared before the null checks, so a missing telephony or synchronisation
		// node leaves it empty.
		tableSynchPriority.removeAll();
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null ) {
        	return;
        }

		SynchronisationType synchronisationType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();		
		if (synchronisationType == null) {
			return; 
		}
		
		// The hidden shell and tree exist only so ChassisHelper can fill a tree and build its
		// interface id map. The shell is disposed at once, and only the helper's map and interface
		// text are used afterwards.
		Shell shell = new Shell();
		Tree treeChassis = new Tree(shell, SWT.SINGLE);
		ChassisHelper helper = new ChassisHelper();
		helper.fillGuiByModel(treeChassis);

		shell.dispose();
		
		List<SynchronisationInterfaceType> list = synchronisationType.getInterface();
		for (SynchronisationInterfaceType synchronisaionInterface : list) {
			final TableItem tableItem = new TableItem(tableSynchPriority, SWT.NONE);

			// Interfaces are looked up by their stored name. When no entry exists, the row shows
			// that name in the placeholder text; for example, a name "eth3" displays
			// "Deleted/inactive Interface (eth3)".
			InterfaceType interfaceType = (InterfaceType) helper.getHashMapAllInterfacesIds().get(synchronisaionInterface.getName()); 
			
			if (interfaceType == null) {
				//the Interface does not exist anymore, probably deleted
				String inExistentInterface = "Deleted/inactive Interface (" + synchronisaionInterface.getName() + ")";
				tableItem.setText(SynchPriorityColumn.name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(inExistentInterface), 4));
			} else {
				tableItem.setText(SynchPriorityColumn.name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(helper.getInterfaceText(interfaceType)), 4));
			}
			
			tableItem.setText(SynchPriorityColumn.priority.ordinal(),      GuiHelper.verticalAlign(GuiUtils.getString(synchronisaionInterface.getPriority()), 4));
			// The use-as-clock flag is shown through the shared flag display string rather than as
			// a raw boolean.
			tableItem.setText(SynchPriorityColumn.use_as_clock.ordinal(),  GuiHelper.verticalAlign(GuiUtils.getDisplayStringFlag(synchronisaionInterface.isUseAsClock()), 4));
			// Rows are built one per list element in list order, which the index-based Remove
			// relies on.
			tableItem.setData(synchronisaionInterface);
		}

	}
	
	/**
	 * When telephony or synchronisation is missing, this returns before setActivationState, so the
	 * controls keep the defaults set in the constructor.
	 */
	private void fillGui() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null ) {
        	return;
        }

		SynchronisationType synchronisationType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();		
		if (synchronisationType == null) {
			return; 
		}

		SynchRMCSParameterType synchRMCSParameterType = synchronisationType.getRMCSParameter();
		if (synchRMCSParameterType != null) {
			// The stored enum values are mapped back to combo indexes by matching them against the
			// option enums.
			actAs.select(GuiUtils.getSelectionIndex(synchRMCSParameterType.getActAs(), ActAsRMCSModeOption.values()));
			mode.select(GuiUtils.getSelectionIndex(synchRMCSParameterType.getMode(), SelectionMethodOption.values()));
			
			GuiUtils.setText(priority, synchRMCSParameterType.getPriority());
		}
		
		setActivationState();
	}

	/**
	 * Ensures telephony and synchronisation exist, creating placeholders when missing, and then
	 * either writes all three RMCS fields or removes the RMCS parameter. Enablement is recomputed
	 * last so it matches the new actAs value.
	 */
	@Override
	protected void fillModel() {
        TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
        if (telephony == null ) {
    		telephony = getPlaceholder(new TelephonyType()); 
        	ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(telephony);
        }

		// The value is read again after the possible setTelephony above, so it always comes from
		// the stored telephony node.
		SynchronisationType synchronisationType = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getSynchronisation();		
		if (synchronisationType == null) {
			synchronisationType = getPlaceholder(new SynchronisationType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setSynchronisation(synchronisationType); 
		}
		
		// Any choice other than None (index 0) keeps an RMCS parameter, creating a placeholder on
		// first use.
		if (actAs.getSelectionIndex() != ActAsRMCSModeOption.None.ordinal()) {
			SynchRMCSParameterType synchRMCSParameterType = synchronisationType.getRMCSParameter();
			if (synchRMCSParameterType == null) {
				synchRMCSParameterType = getPlaceholder(new SynchRMCSParameterType());
				synchronisationType.setRMCSParameter(synchRMCSParameterType);
			}
			

			ActAsRMCSModeOption actAsselection = GuiUtils.getSelectedEnum(actAs, ActAsRMCSModeOption.values());
			if (actAsselection != null) {
				synchRMCSParameterType.setActAs((RMCSModeType) actAsselection.getModel());
			}
			
			SelectionMethodOption modeSelection = GuiUtils.getSelectedEnum(mode, SelectionMethodOption.values());
			if (modeSelection != null) {
				synchRMCSParameterType.setMode((SelectionMethodType) modeSelection.getModel());
			}
			
			// The priority text is parsed on every call, and its result is stored as is.
			Long priorityVal = ConfigUtils.parseLong(priority.getText());
			synchRMCSParameterType.setPriority(priorityVal);
		} else {
			// Dropping the whole parameter also drops its server list, so the table refresh that
			// follows shows no rows.
			synchronisationType.setRMCSParameter(null);
			refreshRMCSServersTable();
		}

		setActivationState();
	}


	/**
	 * Add opens the dialog in add mode (true); Edit and a double click open it in edit mode
	 * (false) with the same table.
	 */
	private void createRMCSServersContextMenu(final Table table) {
		Menu rmcsServersMenu = new Menu(table);
		table.setMenu(rmcsServersMenu);

		MenuItem menuItemAdd = new MenuItem(rmcsServersMenu, SWT.NONE);
		menuItemAdd.setText(Msg.get().Add);
		menuItemAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new RMCSServersDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new RMCSServersDialog(editor, table, false);
			}
		});

		MenuItem menuItemEdit = new MenuItem(rmcsServersMenu, SWT.NONE);
		menuItemEdit.setText(Msg.get().Edit);
		menuItemEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new RMCSServersDialog(editor, table, false);
			}
		});

		MenuItem menuItemDelete = new MenuItem(rmcsServersMenu, SWT.NONE);
		menuItemDelete.setText(Msg.get().Remove);
		menuItemDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The chain is walked without null checks. Rows only exist when getRMCSServers
				// found every level, and choosing None clears both the parameter and the table
				// together.
				RMCSServersType rmcsServers = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getSynchronisation().getRMCSParameter().getServers();
				List<RMCSServerType> listModel = rmcsServers.getServer();

				TableItem item = tableRMCSServers.getSelection()[0];
				// The entry is removed by the model object stored as row data, not by index, so
				// the row order need not match the list.
				listModel.remove(item.getData());
				refreshRMCSServersTable();
			}
		});
		// Edit and Remove are handed to the shared enablement helper with the table, and Add is
		// not.
		setMenuEnablement(table, menuItemDelete, menuItemEdit);
	}
	
	private void createSynchPriorityContextMenu(final Table table) {
		Menu synchPriorityMenu = new Menu(table);
		table.setMenu(synchPriorityMenu);

		MenuItem menuItemAdd = new MenuItem(synchPriorityMenu, SWT.NONE);
		menuItemAdd.setText(Msg.get().Add);
		menuItemAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new SynchPriorityDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new SynchPriorityDialog(editor, table, false);
			}
		});

		MenuItem menuItemEdit = new MenuItem(synchPriorityMenu, SWT.NONE);
		menuItemEdit.setText(Msg.get().Edit);
		menuItemEdit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				new SynchPriorityDialog(editor, table, false);
			}
		});

		MenuItem menuItemDelete = new MenuItem(synchPriorityMenu, SWT.NONE);
		menuItemDelete.setText(Msg.get().Remove);
		menuItemDelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Removal is by index, which relies on the rows being in model list order as
				// refreshSynchPriorityTable builds them. For example, selecting the third row
				// removes list element 2.
				int selectedIndex = table.getSelectionIndex();
				SynchronisationType synchronisationType = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getSynchronisation();
				List<SynchronisationInterfaceType> list = synchronisationType.getInterface();
				
				list.remove(selectedIndex);
				refreshSynchPriorityTable();
			}
		});
		setMenuEnablement(table, menuItemDelete, menuItemEdit);
	}

	/**
	 * Each constant carries a column width and header text, and its ordinal is used as the column
	 * index in setText.
	 */
	enum SynchPriorityColumn implements ColumnEnum {
		name            (400, Msg.get().Interface_Name),
		priority        (100, Msg.get().Interface_Priority),
		use_as_clock    (200, Msg.get().Interface_use_as_clock);
		
		private final Column column;
		
		SynchPriorityColumn(int width, String text) {
			column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

	/**
	 * The server table has one column, which holds the combined "number@trunk" text.
	 */
	enum RMCSServersColumn implements ColumnEnum {
		number          (700, Msg.get().RMCSServersNumber);
		
		private final Column column;
		
		RMCSServersColumn(int width, String text) {
			column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

	/**
	 * Declaration order is part of the logic: None 0, Client 1 and Server 2 must match the combo
	 * indexes, because setActivationState and fillModel compare selection indexes with these
	 * ordinals.
	 */
	enum ActAsRMCSModeOption implements EnumModel {
		None        (Msg.get().ActAsRMCSModeOption_None, RMCSModeType.NONE),
		Client      (Msg.get().ActAsRMCSModeOption_Client, RMCSModeType.CLIENT),
		Server      (Msg.get().ActAsRMCSModeOption_Server, RMCSModeType.SERVER);
			
		private final String text;
		private final Object model;
			
		ActAsRMCSModeOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}
			
		@Override
		public Object getModel() {
			return model;
		}
		
		@Override
		public String getText() {
			return text;
		}		
	}

	/**
	 * The order fixes the combo indexes, with RoundRobin first as the constructor's default
	 * selection.
	 */
	enum SelectionMethodOption implements EnumModel {
		RoundRobin        (Msg.get().SelectionMethodOption_RoundRobin, SelectionMethodType.ROUND_ROBIN),
		Sequential        (Msg.get().SelectionMethodOption_Sequential, SelectionMethodType.SEQUENTIAL);
			
		private final String text;
		private final Object model;
			
		SelectionMethodOption(String text, Object model) {
			this.text = text;
			this.model = model;
		}

		@Override
		public Object getModel() {
			return model;
		}
		
		@Override
		public String getText() {
			return text;
		}		
	}

}
