/*
 * Shows the bank holidays stored under the advanced least-cost-routing part of the telephony
 * configuration as a two-column table. The user adds, edits and removes them through a context
 * menu. The constructor builds the table and menu, then fills it with refreshTable, which reads
 * the configuration from ConfigSessionSingleton and rebuilds one row per model entry. Add, Edit
 * and a double-click each open a BankHolidaysDialog. Delete removes the model entry at the
 * selected row index and rebuilds the table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.BankHolidayType;
import de.lorvarel.names.dom.deviceconfig.BankHolidaysType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.BankHolidaysDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class BankHolidaysComposite extends AbstractEditorComposite {
	/**
	 * Lets the anonymous listeners hand the composite itself to the dialogs, because inside them
	 * this refers to the listener object.
	 */
	BankHolidaysComposite editor = this;
	private Table tableBankHolidays;

	public BankHolidaysComposite(final Composite parent, final int style) {
		super(parent, SWT.NONE);

		// Construct Table
		tableBankHolidays = createTable(this, 800, 900, 1, BankHolidayColumn.values());
		createBankHolidaysContextMenu(tableBankHolidays);

		// Refresh
		refreshTable();

		pack();
	}

	/**
	 * Clears all rows first, so calling it again after a model change never duplicates entries; it
	 * leaves the table empty when the telephony section, its least-cost-routing part or the bank
	 * holiday holder is null.
	 */
	public void refreshTable() {
		tableBankHolidays.removeAll();

		// If no Config -> abort
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) return;

		AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration()
				.getTelephony().getAdvancedLeastCostRouting();

		if (type == null) return;
		BankHolidaysType bankHolidays = type.getBankHolidays();
		if (bankHolidays == null) return;

		List<BankHolidayType> modelList = bankHolidays.getBankHoliday();

		TableItem tableItem;
		// Rows are created in list order, so a row's index equals its entry's index in modelList;
		// the delete handler depends on this.
		for (BankHolidayType modelObj : modelList) {
			tableItem = new TableItem(tableBankHolidays, SWT.NONE);
			// The enum ordinal serves as the column index, so the enum's order must match the
			// column order given to createTable.
			tableItem.setText(BankHolidayColumn.TitleBankholiday.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(modelObj.getTitle()), 4));

			// A holiday without a date keeps an empty date cell.
			if (modelObj.getDate() != null) {
				final XMLGregorianCalendar date = modelObj.getDate();
				if (date != null) {
					GregorianCalendar cal = date.toGregorianCalendar();
					final Date time = cal.getTime();
					// Formats in the JVM's default locale, so the date cell's layout differs
					// between locales.
					final DateFormat formatter = DateFormat.getDateInstance();
					final String format = formatter.format(time);

					final int year = cal.get(Calendar.YEAR);

					String displayDate = null;
					// A holiday counts as annual when the annually value is non-null, whatever
					// that value is. The first occurrence of the four-digit year in the formatted
					// text is then replaced by XXXX. If the locale prints only two year digits,
					// the text is shown unchanged.
					if (modelObj.getAnnually() != null) {
						displayDate = format.replaceFirst("" + year, "XXXX"); //$NON-NLS-1$ //$NON-NLS-2$
					} else {
						displayDate = format;
					}
					tableItem.setText(BankHolidayColumn.Date.ordinal(), GuiHelper.verticalAlign(
							GuiUtils.getString(displayDate), 4));
				}
			}

			// Keeps the model object on the row.
			tableItem.setData(modelObj);
		}
	}

	private void createBankHolidaysContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);
		MenuItem edit;

		// Add
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The Add item passes true; double-click and the Edit item pass false.
				new BankHolidaysDialog(editor, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(final MouseEvent e) {
				new BankHolidaysDialog(editor, table, false);
			}
		});

		// Edit
		edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new BankHolidaysDialog(editor, table, false);
			}
		});

		// Delete
		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Row index, which equals the entry's index in modelList because of how
				// refreshTable builds the rows.
				int selectionIndex = table.getSelectionIndex();

				AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getAdvancedLeastCostRouting();
				if (type == null) return;

				BankHolidaysType bankHolidays = type.getBankHolidays();
				if (bankHolidays == null) return;

				List<BankHolidayType> modelList = bankHolidays.getBankHoliday();
				// Changes the configuration model itself; refreshTable then rebuilds the rows so
				// the indexes line up again.
				modelList.remove(selectionIndex);

				refreshTable();
			}
		});

		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Column definitions in display order; each constant wraps its width and header text in a
	 * Column.
	 */
	enum BankHolidayColumn implements ColumnEnum {
		// @formatter:off
		//               width	Text
		Date			(300,	"Date"),
		TitleBankholiday(300,	"Bank holiday");
		// @formatter:on

		private final Column column;

		private BankHolidayColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

}
