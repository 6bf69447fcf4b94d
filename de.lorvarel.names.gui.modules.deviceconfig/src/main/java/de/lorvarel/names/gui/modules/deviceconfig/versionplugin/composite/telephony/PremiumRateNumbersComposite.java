/*
 * Lists the premium rate numbers from the current configuration session in a table and lets the
 * user add, edit or remove them through a context menu or a double-click. The list reached through
 * telephony, advanced least cost routing and premium rate numbers is the only data source:
 * refreshTable rebuilds every row from it, so any change to that list must be followed by a
 * refresh to show up. Rows are created in list order, which lets Remove use the table's selection
 * index directly as the list index.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.AdvancedLeastCostRoutingType;
import de.lorvarel.names.dom.deviceconfig.PremiumRateNumberType;
import de.lorvarel.names.dom.deviceconfig.PremiumRateNumbersType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.PremiumRateNumbersDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;

import java.util.List;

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

public class PremiumRateNumbersComposite extends AbstractEditorComposite {
	private Table tablePremiumRateNumbers;
	/**
	 * Holds this composite so the anonymous listeners below can pass it to the dialog, because
	 * inside an anonymous class `this` means the listener object.
	 */
	PremiumRateNumbersComposite editor = this;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public PremiumRateNumbersComposite(Composite parent, int style) {
		super(parent, SWT.NONE);

		// The columns come from PremiumRateNumbersColumn in declaration order, so each constant's
		// ordinal is its column index, which refreshTable relies on when it fills the cells.
		tablePremiumRateNumbers = createTable(this, 800, 900, 1, PremiumRateNumbersColumn.values());

		createContextMenu(tablePremiumRateNumbers);

		// Fill the table once it exists, so the editor opens showing whatever the session model
		// already holds.
		refreshTable();

		pack();
	}

	private void createContextMenu(Table table) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		// create sub menu
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The third argument is true only here, for Add; double-click and Edit both pass
				// false.
				new PremiumRateNumbersDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDoubleClick(final MouseEvent e) {
				// A double-click opens the same dialog, with the same arguments, as the Edit menu
				// item.
				new PremiumRateNumbersDialog(editor, table, false);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new PremiumRateNumbersDialog(editor, table, false);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The row index doubles as the model list index, which holds only while rows stay
				// in list order as refreshTable creates them; for example, selecting the third row
				// (index 2) removes the third PremiumRateNumberType.
				int selectionIndex = table.getSelectionIndex();
				AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getAdvancedLeastCostRouting();
				// If either model level is missing the handler stops and leaves both the model and
				// the table as they are.
				if (type == null) {
					return;
				}

				PremiumRateNumbersType prn = type.getPremiumRateNumbers();
				if (prn == null) {
					return;
				}

				// Remove node from model
				List<PremiumRateNumberType> modelList = prn.getPremiumRateNumber();
				modelList.remove(selectionIndex);
				// Refresh view
				refreshTable();
			}
		});

		// Only Edit and Remove are passed, so Add stays outside whatever enablement rule this
		// helper applies.
		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Clearing first keeps rows from being duplicated on repeated calls; if telephony, advanced
	 * least cost routing or the premium rate numbers node is null, the table is left empty.
	 */
	public void refreshTable() {
		// First remove all elements from the view
		tablePremiumRateNumbers.removeAll();

		// Check if relevant model elements exists
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			return;

		AdvancedLeastCostRoutingType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
				.getAdvancedLeastCostRouting();

		if (type == null) {
			return;
		}

		PremiumRateNumbersType prn = type.getPremiumRateNumbers();
		if (prn == null) {
			return;
		}

		// Create table row for each premiumRateNumber node in model tree
		List<PremiumRateNumberType> modelList = prn.getPremiumRateNumber();
		for (PremiumRateNumberType modelObj : modelList) {
			TableItem tableItem = new TableItem(tablePremiumRateNumbers, SWT.NONE);
			// Every cell text goes through GuiUtils.getString and then GuiHelper.verticalAlign
			// with 4, the same treatment for all three columns.
			tableItem.setText(PremiumRateNumbersColumn.TelephoneNumber.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getNumber()), 4));
			tableItem.setText(PremiumRateNumbersColumn.Description.ordinal(),
					GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getDescription()), 4));

			// The Type cell is set only for a non-null type and otherwise stays blank; when set,
			// it shows the type's toString text.
			if (modelObj.getType() != null) {
				tableItem.setText(PremiumRateNumbersColumn.Type.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getType()
						.toString()), 4));
			}

			// store model node in table item
			tableItem.setData(modelObj);
		}
	}

	/**
	 * Defines the three columns, each 300 wide; declaration order fixes the column indices used in
	 * refreshTable.
	 */
	enum PremiumRateNumbersColumn implements ColumnEnum {
		TelephoneNumber(300, "Telephone number"), Description(300, "Description"), Type(300, "Type of premium rate service"); //$NON-NLS-1$

		private final Column column;

		private PremiumRateNumbersColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		public Column getColumn() {
			return column;
		}
	}

}
