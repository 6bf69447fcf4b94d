/*
 * Builds a dialog holding a table of telephone numbers with an Import context menu, a regional
 * charge category combo, and OK and Cancel buttons. The constructor creates all widgets in layout
 * order and opens the shell at its end. The table's columns come from TelephoneNumberColumn and
 * the combo's entries come from RegionalChargeCategoryOption.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.EnumText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;

/**
 * This class represents a dialog to assign telephone numbers.
 */
public class AssignTelephoneNumbersNewDialog extends AbstractDialog {

	/**
	 * Each constant carries a Column built from a pixel width and a header text; values() hands
	 * them to createTable in declaration order, TelephoneNumber first.
	 */
	enum TelephoneNumberColumn implements ColumnEnum {
		TelephoneNumber(200, "Telephone number"), Description(300, "Description");

		private final Column column;

		TelephoneNumberColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		public Column getColumn() {
			return column;
		}
	}
	// Widgets
	private Table tableTelephoneNumbers;

	/**
	 * Supplies the combo entries: GuiUtils.getItems turns the constants' getText values into the
	 * item strings.
	 */
	enum RegionalChargeCategoryOption implements EnumText {
		todo("todo");

		private final String text;

		RegionalChargeCategoryOption(String text) {
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	public AssignTelephoneNumbersNewDialog(Table table) {
		super("Assign Telephone Numbers");
		// Check if there is currently another dialog open
		if (isDialogAlreadyOpen)
			return;

		// Reached only when no other dialog is open; the group spans two grid columns of
		// mainComposite.
		Group group = ElementFactory.createGroup(mainComposite, "Telephone numbers", 1);
		ElementFactory.setHorizontalSpan(group, 2);

		tableTelephoneNumbers = createTable(group, 350, 200, 1, TelephoneNumberColumn.values());
		createTelephoneNumbersContextMenu(tableTelephoneNumbers);

		Composite composite = GuiUtils.createComposite(mainComposite, 2);

		final Combo regionalChargeCategory = GuiUtils.createCombo(composite, "Regional charge category", true);
		regionalChargeCategory.setItems(GuiUtils.getItems(RegionalChargeCategoryOption.values()));
		// Preselecting index 0 means the combo never opens with an empty selection.
		regionalChargeCategory.select(0);
		regionalChargeCategory.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				if(regionalChargeCategory.getSelectionIndex() != -1) {
				}
			}
		});

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {

		});

		openShell();
		// Packing after openShell sizes the shell to fit the widgets created above.
		shell.pack();
	}

	/**
	 * setMenu makes this the table's right-click menu, and Import is its only entry.
	 */
	private Menu createTelephoneNumbersContextMenu(Table table) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText("Import");
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
			}
		});

		return menu;
	}
}
