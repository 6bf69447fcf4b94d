/*
 * Lets the user create or edit one bank holiday with a title, a date and an annually flag. In edit
 * mode, fillGui loads the BankHolidayType stored on the table's selected row. On OK, setData
 * writes the widgets into the telephony configuration held by ConfigSessionSingleton; then the
 * owning BankHolidaysComposite redraws its table and the shell is disposed. createDateComposite
 * must run first, because it creates the date picker that both fillGui and setData use.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.BankHolidayType;
import de.lorvarel.names.dom.deviceconfig.BankHolidaysType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.BankHolidaysComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * This class represents the dialog to create or edit bank holidays.
 */
public class BankHolidaysDialog extends AbstractDialog {

	// Widgets
	Text title;
	Button annually;
	DateTime datePicker;


	public BankHolidaysDialog(BankHolidaysComposite editor, Table table, boolean isAdd) {
		super("Bank holiday");

		if (isDialogAlreadyOpen)
			return;

		Composite composite = ElementFactory.createContentComposite(mainComposite, 2);
		composite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
		title = GuiUtils.createText(composite, "Title", null);
		Composite dateComposite = createDateComposite(composite, "Date");
		// The checkbox goes into the four-column date composite, so it is laid out beside the date
		// picker rather than in the outer two-column grid.
		annually = GuiUtils.createCheckBox(dateComposite, "Annually", false);

		// OK and Cancel Button
		createOKCancelButtons();
		mainComposite.pack();

		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// setData must run before refreshTable so the redrawn table already shows the new
				// or changed entry.
				setData(table, isAdd);
				editor.refreshTable();
				shell.dispose();
			}
		});
		
		// Runs after every widget exists and before the shell opens, so the edited values are
		// visible on first display.
		fillGui(table, isAdd);

		openShell();
		shell.pack();
	}

	private void fillGui(Table table, boolean isAdd){
		if(isAdd) {
			return;
		}

		// Edit mode requires a selected row, and only the first selected item is read.
		TableItem tableItem = table.getSelection()[0];

		BankHolidayType bankholidaytype = (BankHolidayType) tableItem.getData();
		GuiUtils.setChecked(annually, bankholidaytype.getAnnually());
		XMLGregorianCalendar cal = bankholidaytype.getDate();
		if(cal != null) {
			// XMLGregorianCalendar months run from 1 to 12 while DateTime uses 0 to 11, so a
			// stored month 3 becomes 2 here. A null date leaves the picker on today's date.
			datePicker.setDate(cal.getYear(), cal.getMonth() - 1, cal.getDay());
		}
		GuiUtils.setText(title, bankholidaytype.getTitle());
	}
	
	public void setData(Table table, boolean isAdd) {
		// Missing containers on the path Telephony, AdvancedLeastCostRouting, BankHolidays are
		// created and attached in that order, so modelList below is never reached through a null
		// parent.
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) {
			ConfigSessionSingleton.getInstance().getConfiguration().setTelephony(getPlaceholder(new TelephonyType()));
		}
		AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getAdvancedLeastCostRouting();
		if(type == null) {
			type = getPlaceholder(new AdvancedLeastCostRoutingType());
			ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setAdvancedLeastCostRouting(type);
		}
		BankHolidaysType bankHolidays = type.getBankHolidays();
		if(bankHolidays == null) {
			bankHolidays = getPlaceholder(new BankHolidaysType());
			type.setBankHolidays(bankHolidays);
		}
		List<BankHolidayType> modelList = bankHolidays.getBankHoliday();

		int selectionIndex = table.getSelectionIndex();

		BankHolidayType model = null;
		if (isAdd) {
			model = getPlaceholder(new BankHolidayType());
			modelList.add(model);
		} else {
			// Edit mode relies on the table rows following modelList order, so the row index also
			// indexes the model entry.
			model = modelList.get(selectionIndex);
		}

		// Set basic information
		model.setAnnually(GuiUtils.getStringFlag(annually));
		model.setTitle(title.getText());

		GregorianCalendar c = new GregorianCalendar();
		c.clear();
		XMLGregorianCalendar dateStart = null;
		try {
			dateStart = DatatypeFactory.newInstance().newXMLGregorianCalendar(c);
			// Clearing the XML calendar drops every field it took from c, and only day, month and
			// year are set again, so the stored value is a plain date with no time or time zone.
			// Picker month 11 is stored as 12.
			dateStart.clear();
			dateStart.setDay(datePicker.getDay());
			//DateTime is 0 to 11
			dateStart.setMonth(datePicker.getMonth() + 1);
			dateStart.setYear(datePicker.getYear());
		} catch (DatatypeConfigurationException e) {
			// Ignored, the date stays unset
		}
		// If DatatypeFactory cannot be created, dateStart stays null and the entry's date is set
		// to null.
		model.setDate(dateStart);
	}	
	
	private Composite createDateComposite(Composite parent, String descriptionLabel) {
		Label label = ElementFactory.createDescriptionLabel(parent, descriptionLabel + ":");
		Composite composite = ElementFactory.createContentComposite(parent, 4);
		// Stores the description label on the composite under the key control_label, so it can be
		// reached from the composite.
		composite.setData("control_label", label);
		GuiUtils.setMargin(composite, 0);

		final Calendar cal = Calendar.getInstance();

		// Add new date picker

		datePicker = ElementFactory.createDatePicker(composite);
		datePicker.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true));
		// Calendar.MONTH is zero-based like DateTime, so today's date goes to the picker without
		// conversion.
		datePicker.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

		return composite;
	}
}
