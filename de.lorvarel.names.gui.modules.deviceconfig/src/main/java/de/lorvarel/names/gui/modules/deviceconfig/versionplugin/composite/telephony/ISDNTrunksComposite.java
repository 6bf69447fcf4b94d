/*
 * Shows the ISDN trunks of the session configuration in a single-selection table, and lets the
 * user add, edit and remove them through a context menu or a double-click. refreshTableIsdnTrunks
 * rebuilds every row from the trunk list reached via ConfigSessionSingleton, so a change to that
 * list shows only after it runs again. Add and edit open an ISDNTrunkDialog with this composite
 * and the table. Remove deletes from the model list by the selected row index and then refreshes,
 * which works because rows are created in list order and row and list indices stay equal.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.ISDNTrunkType;
import de.lorvarel.names.dom.deviceconfig.ISDNTrunksType;
import de.lorvarel.names.dom.deviceconfig.ISDNType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfaceType;
import de.lorvarel.names.dom.deviceconfig.TrunkInterfacesType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ISDNTrunkDialog;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;

public class ISDNTrunksComposite extends AbstractEditorComposite
{
	private Table tableISDNTrunks;

	/**
	 * Reference to the composite itself, needed because inside the anonymous listeners below this
	 * names the listener, not the editor that is passed to the dialogs.
	 */
	ISDNTrunksComposite editor = this;

	public ISDNTrunksComposite(Composite parent, int style)
	{
		// The style argument is not forwarded; the base composite gets SWT.NONE.
		super(parent, SWT.NONE);

		// Columns come from the enum in declaration order, so each constant's ordinal is also its
		// column index.
		tableISDNTrunks = createTable(this, 800, 1000, SWT.SINGLE, ISDNTrunksColumn.values());
		createISDNTrunksContextMenu(tableISDNTrunks);
		refreshTableIsdnTrunks(tableISDNTrunks);

		pack();
	}

	/**
	 * Clears the table and rebuilds one row per trunk, returning with an empty table when
	 * telephony, ISDN or the trunks container is absent.
	 */
	public void refreshTableIsdnTrunks(Table table)
	{
		table.removeAll();

		if (ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null)
			return;

		ISDNType isdn = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony()
				.getISDN();

		if (isdn == null)
			return;

		ISDNTrunksType trunks = isdn.getTrunks();

		if (trunks == null)
			return;

		List<de.lorvarel.names.dom.deviceconfig.ISDNTrunkType> modelList = trunks.getTrunk();

		for (de.lorvarel.names.dom.deviceconfig.ISDNTrunkType modelObj : modelList)
		{
			TableItem tableItem = new TableItem(table, SWT.NONE);

			tableItem.setText(ISDNTrunksColumn.Name.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(modelObj.getName()), 4));
			// Mode is optional; when it is null the Mode cell stays empty.
			if (modelObj.getMode() != null)
				tableItem.setText(ISDNTrunksColumn.Mode.ordinal(), GuiHelper.verticalAlign(
						GuiUtils.getString(modelObj.getMode().name()), 4));
			tableItem.setText(ISDNTrunksColumn.Number.ordinal(), GuiHelper.verticalAlign(
					GuiUtils.getString(modelObj.getNumber()), 4));

			TrunkInterfacesType interfaces = modelObj.getInterfaces();

			if (interfaces != null)
			{
				// temporary shell, disposed after use
				Shell shell = new Shell();
				Tree tree = new Tree(shell, SWT.SINGLE);

				// The tree exists only so fillGuiByModel can run; the lookups below go through the
				// helper's interface id map.
				ChassisHelper chassisHelper = new ChassisHelper();
				chassisHelper.fillGuiByModel(tree);

				shell.dispose();

				List<TrunkInterfaceType> interfaceList = interfaces.getInterface();

				// Each name is appended with a leading separator, e.g. interfaces A and B give ",
				// A, B", and replaceFirst below strips the first ", " to yield "A, B"; an empty
				// list leaves the cell empty.
				String interfacesNames = "";

				for (TrunkInterfaceType modelObjInterface : interfaceList)
				{
					// A trunk interface stores the interface id in its name; an id not found in
					// the chassis map is shown as (deleted) instead of being dropped.
					InterfaceType object = (InterfaceType) chassisHelper.getHashMapAllInterfacesIds()
							.get(modelObjInterface.getName());
					if (object != null)
					{
						interfacesNames += ", " + chassisHelper.getInterfaceText(object);
					}
					else
					{
						interfacesNames += ", (deleted)";
					}
				}

				tableItem.setText(ISDNTrunksColumn.Interfaces.ordinal(), GuiHelper.verticalAlign(
						GuiUtils.getString(interfacesNames.replaceFirst(", ", "")), 4));
			}

			// save model
			tableItem.setData(modelObj);
		}
	}

	private void createISDNTrunksContextMenu(Table table)
	{
		Menu menu = new Menu(table);
		table.setMenu(menu);

		// add new element
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				// The dialog is created for its side effects only; true here marks adding a new
				// trunk, false at the edit sites marks editing the selected one.
				@SuppressWarnings("unused")
				ISDNTrunkDialog dialog = new ISDNTrunkDialog(editor, table, true);
			}
		});

		// edit element (doubleClick)
		table.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{

				@SuppressWarnings("unused")
				ISDNTrunkDialog dialog = new ISDNTrunkDialog(editor, table, false);
			}
		});

		// edit old element
		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				@SuppressWarnings("unused")
				ISDNTrunkDialog dialog = new ISDNTrunkDialog(editor, table, false);
			}
		});

		// remove element
		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent selectionEvent)
			{
				// The selected row index is used directly as the model list index, relying on
				// refreshTableIsdnTrunks having created rows in list order.
				int selectionIndex = table.getSelectionIndex();

				ISDNType isdn = ConfigSessionSingleton.getInstance().getConfiguration()
						.getTelephony().getISDN();

				if (isdn == null)
					return;

				ISDNTrunksType trunks = isdn.getTrunks();

				if (trunks == null)
					return;

				List<de.lorvarel.names.dom.deviceconfig.ISDNTrunkType> modelList = trunks.getTrunk();

				modelList.remove(selectionIndex);

				// Rebuilding after removal keeps row indices aligned with the shortened list.
				refreshTableIsdnTrunks(table);
			}
		});

		// configure menu enablement by selection
		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Table columns with their widths and header texts; the ordinals double as the column indices
	 * used in refreshTableIsdnTrunks.
	 */
	enum ISDNTrunksColumn implements ColumnEnum
	{
		Name(300, "Name"),
		Mode(200, "Mode"),
		Number(200, "Number"),
		Interfaces(500, "Interfaces");

		private final Column column;

		private ISDNTrunksColumn(int width, String text)
		{
			this.column = new Column(width, text);
		}

		@Override
		public Column getColumn()
		{
			return column;
		}
	}
}
