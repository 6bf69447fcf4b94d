/*
 * An SWT editor panel for the network service providers held under the telephony advanced least
 * cost routing section of the session configuration. A top table lists the providers. Four tabbed
 * tables show the regions, the time charge categories, the number-to-region assignments and the
 * barred numbers of whichever provider is selected. Selecting a provider row calls
 * refreshAllTables, and every dependent refresh reads the provider through getNSP, so an empty
 * selection leaves those tables empty. Each table gets a context menu: Add and Edit open dialogs
 * that receive this editor and the table. Remove changes the model list in place and then rebuilds
 * the affected tables.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.NRAssignmentType;
import de.lorvarel.names.dom.deviceconfig.NRAssignmentsType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviders;
import de.lorvarel.names.dom.deviceconfig.NumbersType;
import de.lorvarel.names.dom.deviceconfig.RegionType;
import de.lorvarel.names.dom.deviceconfig.RegionsType;
import de.lorvarel.names.dom.deviceconfig.TimeChargeCategorieType;
import de.lorvarel.names.dom.deviceconfig.TimeChargeCategoriesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.AssignTelephoneNumbersIndividualAssignDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.CallBarringIndividualAssignDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.NSPDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.RegionalChargeCategoriesDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.TimeChargeCategoriesDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkServiceProviderComposite extends AbstractEditorComposite {
	/**
	 * Key under which each time-charge row stores its category object, next to the owning region
	 * that is kept as the row's main data.
	 */
	public static final String TIME_CHARGE_CATEGORIE_TYPE = "TimeChargeCategorieType";

	private static final Logger logger = LoggerFactory.getLogger(NetworkServiceProviderComposite.class);

	/**
	 * The selection in this table is the source of getNSP, so it decides what all four tabbed
	 * tables show and where their context menu actions apply.
	 */
	private Table tableNSP;
	private Table tableRegion;
	private Table tableTime;
	private Table tableAssign;
	private Table tableCallBarring;

	private final TabFolder tabFolder;

	/**
	 * Anonymous listeners pass this reference to the dialogs, because inside a listener the
	 * keyword this would refer to the listener object.
	 */
	NetworkServiceProviderComposite editor = this;

	/**
	 * The style argument is not used; the panel is always created with SWT.NONE.
	 */
	public NetworkServiceProviderComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		Composite compositeNSP = GuiUtils.createComposite(this, 1);

		tableNSP = createTable(compositeNSP, 400, 1000, 1,
				NSPColumn.values());
		createNSPContextMenu(tableNSP);
		// A new provider selection rebuilds only the four dependent tables; the provider table
		// itself is not rebuilt here.
		tableNSP.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(org.eclipse.swt.events.SelectionEvent e){
				refreshAllTables();
			}
		});

		tabFolder = createTabFolder(this);

		Composite regionComposite = GuiUtils.createComposite(tabFolder, 1);
		tableRegion = createTable(regionComposite, 400, 1300, 1,
				RegionColumn.values());
		createRegionContextMenu(tableRegion);
		TabItem createdTabItem = createTabItem(tabFolder, "Regional charge categories", regionComposite);
		// The regional tab is selected so that it is the one visible when the panel opens.
		tabFolder.setSelection(createdTabItem);
		
		Composite timeComposite = GuiUtils.createComposite(tabFolder, 1);
		tableTime = createTable(timeComposite, 400, 1300, 1,
				TimeColumn.values());
		createTimeChargeCategorieContextMenu(tableTime);
		createTabItem(tabFolder, "Time charge categories", timeComposite);

		Composite assignComposite = GuiUtils.createComposite(tabFolder, 1);
		tableAssign = createTable(assignComposite, 400, 1300, 1,
				AssignColumn.values());
		createAssignTelephoneNumbersContextMenu(tableAssign);
		createTabItem(tabFolder, "Assign telephone numbers", assignComposite);

		Composite callComposite = GuiUtils.createComposite(tabFolder, 1);
		tableCallBarring = createTable(callComposite, 400, 1300, 1,
				CallBarringColumn.values());
		createCallBarringContextMenu(tableCallBarring);
		createTabItem(tabFolder, "Call barring", callComposite);

		// Only the provider table is filled at construction. Nothing is selected yet, so the
		// dependent tables stay empty until the user picks a provider.
		refreshTableNSP(tableNSP);

		tabFolder.pack();
		pack();
	}

	/**
	 * The provider table is not included here; callers that change the provider list call
	 * refreshTableNSP themselves.
	 */
	public void refreshAllTables(){
		refreshTableRegion(tableRegion);
		refreshTableTimeChargeCategorie(tableTime);
		refreshTableAssignTelephoneNumbers(tableAssign);
		refreshTableCallBarring(tableCallBarring);
	}
	
	/**
	 * The table is cleared first, so each early return below leaves an empty table and never rows
	 * from the previously selected provider. Each row stores the number string itself as its data.
	 */
	public void refreshTableCallBarring (Table table) {
		// Remove all items
		table.removeAll();

		NetworkServiceProviderType nsp = getNSP();

		if (nsp == null) {
			return;
		}

		NumbersType barredNumbers = nsp.getBarredNumbers();
		if (barredNumbers == null) {
			return;
		}
		List<String> modelList = barredNumbers.getNumber();
		for (String modelObj : modelList) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			tableItem.setText(CallBarringColumn.TelephoneNumber.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj), 4));
			tableItem.setData(modelObj);
		}
	}
	
	/**
	 * One row per assignment, built in list order, so a row index equals the index of the same
	 * entry in the model list; the remove handler depends on that.
	 */
	public void refreshTableAssignTelephoneNumbers (Table table) {
		// Remove all items
		table.removeAll();

		NetworkServiceProviderType nsp = getNSP();

		if (nsp == null) {
			return;
		}

		NRAssignmentsType regions = nsp.getNumberRegionAssignments();
		if (regions == null) {
			return;
		}
		List<NRAssignmentType> modelList = regions.getNumberRegionAssignment();
		for (NRAssignmentType modelObj : modelList) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			tableItem.setText(AssignColumn.RegionalChargeCategorie.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getRegion()), 4));
			tableItem.setText(AssignColumn.TelephoneNumber.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getNumber()), 4));
			tableItem.setData(modelObj);
		}
	}
	
	/**
	 * Renames the region reference in every assignment of the selected provider whose region
	 * equals oldName exactly. Assignments with a null region never match. A null name, an empty
	 * new name or an unchanged name does nothing. Only the model is changed, so the caller must
	 * refresh the assignment table. Example: renaming "North" to "N1" changes two assignments
	 * pointing at "North" and leaves one pointing at "South".
	 */
	public void renameRegionInAssignTelephoneNumbers(String oldName, String newName){
		if(oldName == null ||newName == null ||newName.length() == 0){
			return;
		}
		
		if(oldName.equals(newName)){
			return;
		}
		
		NetworkServiceProviderType nsp = getNSP();

		if (nsp == null) {
			return;
		}

		NRAssignmentsType regions = nsp.getNumberRegionAssignments();
		if (regions == null) {
			return;
		}
		
		List<NRAssignmentType> modelList = regions.getNumberRegionAssignment();
		for (NRAssignmentType modelObj : modelList) {
			String region = modelObj.getRegion();
			if(oldName.equals(region)){
				modelObj.setRegion(newName);
			}
		}
	}

	/**
	 * Flattens categories across regions: one row per category, labelled with its region's name.
	 * Example: region A with categories day and night plus region B with weekend gives three rows,
	 * A/day, A/night and B/weekend. A region without a categories container adds no row.
	 */
	public void refreshTableTimeChargeCategorie (Table table) {
		// Remove all items
		table.removeAll();

		NetworkServiceProviderType nsp = getNSP();

		if (nsp == null) {
			return;
		}

		RegionsType regions = nsp.getRegions();
		if (regions == null) {
			return;
		}
		List<RegionType> modelList = regions.getRegion();
		for (RegionType modelObj : modelList) {
			TimeChargeCategoriesType timeChargeCategories = modelObj.getTimeChargeCategories();
			if (timeChargeCategories == null) {
				continue;
			}
			List<TimeChargeCategorieType> timeChargeCategorie = timeChargeCategories.getTimeChargeCategorie();
			for (TimeChargeCategorieType timeChargeCategorieType : timeChargeCategorie) {

				TableItem tableItem = new TableItem(table, SWT.NONE);
				tableItem.setText(TimeColumn.RegionalChargeCategorie.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getName()), 4));
				tableItem.setText(TimeColumn.TimeChargeCategoryName.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(timeChargeCategorieType.getName()), 4));

				// Because rows are flattened, a row index does not map to a single list, so the
				// row keeps both the region and the category for the remove handler.
				tableItem.setData(modelObj);
				tableItem.setData(TIME_CHARGE_CATEGORIE_TYPE, timeChargeCategorieType);
			}
		}
	}
	
	/**
	 * Uses only the first selected row and returns null when nothing is selected; every dependent
	 * refresh and remove handler checks for that null.
	 */
	public NetworkServiceProviderType getNSP(){
		if (tableNSP.getSelectionCount() == 0) {
			return null;
		}
		// Get selected item
		TableItem tableItem = tableNSP.getSelection()[0];
		NetworkServiceProviderType nsp = (NetworkServiceProviderType)tableItem.getData();
		return nsp;
	}

	/**
	 * Rows follow the region list order, which lets the region remove handler delete by row index.
	 */
	public void refreshTableRegion (Table table) {
		// Remove all items
		table.removeAll();

		NetworkServiceProviderType nsp = getNSP();

		if (nsp == null) {
			return;
		}

		RegionsType regions = nsp.getRegions();
		if (regions == null) {
			return;
		}
		List<RegionType> modelList = regions.getRegion();
		for (RegionType modelObj : modelList) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			tableItem.setText(RegionColumn.Region.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getName()), 4));
			tableItem.setText(RegionColumn.Description.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getDescription()), 4));
			tableItem.setData(modelObj);
		}
	}

	/**
	 * Each missing level (telephony, least cost routing, provider container) stops the refresh
	 * after the table has been cleared, so the table stays empty.
	 */
	public void refreshTableNSP (Table table) {
		// Remove all items
		table.removeAll();

		if(ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null){
			return;
		}
		
		AdvancedLeastCostRoutingType advancedLeastCostRouting = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getAdvancedLeastCostRouting();
		
		if (advancedLeastCostRouting == null) {
			return;
		}
		
		NetworkServiceProviders nsp = advancedLeastCostRouting.getNetworkServiceProviders();
		if (nsp == null) {
			return;
		}
		
		List<NetworkServiceProviderType> modelList = nsp.getNetworkServiceProvider();
		for (NetworkServiceProviderType modelObj : modelList) {
			TableItem tableItem = new TableItem(table, SWT.NONE);
			tableItem.setText(NSPColumn.Name.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getName()), 4));
			tableItem.setText(NSPColumn.Shortform.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getShortform()), 4));
			tableItem.setText(NSPColumn.DialingCode.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getDialingCode()), 4));
			tableItem.setText(NSPColumn.TrunkGroup.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getTrunkGroup()), 4));
			tableItem.setData(modelObj);
		}
	}

	/**
	 * The tab text is also stored as the item's data.
	 */
	private TabItem createTabItem(TabFolder tabFolder, String tabItemText, Composite content) {
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText(tabItemText);
		tabItem.setControl(content);
		tabItem.setData(tabItemText);
		return tabItem;
	}

	private TabFolder createTabFolder(Composite parent) {
		// The folder fills its parent in both directions and grabs the spare space, below the
		// provider table.
		final TabFolder tabFolder = new TabFolder(parent, SWT.BORDER | SWT.WRAP | SWT.MULTI);
		tabFolder.setLayout(new GridLayout());
		GridData tabFolderGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tabFolder.setLayoutData(tabFolderGridData);
		tabFolder.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent event) {
				// nop
			}
		});
		return tabFolder;
	}

	/**
	 * Add passes true to the dialog, while Edit and double-click pass false.
	 */
	private void createNSPContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NSPDialog(editor, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new NSPDialog(editor, table, false);
			}
		});

		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new NSPDialog(editor, table, false);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The row index is used as the list index, which holds because refreshTableNSP
				// builds rows in list order.
				int selectionIndex = table.getSelectionIndex();

				NetworkServiceProviderType nsp = getNSP();
				if (nsp == null) {
					return;
				}
				
				// The chain is walked again rather than cached, so the list used is the same one
				// the provider table was built from.
				NetworkServiceProviders networkServiceProviders = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getAdvancedLeastCostRouting().getNetworkServiceProviders();
				List<NetworkServiceProviderType> modelList = networkServiceProviders.getNetworkServiceProvider();
				modelList.remove(selectionIndex);
				refreshTableNSP(table);
				
				// Removing rows clears the selection, so getNSP now returns null and this empties
				// the four dependent tables.
				refreshAllTables();
			}
		});

		// Unlike the other tables, this one uses the inherited enablement rule, since adding a
		// provider needs no selected provider.
		setMenuEnablement(table, delete, edit);
	}
	
	private void createRegionContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new RegionalChargeCategoriesDialog(editor, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new RegionalChargeCategoriesDialog(editor, table, false);
			}
		});

		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new RegionalChargeCategoriesDialog(editor, table, false);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				int selectionIndex = table.getSelectionIndex();

				NetworkServiceProviderType nsp = getNSP();
				if (nsp == null) {
					return;
				}
				// A null region container means there is nothing to remove from.
				RegionsType regions = nsp.getRegions();
				if (regions == null) {
					return;
				}
				List<RegionType> modelList = regions.getRegion();
				modelList.remove(selectionIndex);
				refreshTableRegion(table);
				// Time charge rows are derived from regions, so the time table must be rebuilt as
				// well or it would still show the deleted region's categories.
				refreshTableTimeChargeCategorie(tableTime);
			}
		});

		setMenuEnablementForNspTables(table, delete, edit, add);
		
	}

	/**
	 * On each opening of the menu, Remove and Edit are enabled only while this table has a
	 * selection. Add is enabled only while a provider is selected, since new entries belong to
	 * that provider. Edit may be null for tables without one. When the session holder is not
	 * editable, the menu is disposed at once and the table has no context menu.
	 */
	protected void setMenuEnablementForNspTables(final Table table, final MenuItem delete, final MenuItem edit, final MenuItem add) {
		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent e) {
				delete.setEnabled(table.getSelectionCount() != 0);
				if(edit != null){
					edit.setEnabled(table.getSelectionCount() != 0);
				}
				add.setEnabled(tableNSP.getSelectionCount() != 0);
			}
		});
		if(!ConfigSessionSingleton.getInstance().getHolder().isEditable()){
			table.getMenu().dispose();
		}
	}
	
	/**
	 * This menu has no Edit item, so null is passed for it to the enablement helper.
	 */
	private void createCallBarringContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText("Individual assignment");
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new CallBarringIndividualAssignDialog(editor, table, true);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				int selectionIndex = table.getSelectionIndex();

				NetworkServiceProviderType nsp = getNSP();
				if (nsp == null) {
					return;
				}
				NumbersType barredNumbers = nsp.getBarredNumbers();
				if (barredNumbers == null) {
					return;
				}
				List<String> modelList = barredNumbers.getNumber();
				// The argument is an int, so List.remove(int) is chosen and removes by position
				// rather than by matching a string value.
				modelList.remove(selectionIndex);
				refreshTableCallBarring(table);
			}
		});

		setMenuEnablementForNspTables(table, delete, null, add);
	}
	
	/**
	 * Like call barring, only individual assignment and removal are offered here.
	 */
	private void createAssignTelephoneNumbersContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText("Individual assignment");
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new AssignTelephoneNumbersIndividualAssignDialog(editor, table, true);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				int selectionIndex = table.getSelectionIndex();

				NetworkServiceProviderType nsp = getNSP();
				if (nsp == null) {
					return;
				}
				NRAssignmentsType regions = nsp.getNumberRegionAssignments();
				if (regions == null) {
					return;
				}
				List<NRAssignmentType> modelList = regions.getNumberRegionAssignment();
				// This removes by position, relying on refreshTableAssignTelephoneNumbers having
				// built the rows in list order.
				modelList.remove(selectionIndex);
				refreshTableAssignTelephoneNumbers(table);
			}
		});

		setMenuEnablementForNspTables(table, delete, null, add);
	}

	private void createTimeChargeCategorieContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new TimeChargeCategoriesDialog(editor, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				new TimeChargeCategoriesDialog(editor, table, false);
			}
		});

		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				new TimeChargeCategoriesDialog(editor, table, false);
			}
		});

		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The menu enables Remove only with a selection, so the first selected row exists.
				// Removal goes by the stored category object, not by index, because row positions
				// span several regions.
				TableItem tableItem = table.getSelection()[0];
				RegionType regionType = (RegionType)tableItem.getData();
				TimeChargeCategorieType toRemove = (TimeChargeCategorieType) tableItem.getData(TIME_CHARGE_CATEGORIE_TYPE);
				
				List<TimeChargeCategorieType> timeChargeCategorie = regionType.getTimeChargeCategories().getTimeChargeCategorie();
				// List.remove(Object) removes the first element equal to the stored category from
				// its own region's list only.
				timeChargeCategorie.remove(toRemove);
				
				refreshTableTimeChargeCategorie(table);
			}
		});

		setMenuEnablementForNspTables(table, delete, edit, add);
	}

	/**
	 * Each constant's ordinal is its column index in the table, so the constant order must match
	 * the order of the setText calls; width and header text go into a Column.
	 */
	enum NSPColumn implements ColumnEnum{
		Name(200, "Network service provider"),
		Shortform(200, "Shortform"),
		DialingCode(200, "Dialing code for network service provider"),
		TrunkGroup(200, "Trunk group");

		private final Column column;

		private NSPColumn(int width, String text) {
			column = new Column(width, text); 
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

	/**
	 * The ordinals index the region table's columns: name first, description second.
	 */
	enum RegionColumn implements ColumnEnum{
		Region(200, "Region"),
		Description(200, "Description");

		private final Column column;

		private RegionColumn(int width, String text) {
			column = new Column(width, text); 
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

	/**
	 * Column 0 shows the owning region's name, repeated for each of its categories, and column 1
	 * shows the category name.
	 */
	enum TimeColumn implements ColumnEnum{
		RegionalChargeCategorie(200, "Regional charge categorie"),
		TimeChargeCategoryName(200, "Time charge category");

		private final Column column;

		private TimeColumn(int width, String text) {
			column = new Column(width, text); 
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
	/**
	 * Column 0 shows the region an assignment points to, and column 1 shows the assigned number.
	 */
	enum AssignColumn implements ColumnEnum{
		RegionalChargeCategorie(200, "Regional charge categorie"),
		TelephoneNumber(200, "Telephone number");

		private final Column column;

		private AssignColumn(int width, String text) {
			column = new Column(width, text); 
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
	
	/**
	 * A single column, so every barred number is written at index 0.
	 */
	enum CallBarringColumn implements ColumnEnum{
		TelephoneNumber(200, "Telephone number");

		private final Column column;

		private CallBarringColumn(int width, String text) {
			column = new Column(width, text); 
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
}
