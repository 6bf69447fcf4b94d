/*
 * Lists the call data profiles from the telephony configuration in a single-column table of names.
 * The user adds, edits and removes profiles through a context menu. The constructor creates the
 * table and menu, then calls refreshTable, which clears the rows and rebuilds them from the
 * configuration held by ConfigSessionSingleton. Add, Edit and double-click open a
 * CallDataProfileDialog with this composite and the table. Delete removes the profile at the
 * selected row index from the model and refreshes the table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.CallDataProfileType;
import de.lorvarel.names.dom.deviceconfig.CallDataProfilesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.CallDataProfileDialog;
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

public class CallDataProfileComposite extends AbstractEditorComposite {
	/**
	 * Gives the anonymous listeners a reference to the composite, since this inside them means the
	 * listener.
	 */
	CallDataProfileComposite editor = this;
	private Table tableCallDataProfile;

	public CallDataProfileComposite(final Composite parent, final int style) {
		super(parent, SWT.NONE);

		// Construct Table
		tableCallDataProfile = createTable(this, 800, 900, 1, CallDataProfileColumn.values());
		createCallDataProfileContextMenu(tableCallDataProfile);

		// Refresh
		refreshTable();

		pack();
	}

	/**
	 * Always starts from an empty table; it stops there when the telephony section or its profile
	 * holder is null.
	 */
	public void refreshTable() {
		tableCallDataProfile.removeAll();

		// If no Config -> abort
		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null) return;
		CallDataProfilesType type = ConfigSessionSingleton.getInstance().getConfiguration()
				.getTelephony().getCallDataProfiles();

		if (type == null) return;
		List<CallDataProfileType> modelList = type.getCallDataProfile();

		TableItem tableItem;
		// One row per profile in list order, which keeps a row's index equal to the profile's
		// position in modelList.
		for (CallDataProfileType modelObj : modelList) {
			tableItem = new TableItem(tableCallDataProfile, SWT.NONE);
			// The Name constant's ordinal is the column index, so the enum order has to follow the
			// columns given to createTable.
			tableItem.setText(CallDataProfileColumn.Name.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(modelObj.getName()), 4));

			// Attaches the model object to its row.
			tableItem.setData(modelObj);
		}
	}

	private void createCallDataProfileContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);
		MenuItem edit;

		// Add
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The Add item passes true, while double-click and the Edit item pass false.
				new CallDataProfileDialog(editor, table, true);
			}
		});
		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(final MouseEvent e) {
				new CallDataProfileDialog(editor, table, false);
			}
		});

		// Edit
		edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new CallDataProfileDialog(editor, table, false);
			}
		});

		// Delete
		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Row index, which equals the profile's list index because refreshTable adds rows
				// in list order.
				int selectionIndex = table.getSelectionIndex();

				CallDataProfilesType type = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getCallDataProfiles();
				if (type == null) return;

				List<CallDataProfileType> modelList = type.getCallDataProfile();
				// Deletes from the configuration model itself; the rebuild that follows keeps rows
				// and list positions aligned.
				modelList.remove(selectionIndex);

				refreshTable();
			}
		});

		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Single-column definition; the header text comes from Msg, unlike the fixed strings used
	 * elsewhere.
	 */
	enum CallDataProfileColumn implements ColumnEnum {
		// @formatter:off
		//                  width	Text
		Name			(500,	Msg.get().CallDataProfile_Name);
		// @formatter:on

		private final Column column;

		private CallDataProfileColumn(int width, String text) {
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
}
