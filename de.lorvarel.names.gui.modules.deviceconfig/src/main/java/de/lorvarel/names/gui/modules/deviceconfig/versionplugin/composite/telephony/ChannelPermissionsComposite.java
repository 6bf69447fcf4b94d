/*
 * Shows the channel permissions of the session configuration's telephony section, one table row
 * per entry with interface, channel and mode. Interface ids are turned into display text by a
 * ChassisHelper, which is first filled from a throwaway tree. The context menu opens
 * ChannelPermissionsDialog to add or edit entries. Remove deletes the entry at the selected row
 * and, once the list is empty, drops the whole channel-permissions element before rebuilding the
 * table.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.ChannelPermissionType;
import de.lorvarel.names.dom.deviceconfig.ChannelPermissionsType;
import de.lorvarel.names.dom.deviceconfig.InterfaceType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.hardware.ChassisHelper;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.ChannelPermissionsDialog;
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

public class ChannelPermissionsComposite extends AbstractEditorComposite {
	private Table tableChannelPermissions;
	/**
	 * Lets the anonymous listeners pass this composite to the dialog, because inside them `this`
	 * refers to the listener.
	 */
	ChannelPermissionsComposite	editor	= this;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ChannelPermissionsComposite(Composite parent, int style) {
		super(parent, SWT.NONE);
		tableChannelPermissions = createTable(this, 800, 900, 1, ChannelPermissionsColumn.values());
		createChannelPermissionsContextMenu(tableChannelPermissions);
		refreshTable();
		pack();
	}

	/**
	 * Clears and rebuilds the rows in model order, and leaves the table empty when either the
	 * telephony or the channel-permissions element is missing.
	 */
	public void refreshTable() {
		tableChannelPermissions.removeAll();
		if(ConfigSessionSingleton.getInstance().getConfiguration().getTelephony() == null){
			return;
		}
		ChannelPermissionsType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getChannelPermissions();
		if(type==null){
			return;
		}
		// temporary tree, only used to let the chassis helper collect all interfaces
		Shell shell = new Shell();
		// The helper's lookups are used after the shell is disposed, so they rely on the interface
		// map the helper collected while filling this tree.
		Tree tree = new Tree(shell, SWT.SINGLE);
		ChassisHelper chassisHelper = new ChassisHelper();
		chassisHelper.fillGuiByModel(tree);
		shell.dispose();

		List<ChannelPermissionType> modelList = type.getChannelPermission();
		for (ChannelPermissionType modelObj : modelList) {
			TableItem tableItem = new TableItem(tableChannelPermissions, SWT.NONE);

			// The model stores an interface id; it is looked up in the helper's map to get the
			// interface object whose text is shown.
			InterfaceType object=(InterfaceType) chassisHelper.getHashMapAllInterfacesIds().get(modelObj.getInterface());
			String ifText = chassisHelper.getInterfaceText(object);

			tableItem.setText(ChannelPermissionsColumn.Interface.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(ifText), 4));


			tableItem.setText(ChannelPermissionsColumn.Channel.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getChannel()), 4));
			// When no mode is set, the mode cell is left blank.
			if(modelObj.getMode() != null) {
				tableItem.setText(ChannelPermissionsColumn.Mode.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getMode().toString()), 4));
			}

			tableItem.setData(modelObj);
		}
	}

	private void createChannelPermissionsContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new ChannelPermissionsDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e)
			{
				new ChannelPermissionsDialog(editor, table, false);
			}
		});


		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new ChannelPermissionsDialog(editor, table, false);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The selection index is taken as the list position, which holds because
				// refreshTable adds rows in list order.
				int selectionIndex = table.getSelectionIndex();
				ChannelPermissionsType type = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getChannelPermissions();
				if(type==null){
					return;
				}
				List<ChannelPermissionType> modelList = type.getChannelPermission();
				modelList.remove(selectionIndex);
				// Removing the last entry sets the container to null, so the configuration carries
				// no empty channel-permissions element and the next refresh returns early.
				if(modelList.isEmpty()){
					ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().setChannelPermissions(null);
				}
				refreshTable();
			}
		});

		setMenuEnablement(table, delete, edit);
	}

	/**
	 * Each constant's ordinal is the column index used in refreshTable, so the constant order must
	 * match the column order built from values(); the headers come from Msg.
	 */
	enum ChannelPermissionsColumn implements ColumnEnum {

		Interface(500, Msg.get().Interface),
		Channel(200, Msg.get().Channel),
		Mode(200, Msg.get().Mode);

		private final Column	column;

		private ChannelPermissionsColumn(int width, String text) {
			column = new Column(width,  text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
}
