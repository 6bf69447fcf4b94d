/*
 * Edits one time-based charge category of a network service provider region in a modal SWT dialog,
 * either a new one or the one selected in the caller's table. The constructor builds the widgets,
 * and fillGui loads the provider's regions and, when editing, copies the category's fields into
 * them. On OK, setData writes the widgets back into the model and the editor is asked to refresh
 * its table. A combo picks one of three validity modes (weekdays, bank holidays, date range), and
 * its panel is swapped at run time; the inner composites assign the checkbox and date picker
 * fields as they are built. The connection table lists the category's charge rates and is edited
 * through a context menu that opens ConnectionDialog.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.ChargeRateType;
import de.lorvarel.names.dom.deviceconfig.ChargeRatesType;
import de.lorvarel.names.dom.deviceconfig.CostsType;
import de.lorvarel.names.dom.deviceconfig.DaysValidType;
import de.lorvarel.names.dom.deviceconfig.Flag;
import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.RangeValidType;
import de.lorvarel.names.dom.deviceconfig.RegionType;
import de.lorvarel.names.dom.deviceconfig.RegionsType;
import de.lorvarel.names.dom.deviceconfig.TimeChargeCategorieType;
import de.lorvarel.names.dom.deviceconfig.TimeChargeCategoriesType;
import de.lorvarel.names.dom.deviceconfig.TimeValidType;
import de.lorvarel.names.gui.modules.deviceconfig.DialogFactory;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;



public class TimeChargeCategoriesDialog  extends AbstractDialog{

	/**
	 * Holds the panel for the current date/weekday mode; widgetSelecteDateWeekdays replaces it and
	 * disposes the old one first.
	 */
	private Composite floatingContentComposite;
	private Composite dateWeekdayComposite;
	private Group groupDateWeekday;
	private DateTime timePickerStart;
	private DateTime timePickerEnd;
	/**
	 * Assigned by DateComposite while the date range mode is shown; after a switch to another mode
	 * these fields still point at disposed pickers, so they are only read when DateRange is
	 * selected, as setData does.
	 */
	DateTime datePickerEnd;
	DateTime datePickerStart;
	private Table tableConnection;
	
	private Text name;
	private Text provider;
	private Combo region;
	private Combo dateWeekdays;
	private Text dialing;
	private Text calling;
	/**
	 * The seven day checkboxes are assigned by WeekdaysComposite and, like the date pickers, are
	 * only live while the weekdays mode is shown.
	 */
	private Button Monday;
	private Button Tuesday;
	private Button Wednesday;
	private Button Thursday;
	private Button Friday;
	private Button Saturday;
	private Button Sunday;
	
	
	NetworkServiceProviderComposite editor;
	/**
	 * Lets the anonymous menu and mouse listeners pass this dialog to ConnectionDialog.
	 */
	TimeChargeCategoriesDialog thisDialog;
	/**
	 * Category built for an add; it is kept as the connection table's data so charge rates can be
	 * shown against it before OK, and it joins the region's list only when setData runs.
	 */
	TimeChargeCategorieType newTimeChargeCategorieType;
	
	

	
	
	/**
	 * When another instance is already open nothing is built, and the early return leaves every
	 * widget field null. table is the caller's category table, and isAdd chooses between creating
	 * a new category and editing the selected row.
	 */
	public TimeChargeCategoriesDialog(final NetworkServiceProviderComposite editor, final Table table, final boolean isAdd) {
		super("Charge rates according to time period");

		if (isDialogAlreadyOpen) {
			return;
		}
		
		this.editor = editor;
		thisDialog = this;

		Composite composite = GuiUtils.createComposite(mainComposite, 4);


		name = GuiUtils.createText(composite, "Name", "");
		provider = GuiUtils.createText(composite, "Provider", "");
		provider.setEditable(false);
		// fillGui fills the region names from the provider model, and setData later uses the
		// selected index to look the region up in that same list.
		region = GuiUtils.createCombo(composite, "Region", true);

		
		{
		Composite leftAndRightComposite = ElementFactory.createContentComposite(mainComposite, 2);
	
		{
			Composite leftComposite = ElementFactory.createContentComposite(leftAndRightComposite, 1);
	
			{// dateWeekdayComposite
				dateWeekdayComposite = ElementFactory.createContentComposite(leftComposite, 1);
				dateWeekdayComposite.setLayout(new GridLayout(1, true));
				dateWeekdayComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
				GuiUtils.setMargin(dateWeekdayComposite, 0);
	
				{
					groupDateWeekday = ElementFactory.createGroup(dateWeekdayComposite, "Date/Weekday", 2);
					groupDateWeekday.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
	
					Composite dateWeekdaysComboComposite = GuiUtils.createComposite(groupDateWeekday, 1, 2);
					{
						dateWeekdays = GuiUtils.createComboWithoutLabel(dateWeekdaysComboComposite, true);
						// Items follow enum declaration order, and fillGui and setData compare
						// selection indexes with ordinal(), so reordering DateWeekdayOption
						// changes which mode each index means. Index 0 is ForWeekdays.
						dateWeekdays.setItems(GuiUtils.getItems(DateWeekdayOption.values()));
						dateWeekdays.select(0);
						dateWeekdays.addSelectionListener(new SelectionAdapter() {
							@Override
							public void widgetSelected(final SelectionEvent selectionEvent) {
								widgetSelecteDateWeekdays();
							}
						});
					}
					// Only the initial panel is built here; with index 0 selected this takes the
					// ForWeekdays branch, so a fresh dialog shows the weekday checkboxes.
					String item = dateWeekdays.getItem(dateWeekdays.getSelectionIndex());
					if (DateWeekdayOption.ForBankHolidays.getText().equals(item)) {
						floatingContentComposite = DateWeekdayOption.ForBankHolidays.getComposite(groupDateWeekday, this);
					} else if (DateWeekdayOption.ForWeekdays.getText().equals(item)) {
						floatingContentComposite = DateWeekdayOption.ForWeekdays.getComposite(groupDateWeekday, this);					
					} else  {
						floatingContentComposite = DateWeekdayOption.DateRange.getComposite(groupDateWeekday, this);
					}
					
				}
			}
		}

		{// timeComposite
			Composite rightComposite = ElementFactory.createContentComposite(leftAndRightComposite, 1);
			Group timeGroup = ElementFactory.createGroup(rightComposite, "Time", 1);
			Composite contentComposite = GuiUtils.createComposite(timeGroup, 4);

			createTimeCompositeStart(contentComposite, "Start");
			createTimeCompositeEnd(contentComposite, "End");
			
			Group costGroup = ElementFactory.createGroup(rightComposite, "Cost", 1);
			Composite contentComposite2 = GuiUtils.createComposite(costGroup, 2);
			
			dialing = GuiUtils.createText(contentComposite2, "Dial", "");
			calling = GuiUtils.createText(contentComposite2, "Call", "");
			Group connectionTableGroup = ElementFactory.createGroup(contentComposite2, "Connection", 1);
			ElementFactory.setHorizontalSpan(connectionTableGroup, 2);
			// refreshTableConnectionChargeRates fills the rows, and the table's own data slot
			// holds the category whose charge rates are shown.
			tableConnection = createTable(connectionTableGroup, 100, 100, 1, ConnectionColumn.values());
			createConnectionContextMenu(tableConnection);
			
		}
		}
		
		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Without a region there is no list to store the category in, so OK is refused and
				// the dialog stays open.
				if(region.getSelectionIndex() == -1) {
					DialogFactory.createErrorMessageBox("There is no region selected!");
				}
				else {
					// The model is written before the editor refreshes, and the shell is disposed
					// last so setData can still read the widgets.
					setData(table, isAdd);
					editor.refreshTableTimeChargeCategorie(table);
					shell.dispose();
				}
			}
		});
		
		
		// The widgets are filled before the shell opens, so the first pack already fits loaded
		// content such as a swapped-in date range panel.
		fillGui(table,isAdd);
		openShell();
		shell.pack(); // schrumpf
	}

	/**
	 * Rebuilds the mode panel for the current combo selection. The old panel is disposed first so
	 * only one panel sits in the group, and the new one reassigns the checkbox or date picker
	 * fields. The group is laid out again and the shell packed because the panels differ in size.
	 * fillGui also calls this after selecting a mode in code, since a programmatic select() does
	 * not fire the selection listener.
	 */
	protected void widgetSelecteDateWeekdays() {
		if (dateWeekdays.getSelectionIndex() != -1) {
			String item = dateWeekdays.getItem(dateWeekdays.getSelectionIndex());
			Control previousFloatingContentComposite = floatingContentComposite;
			if (previousFloatingContentComposite != null && !previousFloatingContentComposite.isDisposed()) {
				previousFloatingContentComposite.dispose();
			}
			if (DateWeekdayOption.ForBankHolidays.getText().equals(item)) {
				floatingContentComposite = DateWeekdayOption.ForBankHolidays.getComposite(groupDateWeekday, this);
			} else if (DateWeekdayOption.ForWeekdays.getText().equals(item)) {
				floatingContentComposite = DateWeekdayOption.ForWeekdays.getComposite(groupDateWeekday, this);					
			} else {
				floatingContentComposite = DateWeekdayOption.DateRange.getComposite(groupDateWeekday, this);
			}
			floatingContentComposite.update();
			groupDateWeekday.layout(true);
			groupDateWeekday.update();
			shell.pack();
		}

	}
	
	/**
	 * Loads the provider name and region names, then either prepares a new category or copies the
	 * selected category into the widgets. It returns early, leaving the fields empty, when the
	 * provider, its regions or the row's category is missing.
	 */
	private void fillGui(final Table table, boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		if (nsp == null) return;
		GuiUtils.setText(provider, nsp.getName());

		RegionsType regions = nsp.getRegions();
		if (regions == null) return;

		List<RegionType> modelList = regions.getRegion();
		ArrayList<String> itemsRegion = new ArrayList<String>();
		for (RegionType modelObj : modelList) {
			itemsRegion.add(modelObj.getName());
		}
		String[] array = (String[]) itemsRegion.toArray(new String[itemsRegion.size()]);
		region.setItems(array);
		
		if (isAdd) {
			// The placeholder is stored as the connection table's data, where the Remove action
			// reads it.
			newTimeChargeCategorieType = getPlaceholder(new TimeChargeCategorieType());
			tableConnection.setData(newTimeChargeCategorieType);			
		} else {
			// Edit mode needs a selected row in the caller's table; that item carries the category
			// under the key "TimeChargeCategorieType" and the region as its plain data.
			TableItem tableItem = table.getSelection()[0];
			TimeChargeCategorieType timechargecategorietype = (TimeChargeCategorieType)tableItem.getData("TimeChargeCategorieType"); 
			if (timechargecategorietype == null) return;
			RegionType regiontype = (RegionType)tableItem.getData();
			
			region.select(GuiUtils.getIndex(region, regiontype.getName()));
			// The region cannot change while editing, because setData edits the category in place
			// and never moves it to another region's list.
			region.setEnabled(false);
		
			
		
			GuiUtils.setText(name, timechargecategorietype.getName());
			// The three validity variants are checked in turn and each later match overrides the
			// earlier selection, so if several were set the date range mode would win.
			if (timechargecategorietype.getValidOnHolidaysOnly() != null) {
				dateWeekdays.select(DateWeekdayOption.ForBankHolidays.ordinal());
				widgetSelecteDateWeekdays();
			}
			DaysValidType daysvalidtype = timechargecategorietype.getDaysValid();
			if (daysvalidtype != null) {
				dateWeekdays.select(DateWeekdayOption.ForWeekdays.ordinal());
				widgetSelecteDateWeekdays();
				GuiUtils.setChecked(this.Tuesday, daysvalidtype.getTuesday());
				GuiUtils.setChecked(this.Wednesday, daysvalidtype.getWednesday());
				GuiUtils.setChecked(this.Thursday, daysvalidtype.getThursday());
				
				GuiUtils.setChecked(this.Monday, daysvalidtype.getMonday());
				GuiUtils.setChecked(this.Friday, daysvalidtype.getFriday());
				GuiUtils.setChecked(this.Sunday, daysvalidtype.getSunday());
				GuiUtils.setChecked(this.Saturday, daysvalidtype.getSaturday());
			}
			RangeValidType rangevalidtype = timechargecategorietype.getRangeValid();
			if (rangevalidtype != null) {
				dateWeekdays.select(DateWeekdayOption.DateRange.ordinal());
				widgetSelecteDateWeekdays();
				// XMLGregorianCalendar months run 1 to 12 and SWT DateTime months run 0 to 11, so
				// a stored March (3) is passed as 2 here and for the end date below.
				XMLGregorianCalendar startDateTime = rangevalidtype.getStart();
				if (startDateTime != null) {
					// workaround for datePickerStart.setDate(year, month, day); month - 1
					datePickerStart.setDate(startDateTime.getYear(), startDateTime.getMonth() - 1, startDateTime.getDay());
				}
				XMLGregorianCalendar endDateTime = rangevalidtype.getEnd();
				if (endDateTime != null) {
					datePickerEnd.setDate(endDateTime.getYear(), endDateTime.getMonth() - 1, endDateTime.getDay());
				}
			}
			TimeValidType timeValid = timechargecategorietype.getTimeValid();
			if (timeValid != null) {
				XMLGregorianCalendar startDateTime = timeValid.getStart();
				if (startDateTime != null) {
					// Only hour and minute are shown; stored seconds are dropped, and setData
					// writes 0.
					timePickerStart.setHours(startDateTime.getHour());
					timePickerStart.setMinutes(startDateTime.getMinute());
				}
				XMLGregorianCalendar end = timeValid.getEnd();
				if (end != null) {
					timePickerEnd.setHours(end.getHour());
					timePickerEnd.setMinutes(end.getMinute());
				}
			}
			CostsType costs = timechargecategorietype.getCosts();
			if (costs != null) {
				GuiUtils.setText(this.dialing, ConfigUtils.getStringFromFloat(costs.getDialing()));
				GuiUtils.setText(this.calling, ConfigUtils.getStringFromFloat(costs.getCalling()));
			}
			// Lists the category's charge rates and makes the category the table's data for the
			// Remove action.
			refreshTableConnectionChargeRates(timechargecategorietype);
		}		

	}

	/**
	 * Writes the widgets into the model of the selected region. For an add, the category prepared
	 * in fillGui is appended to the region's list only here; for an edit, the category on the
	 * caller's selected row is changed in place. It needs a selected region, which the OK handler
	 * checks.
	 */
	public void setData(final Table table, boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		if (nsp == null) return;
		RegionsType regions = nsp.getRegions();
		if (regions == null) return;

		List<RegionType> regionList = regions.getRegion();		
		// Relies on the combo items having been built from this same list in the same order, so
		// index n names the n-th region.
		RegionType regionType = regionList.get(region.getSelectionIndex());
		
		TimeChargeCategoriesType timeChargeCategories2 = regionType.getTimeChargeCategories();		
		if (timeChargeCategories2 == null) {
			// A region without a categories container gets a new one here, before its first
			// category is added.
			timeChargeCategories2 = getPlaceholder(new TimeChargeCategoriesType());
			regionType.setTimeChargeCategories(timeChargeCategories2);
		} 

		List<TimeChargeCategorieType> modelList = timeChargeCategories2.getTimeChargeCategorie();
		TimeChargeCategorieType model = null;
		if (isAdd) {	
			model = newTimeChargeCategorieType;
			modelList.add(model);			
		} else {
			TableItem tableItem = table.getSelection()[0];
			TimeChargeCategorieType timechargecategorietype = (TimeChargeCategorieType)tableItem.getData("TimeChargeCategorieType"); 
			model = timechargecategorietype;
		}
	
		TimeChargeCategorieType timechargecategorietype = model;
		timechargecategorietype.setName(name.getText());
		// For each of the three modes, the saved category keeps only that mode's variant and the
		// other two are set to null.
		if (dateWeekdays.getSelectionIndex() == DateWeekdayOption.ForBankHolidays.ordinal()) {
			// The flag's presence alone marks the category as valid on bank holidays only; no
			// widget input is read.
			timechargecategorietype.setValidOnHolidaysOnly(new Flag());
			timechargecategorietype.setDaysValid(null);
			timechargecategorietype.setRangeValid(null);
		}
		if (dateWeekdays.getSelectionIndex() == DateWeekdayOption.ForWeekdays.ordinal()) {
			DaysValidType daysvalidtype = timechargecategorietype.getDaysValid();
			if (daysvalidtype == null) {
				daysvalidtype = getPlaceholder(new DaysValidType());
				timechargecategorietype.setDaysValid(daysvalidtype);
			}
			daysvalidtype.setMonday(GuiUtils.getStringFlag(this.Monday));
			daysvalidtype.setTuesday(GuiUtils.getStringFlag(this.Tuesday));
			daysvalidtype.setWednesday(GuiUtils.getStringFlag(this.Wednesday));
			daysvalidtype.setThursday(GuiUtils.getStringFlag(this.Thursday));
			daysvalidtype.setFriday(GuiUtils.getStringFlag(this.Friday));
			daysvalidtype.setSaturday(GuiUtils.getStringFlag(this.Saturday));
			daysvalidtype.setSunday(GuiUtils.getStringFlag(this.Sunday));
			timechargecategorietype.setValidOnHolidaysOnly(null);
			timechargecategorietype.setRangeValid(null);
		}
		if (dateWeekdays.getSelectionIndex() == DateWeekdayOption.DateRange.ordinal()) {
			RangeValidType rangevalidtype = timechargecategorietype.getRangeValid();
			if (rangevalidtype == null) {
				rangevalidtype = getPlaceholder(new RangeValidType());
				timechargecategorietype.setRangeValid(rangevalidtype);
			}
			timechargecategorietype.setValidOnHolidaysOnly(null);
			timechargecategorietype.setDaysValid(null);
			try {
				GregorianCalendar c = new GregorianCalendar();
				// set(year, month, day) keeps the current time of day from new
				// GregorianCalendar(). SWT's 0-based month matches Calendar.MONTH, so no shift is
				// needed here, unlike when loading.
				c.set(datePickerStart.getYear(), datePickerStart.getMonth(), datePickerStart.getDay());
				XMLGregorianCalendar dateStart = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
				rangevalidtype.setStart(dateStart);
				
				GregorianCalendar calEnd = new GregorianCalendar();
				calEnd.set(datePickerEnd.getYear(), datePickerEnd.getMonth(), datePickerEnd.getDay());
				XMLGregorianCalendar dateEnd = DatatypeFactory.newInstance().newXMLGregorianCalendar(calEnd);
				rangevalidtype.setEnd(dateEnd);
			} catch (DatatypeConfigurationException e) {
				e.printStackTrace();
			}
			
		}
		TimeValidType timeValid = timechargecategorietype.getTimeValid();
		if (timeValid == null) {
			timeValid = getPlaceholder(new TimeValidType());
			timechargecategorietype.setTimeValid(timeValid);
		}
		try {
			GregorianCalendar c = new GregorianCalendar();
			XMLGregorianCalendar dateStart = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
			// clear() leaves every field undefined, so only hour, minute and second are stored. A
			// picker at 8:30 gives hour 8, minute 30 and second 0, with no date or time zone; the
			// calendar built from now only serves to obtain an instance.
			dateStart.clear();
			dateStart.setHour(timePickerStart.getHours());
			dateStart.setMinute(timePickerStart.getMinutes());
			dateStart.setSecond(0);
			timeValid.setStart(dateStart);
			
			GregorianCalendar c2 = new GregorianCalendar();
			XMLGregorianCalendar dateEnd = DatatypeFactory.newInstance().newXMLGregorianCalendar(c2);
			dateEnd.clear();
			dateEnd.setHour(timePickerEnd.getHours());
			dateEnd.setMinute(timePickerEnd.getMinutes());
			dateEnd.setSecond(0);
			timeValid.setEnd(dateEnd);
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}
		CostsType costs = timechargecategorietype.getCosts();
		if (costs == null) {
			costs = getPlaceholder(new CostsType());
			timechargecategorietype.setCosts(costs);
		}
		// Commas are replaced in the text fields themselves, so the user sees the change too;
		// "0,09" becomes "0.09" before parsing.
		dialing.setText(dialing.getText().replaceAll(",", "."));
		calling.setText(calling.getText().replaceAll(",", "."));
		costs.setDialing(ConfigUtils.parseFloat(dialing.getText()));
		costs.setCalling(ConfigUtils.parseFloat(calling.getText()));	
	}


	
	

	/**
	 * Rebuilds the connection rows from the category's charge rates in list order, so row n is
	 * charge rate n, which the Remove action relies on. The category is stored as the table's data
	 * even when it has no costs or rates, which leaves the table empty.
	 */
	public void refreshTableConnectionChargeRates(final TimeChargeCategorieType timechargecategorietype) {
		tableConnection.removeAll();
		tableConnection.setData(timechargecategorietype);
		
		CostsType costs = timechargecategorietype.getCosts();
		if (costs == null) return;
		ChargeRatesType chargeratestype = costs.getChargeRates();
		if (chargeratestype == null) return;

		List<ChargeRateType> modelList = chargeratestype.getChargeRate();
		for (ChargeRateType modelObj : modelList) {
			TableItem tableItem = new TableItem(tableConnection, SWT.NONE);
			// Column indexes come from ConnectionColumn ordinals, so the charged-time text lands
			// in column 1 and the duration text in column 0.
			tableItem.setText(ConnectionColumn.ChargedTime.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getUnitDuration()  + "/" + modelObj.getUnitPrice().toPlainString()), 4));
			
			
			String chargeRateDuration = modelObj.getChargeRateDuration();
			// A missing duration shows as "for ? seconds", and the value "Forever" shows as
			// "continuously".
			if (chargeRateDuration == null) chargeRateDuration = "?";
			
			if ("Forever".equals(chargeRateDuration)) {
				tableItem.setText(ConnectionColumn.Duration.ordinal(), GuiHelper.verticalAlign("continuously", 4));	
			} else {
			
				tableItem.setText(ConnectionColumn.Duration.ordinal(), GuiHelper.verticalAlign("for " + chargeRateDuration + " seconds", 4));
			}
			// Each row carries its ChargeRateType as data.
			tableItem.setData(modelObj);
		}

	}

	/**
	 * Attaches Add, Edit and Remove to the connection table. Add opens ConnectionDialog in add
	 * mode, while Edit and a double-click on the table open it in edit mode.
	 */
	private void createConnectionContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);  // Add
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent) {
				new ConnectionDialog(thisDialog, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {
				new ConnectionDialog(thisDialog, table, false);
			}
		});
		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);  // Edit
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent) {
				new ConnectionDialog(thisDialog, table, false);
			}
		});
		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);  // Remove
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent selectionEvent) {
				
				// The selected row index is also used as the index into the charge rate list; that
				// holds because the table was last rebuilt from that list in order.
				int selectionIndex = table.getSelectionIndex();
			
			
			// The category comes from the table's data, which fillGui set for an add and
			// refreshTableConnectionChargeRates set otherwise.
			TimeChargeCategorieType timechargecategorietype = (TimeChargeCategorieType)tableConnection.getData();
			CostsType costs = timechargecategorietype.getCosts();
			if (costs == null) return;
			ChargeRatesType chargeratestype = costs.getChargeRates();
			
			if (chargeratestype == null) 
				return;
			
			List<ChargeRateType> modelList = chargeratestype.getChargeRate();
	
			modelList.remove(selectionIndex);
			// Rebuilding after the removal keeps row indexes aligned with the shortened list.
			refreshTableConnectionChargeRates(timechargecategorietype);
			
			
			}
		});

		setMenuEnablement(table,delete,edit);
	}

	/**
	 * Declaration order is column order: rows are written by ordinal, so Duration is column 0 and
	 * ChargedTime is column 1. Each constant carries its width and header text.
	 */
	enum ConnectionColumn implements ColumnEnum {
		Duration(110, "Duration"),
		ChargedTime(140, "Charged time");
		private final Column column;
		ConnectionColumn(final int width, final String text) {
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
	 
	
	/**
	 * Builds the "Start:" label and a start time picker preset to the current time; the composite
	 * keeps its label under "control_label".
	 */
	private Composite createTimeCompositeStart(final Composite parent, final String descriptionLabel) {
		Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
		Composite composite = ElementFactory.createContentComposite(parent, 2);
		composite.setData("control_label", label);
		GuiUtils.setMargin(composite, 0);

		Calendar cal = Calendar.getInstance();
		timePickerStart = ElementFactory.createTimePicker(composite);
		timePickerStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
		timePickerStart.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		return composite;
	}
	/**
	 * Same layout as the start picker but assigns timePickerEnd; the constructor ignores both
	 * return values.
	 */
	private Composite createTimeCompositeEnd(final Composite parent, final String descriptionLabel) {
		Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
		Composite composite = ElementFactory.createContentComposite(parent, 2);
		composite.setData("control_label", label);
		GuiUtils.setMargin(composite, 0);

		Calendar cal = Calendar.getInstance();
		timePickerEnd = ElementFactory.createTimePicker(composite);
		timePickerEnd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
		timePickerEnd.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));

		return composite;
	}

	/**
	 * A non-static inner class, so building it assigns the dialog's seven day fields;
	 * DateWeekdayOption creates it with dialog.new. Each time the weekdays mode is chosen, a new
	 * instance replaces those fields.
	 */
	public class WeekdaysComposite extends Composite{
		public WeekdaysComposite(Composite parent) {
			super(parent, SWT.NONE);
			setLayout(new GridLayout(1, true));
			setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
			GuiUtils.setMargin(this, 0);

			{
				Composite contentComposite1 = GuiUtils.createComposite(this, 2);
				{
					Monday = GuiUtils.createCheckBox(contentComposite1, "Monday", true);
					Tuesday = GuiUtils.createCheckBox(contentComposite1, "Tuesday", true);
					Wednesday = GuiUtils.createCheckBox(contentComposite1, "Wednesday", true);
					Thursday = GuiUtils.createCheckBox(contentComposite1, "Thursday", true);
					Friday = GuiUtils.createCheckBox(contentComposite1, "Friday", true);
					Saturday = GuiUtils.createCheckBox(contentComposite1, "Saturday", true);
					Sunday = GuiUtils.createCheckBox(contentComposite1, "Sunday", true);					
				}
			}
		}
	}
	/**
	 * Like WeekdaysComposite, it assigns the dialog's start and end date pickers, both preset to
	 * today. Calendar.MONTH is 0-based like SWT, so no month shift is needed.
	 */
	public class DateComposite extends Composite {
		public DateComposite(Composite parent) {
			super(parent, SWT.NONE);
			setLayout(new GridLayout(1, true));
			setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
			GuiUtils.setMargin(this, 0);
			Composite contentComposite1 = GuiUtils.createComposite(this, 2);

			createDateCompositeStart(contentComposite1, "Start");
			createDateCompositeEnd(contentComposite1, "End");

		}
		private Composite createDateCompositeStart(final Composite parent, final String descriptionLabel) {
			Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
			Composite composite = ElementFactory.createContentComposite(parent, 2);
			composite.setData("control_label", label);
			GuiUtils.setMargin(composite, 0);
			
			Calendar cal = Calendar.getInstance();
			datePickerStart = ElementFactory.createDatePicker(composite);
			datePickerStart.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
			datePickerStart.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));		

			return composite;
		}
		private Composite createDateCompositeEnd(final Composite parent, final String descriptionLabel) {
			Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
			Composite composite = ElementFactory.createContentComposite(parent, 2);
			composite.setData("control_label", label);
			GuiUtils.setMargin(composite, 0);

			Calendar cal = Calendar.getInstance();
			datePickerEnd = ElementFactory.createDatePicker(composite);
			datePickerEnd.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
			datePickerEnd.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));		

			return composite;
		}
	}

	/**
	 * Each text is a combo item and is matched back by string in the constructor and
	 * widgetSelecteDateWeekdays, while fillGui and setData go by ordinal().
	 */
	enum DateWeekdayOption implements EnumText {
		ForWeekdays("For weekdays"),
		ForBankHolidays("For bank holidays"),
		DateRange("Date");		

		private final String text;
		DateWeekdayOption(final String text) {
			this.text = text;
		}

		@Override
		public String getText() {
			return text;
		}

		/**
		 * Builds the mode's panel in parent. Bank holidays need no input, so that mode gets an
		 * empty two-column composite. The default branch cannot be reached, since all three
		 * constants have cases, and it would return null.
		 */
		public Composite getComposite(final Composite parent, TimeChargeCategoriesDialog dialog) {
			Composite result = null;
			switch (this) {
			case ForWeekdays:
				result = dialog.new WeekdaysComposite(parent);
				break;
			case ForBankHolidays:
				result = GuiUtils.createComposite(parent, 2);
				GuiUtils.setMargin(result, 0);
				break;
			case DateRange:
				result = dialog.new DateComposite(parent);
				break;
			default:
				break;
			}
			return result;
		}
	}

	
}
