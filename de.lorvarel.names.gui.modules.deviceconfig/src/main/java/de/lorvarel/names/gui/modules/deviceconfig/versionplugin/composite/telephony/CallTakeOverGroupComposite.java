/*
 * Edits call take-over groups in the session configuration's telephony section using two linked
 * tables: the upper table lists the groups, and the lower one lists the subscriber or named-number
 * elements of whichever group row is selected. Selecting a group row calls refreshMembersTable, so
 * the lower table always follows the upper selection. Each row stores its model object as item
 * data, and rows are built in list order, so a row index is also a list index. Menu actions and
 * dialogs change the model lists directly and then rebuild the tables from the model through the
 * two refresh methods. Every member operation goes through getMembers, which needs a selected
 * group row.
 */
package de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony;

import de.lorvarel.names.dom.deviceconfig.CallRoutingType;
import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupType;
import de.lorvarel.names.dom.deviceconfig.CallTakeOverGroupsType;
import de.lorvarel.names.dom.deviceconfig.ConfigurationElement;
import de.lorvarel.names.dom.deviceconfig.MembersType;
import de.lorvarel.names.dom.deviceconfig.SIPSubscriberType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupType;
import de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType;
import de.lorvarel.names.dom.deviceconfig.SubscriberType;
import de.lorvarel.names.dom.deviceconfig.TelephonyType;
import de.lorvarel.names.gui.modules.deviceconfig.GuiHelper;
import de.lorvarel.names.gui.modules.deviceconfig.GuiUtils;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.Msg;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.AbstractEditorComposite;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.AssignGroupMembersDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.composite.telephony.dialog.CallTakeOverGroupDialog;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.Column;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.model.ColumnEnum;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.ConfigSessionSingleton;
import de.lorvarel.names.gui.modules.deviceconfig.versionplugin.util.TableReorderingBehaviour;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.xml.bind.JAXBElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class CallTakeOverGroupComposite extends AbstractEditorComposite {
	/**
	 * Reads the session holder each time it is asked, so the reordering behaviour sees the current
	 * editable state instead of a value fixed at construction.
	 */
	private final BooleanSupplier editable = () ->ConfigSessionSingleton.getInstance().getHolder().isEditable();
	private Table tableCallTakeOverGroup;
	private Table tableMembers;
	/**
	 * Lets the anonymous listeners below pass this composite to the dialogs, because inside a
	 * listener `this` refers to the listener.
	 */
	CallTakeOverGroupComposite	editor	= this;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CallTakeOverGroupComposite(Composite parent, int style) {
		// The style argument is not passed on; the composite is always created with SWT.NONE.
		super(parent, SWT.NONE);

		Group CallTakeOverGroup = GuiUtils.createGroup(this, "Groups", 1);

		tableCallTakeOverGroup = createTable(CallTakeOverGroup, 400, 400, 1, CallTakeOverGroupColumn.values());
		createCallTakeOverContextMenu(tableCallTakeOverGroup);

		tableCallTakeOverGroup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				refreshMembersTable();
			}
		});

		Group groupMembersGroup = GuiUtils.createGroup(this, "Group members", 1);
		tableMembers = createTable(groupMembersGroup, 400, 600, 1, MemberColumn.values());
		// The list supplier calls getMembers(true), so it works on the live member list of the
		// selected group and creates an empty members element if the group has none; the table is
		// redrawn through refreshMembersTable after a change.
		new TableReorderingBehaviour<>(tableMembers, ()->getMembers(true).getSubscriberOrNamedNumber(), this::refreshMembersTable, editable);
		createMembersContextMenu(tableMembers);

		// Only the group table is filled here; the members table stays empty until a group row is
		// selected.
		refreshCallTakeOverGroupTable();
		pack();
	}

	public Table getTableCallTakeOverGroup() {
		return tableCallTakeOverGroup;
	}

	/**
	 * Rebuilds one row per group in model order and leaves the table empty when the telephony or
	 * groups element is missing; the remove action relies on row index equalling list index.
	 */
	public void refreshCallTakeOverGroupTable() {
		tableCallTakeOverGroup.removeAll();
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephony == null) {
			return;
		}
		CallTakeOverGroupsType callTakeOverGroups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallTakeOverGroups();
		if (callTakeOverGroups == null) {
			return;
		}
		List<CallTakeOverGroupType> modelList = callTakeOverGroups.getCallTakeOverGroup();
		for (CallTakeOverGroupType modelObj : modelList) {
			TableItem tableItem = new TableItem(tableCallTakeOverGroup, SWT.NONE);
			tableItem.setText(CallTakeOverGroupColumn.GroupName.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(modelObj.getName()), 4));
			// The stored group object is what refreshMembersTable and getMembers read back from
			// the selected row.
			tableItem.setData(modelObj);
		}
	}

	/**
	 * Rebuilds the member rows from the first selected group, in list order; the table stays empty
	 * when no group is selected or the group has no members element.
	 */
	public void refreshMembersTable() {
		tableMembers.removeAll();
		if (tableCallTakeOverGroup.getSelectionCount() == 0) {
			return;
		}
		TableItem selectedTableItem = tableCallTakeOverGroup.getSelection()[0];
		CallTakeOverGroupType model = (CallTakeOverGroupType) selectedTableItem.getData();
		MembersType members = model.getMembers();
		if (members == null) {
			return;
		}
		List<JAXBElement<String>> subscriberOrNumberItems = members.getSubscriberOrNamedNumber();

		for (JAXBElement<String> it : subscriberOrNumberItems) {
			TableItem tableItem = new TableItem(tableMembers, SWT.NONE);
			tableItem.setText(MemberColumn.SubscriberOrNumber.ordinal(), GuiHelper.verticalAlign(GuiUtils.getString(it.getValue()), 4));
			// The stored element is the model entry itself, so the dialogs and the reordering
			// behaviour can act on it directly.
			tableItem.setData(it);
		}
	}

	private void createCallTakeOverContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The Add entry passes true as the dialog's last argument, and Edit and
				// double-click pass false; the dialog gets this composite and the group table.
				new CallTakeOverGroupDialog(editor, table, true);
			}
		});

		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				new CallTakeOverGroupDialog(editor, table, false);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new CallTakeOverGroupDialog(editor, table, false);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The selection index is taken as the list position, which holds because
				// refreshCallTakeOverGroupTable adds rows in list order.
				int selectionIndex = table.getSelectionIndex();
				TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
				if (telephony == null) {
					return;
				}
				CallTakeOverGroupsType callTakeOverGroups = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallTakeOverGroups();
				if (callTakeOverGroups == null) {
					return;
				}
				List<CallTakeOverGroupType> modelList = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony().getCallTakeOverGroups()
						.getCallTakeOverGroup();
				modelList.remove(selectionIndex);
				// removeAll inside the group refresh clears the selection, so the following
				// members refresh leaves the member table empty instead of showing the removed
				// group's members.
				refreshCallTakeOverGroupTable();
				refreshMembersTable();
			}
		});

		setMenuEnablement(table, delete, edit);
	}

	private void createMembersContextMenu(final Table table) {
		Menu menu = new Menu(table);
		table.setMenu(menu);
		MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText(Msg.get().Add);
		add.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// getMembers(true) makes sure the group has a members element before the dialog
				// adds to it; the callback redraws the member table afterwards.
				new AssignGroupMembersDialog(CallTakeOverGroupComposite.this::refreshMembersTable,
						getMembers(true), table, true);
			}
		});

		MenuItem addAllSubscribers = new MenuItem(menu, SWT.NONE);
		addAllSubscribers.setText("Add all subscribers");
		addAllSubscribers.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// The duplicate check only looks at elements whose local name is "Subscriber", so
				// named numbers do not count. Example: members [Subscriber a, NamedNumber b] and
				// all subscribers [a, b, c] add Subscriber b and Subscriber c.
				MembersType members = getMembers(true);
				List<String> currentMembers = new ArrayList<String>();
				for(JAXBElement<String> member : members.getSubscriberOrNamedNumber()){
					if(member.getName().getLocalPart().equals("Subscriber")){
						currentMembers.add(member.getValue());
					}
				}
				for(String subscriber : getAllSubscribers()){
					if (!currentMembers.contains(subscriber)){
						JAXBElement<String> member = new ConfigurationElement("Subscriber", subscriber);
						members.getSubscriberOrNamedNumber().add(member);
					}
				}
				refreshMembersTable();
			}
		});

		table.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				// A double-click with no member selected does nothing, so edit is only opened on
				// an existing row.
				if (table.getSelectionCount() == 0) {
					return;
				}
				new AssignGroupMembersDialog(CallTakeOverGroupComposite.this::refreshMembersTable,
						getMembers(true), table, false);
			}
		});

		MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText(Msg.get().Edit);
		edit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				new AssignGroupMembersDialog(CallTakeOverGroupComposite.this::refreshMembersTable,
						getMembers(true), table, false);
			}
		});

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText(Msg.get().Remove);
		delete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent selectionEvent) {
				// Both selections are needed. getMembers(false) is used so that a delete never
				// creates an empty members element on the group.
				int selectionIndex = table.getSelectionIndex();
				if (tableMembers.getSelectionCount() == 0) {
					return;
				}
				if (tableCallTakeOverGroup.getSelectionCount() == 0) {
					return;
				}
				MembersType members = getMembers(false);
				if(members == null){
					return;
				}
				List<JAXBElement<String>> modelList = members.getSubscriberOrNamedNumber();
				modelList.remove(selectionIndex);
				refreshMembersTable();
			}
		});
		setMenuEnablementMembers(table, delete, edit, add, addAllSubscribers);
	}

	/**
	 * Get the members-Object from the model of this group. Create it, if it does not exist and 'create' ist true
	 *
	 * @param create
	 * @return present object or <code>null</code>
	 */
	private MembersType getMembers(boolean create) {
		// Precondition: a group row must be selected, otherwise indexing the empty selection array
		// fails; every shown caller runs only when a group is selected.
		TableItem selectedTableItem = tableCallTakeOverGroup.getSelection()[0];
		CallTakeOverGroupType model = (CallTakeOverGroupType) selectedTableItem.getData();
		MembersType members = model.getMembers();
		if (members == null && create) {
			// The new element is attached to the group model, so later calls return the same
			// instance and additions are kept in the configuration.
			members = getPlaceholder(new MembersType());
			model.setMembers(members);
		}
		return members;
	}
	
	/**
	 * Walks telephony, then call routing, then subscriber groups, and returns an immutable empty
	 * list as soon as a level is missing. For each group that has a subscribers element it adds
	 * the plain subscriber names and then the SIP subscriber names, keeping any duplicate names.
	 */
	List<String> getAllSubscribers() {
		TelephonyType telephony = ConfigSessionSingleton.getInstance().getConfiguration().getTelephony();
		if (telephony == null) {
			return Collections.emptyList();
		}
		CallRoutingType callRouting = telephony.getCallRouting();
		if(callRouting ==null){
			return Collections.emptyList();
		}
		SubscriberGroupsType groups = callRouting.getSubscriberGroups();
		if(groups == null){
			return Collections.emptyList();
		}
		List<String> subscriberList = new ArrayList<String>();
		List<SubscriberGroupType> group = groups.getSubscriberGroup();
		for(SubscriberGroupType subscriberGroup: group){
			if(subscriberGroup.getSubscribers()!=null){
				for(SubscriberType subscriber : subscriberGroup.getSubscribers().getSubscriber()){
					subscriberList.add(subscriber.getName());
				}
				for(SIPSubscriberType subscriber : subscriberGroup.getSubscribers().getSIPSubscriber()){
					subscriberList.add(subscriber.getName());
				}
			}
		}
		return subscriberList;
	}

	
	/**
	 * Enablement is worked out again each time the menu opens. Edit and remove need a selected
	 * member row, and both add entries need a selected group. Editability is checked only once,
	 * here: if the session is not editable, the menu is disposed and never returns.
	 */
	protected void setMenuEnablementMembers(final Table table, final MenuItem delete, final MenuItem edit, final MenuItem add, final MenuItem addAllSubscribers) {
		table.getMenu().addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent e) {
				delete.setEnabled(table.getSelectionCount() != 0);
				edit.setEnabled(table.getSelectionCount() != 0);
				add.setEnabled(tableCallTakeOverGroup.getSelectionCount() != 0);
				addAllSubscribers.setEnabled(tableCallTakeOverGroup.getSelectionCount() != 0);
			}
		});
		if (!ConfigSessionSingleton.getInstance().getHolder().isEditable()){
			table.getMenu().dispose();
		}
	}

	/**
	 * Each constant's ordinal is used as the column index when rows are filled, so the constant
	 * order must match the column order built from values().
	 */
	enum CallTakeOverGroupColumn implements ColumnEnum {
		GroupName(400, "Group name");

		private final Column	column;

		private CallTakeOverGroupColumn(int width, String text) {
			column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}

	enum MemberColumn implements ColumnEnum {
		SubscriberOrNumber(500, "Subscriber/Number");

		private final Column	column;

		private MemberColumn(int width, String text) {
			column = new Column(width, text);
		}

		@Override
		public Column getColumn() {
			return column;
		}
	}
}
