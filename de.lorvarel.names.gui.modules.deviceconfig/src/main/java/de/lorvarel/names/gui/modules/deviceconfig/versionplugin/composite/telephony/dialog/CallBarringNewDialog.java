/*
 * Collects telephone numbers in a table and, on OK, appends all of them to the provider's barred
 * numbers. importedNumbersList feeds both the table, which refreshTableTelephoneNumbers rebuilds
 * from it, and setData, which copies it into the model. The Import context menu entry resets that
 * list. After setData, the owning NetworkServiceProviderComposite refreshes the caller's table and
 * the shell is disposed.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog;

import de.lorvarel.names.dom.deviceconfig.NetworkServiceProviderType;
import de.lorvarel.names.dom.deviceconfig.NumbersType;
import de.lorvarel.names.gui.modules.deviceconfig.ElementFactory;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.NetworkServiceProviderComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class represents the dialog to assign call barring numbers.
 */
public class CallBarringNewDialog extends AbstractDialog {

	/**
	 * Columns follow declaration order, and refreshTableTelephoneNumbers uses the ordinal of
	 * TelephoneNumber as the column index.
	 */
	enum TelephoneNumberColumn implements ColumnEnum {
		TelephoneNumber(200, "Telephone number"),
		Description(300, "Description");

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
	NetworkServiceProviderComposite editor;

	/**
	 * Field initializers run once super(...) returns, so the list exists before the constructor
	 * body fills the table.
	 */
	List<String> importedNumbersList = new ArrayList<String>();

	public CallBarringNewDialog(NetworkServiceProviderComposite editor, Table table, boolean isAdd) {
		super("Assign Telephone Numbers");
		// Check if there is currently another dialog open
		if (isDialogAlreadyOpen)
			return;

		this.editor = editor;
		Group group = ElementFactory.createGroup(mainComposite, "Telephone numbers", 1);
		ElementFactory.setHorizontalSpan(group, 2);

		tableTelephoneNumbers = createTable(group, 350, 200, 1, TelephoneNumberColumn.values());
		createTelephoneNumbersContextMenu(tableTelephoneNumbers);

		createOKCancelButtons();
		okButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setData(table, isAdd);
				editor.refreshTableCallBarring(table);
				shell.dispose();
			}
		});

		// The list is still empty at this point, so the table opens without rows.
		refreshTableTelephoneNumbers();

		openShell();
		shell.pack();
	}
	
	public void setData(Table table, boolean isAdd) {
		NetworkServiceProviderType nsp = editor.getNSP();
		
		if(nsp == null) {
			return;
		}
		
		NumbersType type = nsp.getBarredNumbers();
		
		if(type == null) {
			// The NumbersType is created and attached before the loop, so even an empty list
			// leaves a barred numbers container on the provider.
			type = getPlaceholder(new NumbersType());
			nsp.setBarredNumbers(type);
		}
		
		List<String> modelList = type.getNumber();
		
		// Numbers are appended in list order after any existing entries, with no check for
		// duplicates.
		for( String number: importedNumbersList) {
			modelList.add(number);
		}
	}

	private Menu createTelephoneNumbersContextMenu(Table table) {
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText("Import");
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Clearing and then redrawing keeps the table in step with the list it displays.
				importedNumbersList.clear();
				refreshTableTelephoneNumbers();
			}
		});

		return menu;
	}

	protected void refreshTableTelephoneNumbers() {
		// Rows are rebuilt from scratch. Each row's data holds the raw string, while its text
		// passes through GuiUtils.getString and GuiHelper.verticalAlign.
		tableTelephoneNumbers.removeAll();
		for(String name: importedNumbersList) {
			TableItem tableItem = new TableItem(tableTelephoneNumbers, SWT.NONE);
			tableItem.setText(TelephoneNumberColumn.TelephoneNumber.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(name), 4));
			tableItem.setData(name);
		}
	}

}
