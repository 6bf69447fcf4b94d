/*
 * Builds a form that edits an existing user group or prepares a new one: a validated name field, a
 * refresh button, a member table and a role table. Members added by drag and drop or removed
 * through the table's context menu go to the server at once for an existing group. For a new group
 * they only go into the local members list, whose table is built with this composite as callback
 * and is served by getMembers. commit saves an existing group or creates the new one with its
 * collected members, then applies the roles, and disposes the parent unless OK is disabled.
 */
package de.lorvarel.names.gui.users.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.dnd.DropUserTable;
import de.lorvarel.names.gui.inputvalidation.ValidationService;
import de.lorvarel.names.gui.inputvalidation.rules.UserGroupNameRule;
import de.lorvarel.names.gui.users.RoleTableService;
import de.lorvarel.names.gui.users.UserTableService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserGroupEditComposite extends Composite implements DropUserTable, GuiHelper.CommitDialog,
		UserTableService.RefreshCallBack {
	private static final Logger logger = LoggerFactory.getLogger(UserGroupEditComposite.class);

	private static final int INPUT_WIDTH = 200;
	private static final Color BACKGROUND_COLOR = DialogFactory.BACKGROUND_INPUT;

	/**
	 * Pending members of a group that does not exist yet; not used for an existing group.
	 * Duplicates are not filtered.
	 */
	private final List<User> members = new LinkedList<>();

	private final RoleTableService roleTableService;
	private final UserTableService userTableService;
	private final UserGroup userGroup;

	private final Text name;
	private final Button ok;

	public UserGroupEditComposite(Composite parent, int style, UserGroup userGroup) {
		super(parent, style);
		this.userGroup = userGroup;

		// Three columns: name label, name field and refresh button.
		setLayout(new GridLayout(3, false));
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		final String userGroupName = (userGroup != null) ? userGroup.getName() : "";
		name = createInput("Name", userGroupName);

		createRefreshButton();

		final Composite tableComposite = ElementFactory.createContentComposite(this, 2, GuiHelper.getColumns(this),
				true);

		/**
		 * For existing groups the table displays the group members, for
		 * creation of new groups it contains the members that will be added
		 * to the group once it is created
		 */
		if (userGroup != null) {
			userTableService = new UserTableService(tableComposite, userGroup);
		} else {
			userTableService = new UserTableService(tableComposite, this);
		}

		// Gets the group, or null for a new group; the roles are applied in commit once the group
		// exists.
		roleTableService = new RoleTableService(tableComposite, userGroup, true);

		// This composite is the drop target, so dropped users arrive in addUser.
		userTableService.addDndDropSupport(this);
		userTableService.addDoubleClickSupport();
		createContextMenu();

		ok = ElementFactory.createOkCancelButtons(this);

		ValidationService validationService = new ValidationService(ok);
		validationService.addValidationListener(name, new UserGroupNameRule(userGroupName));

		GuiHelper.addEnterListener(this);
	}

	private Text createInput(String description, String text) {
		final Label lblDescription = new Label(this, SWT.NONE);
		lblDescription.setText(description);
		lblDescription.setFont(GuiHelper.getNormalFont(SWT.BOLD));

		// Vertical span 2 keeps label, field and refresh button in one band of two rows.
		final GridData descGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		lblDescription.setLayoutData(descGridData);

		final Text edit = new Text(this, SWT.SINGLE | SWT.BORDER);

		final GridData textGridData = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2);
		textGridData.widthHint = INPUT_WIDTH;

		edit.setLayoutData(textGridData);

		edit.setText((text == null) ? "" : text);
		// Input is capped at 255 characters, and a null text becomes empty.
		edit.setTextLimit(255);
		edit.setBackground(BACKGROUND_COLOR);

		return edit;
	}

	/**
	 * The single item is enabled each time the menu opens only if a row is selected;
	 * DeleteMenuListener checks the selection again when clicked.
	 */
	private Menu createContextMenu() {
		final Table table = userTableService.getTable();

		final Menu menu = new Menu(table);
		table.setMenu(menu);

		final MenuItem remove = new MenuItem(menu, SWT.NONE);
		remove.setText("Remove from Group");
		remove.addSelectionListener(new DeleteMenuListener(table));

		menu.addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent menuEvent) {
				remove.setEnabled(table.getSelectionCount() > 0);
			}
		});

		return menu;
	}

	@Override
	public void addUser(List<User> users) {
		// Null or empty drops are ignored. After a server error, which is reported, the table is
		// still refreshed.
		if (users == null || users.isEmpty()) {
			return;
		}

		if (userGroup != null) {
			try {
				SoapHelper.getUserService().addUsersToGroup(userGroup, users);
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while adding users to group", e, logger);
			}
		} else {
			members.addAll(users);
		}

		userTableService.refresh();
	}

	private class DeleteMenuListener extends SelectionAdapter {
		private final Table table;

		private DeleteMenuListener(Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			// For an existing group removal is confirmed first because it changes the server at
			// once; pending members of a new group are removed without asking.
			if (table.getSelectionCount() > 0) {
				if (userGroup != null) {
					DialogCallback dialogCallback = new DialogCallback() {
						@Override
						public void dialogClosed(int returnCode) {
							if (returnCode == SWT.YES) {
								// Runs when the dialog closes, and removeSelectedUsers reads the
								// table selection at that moment.
								removeSelectedUsers();
							}
						}
					};

					// Example: two selected rows give the title Remove Users from Group and a body
					// of the question, a blank line, then each name on its own line.
					String suffix = "";
					if (table.getSelectionCount() > 1) {
						suffix = "s";
					}

					String userList = System.lineSeparator() + System.lineSeparator();
					for (TableItem tableItem : table.getSelection()) {
						final User user = getUser(tableItem);

						userList += user.getName();
						userList += System.lineSeparator();
					}

					DialogFactory.createConfirmationDialog("Remove User" + suffix + " from Group", "Remove the following user"
							+ suffix + " from this group?" + userList, dialogCallback);
				} else {
					removeSelectedUsers();
				}
			}
		}
	}

	/**
	 * Collects the User of every selected row and returns without calls if none is selected. For a
	 * new group, removeAll drops every equal entry from the pending list, duplicates included.
	 */
	private void removeSelectedUsers() {
		final Table table = userTableService.getTable();
		List<User> users = new LinkedList<User>();

		for (TableItem tableItem : table.getSelection()) {
			users.add(getUser(tableItem));
		}

		if (users == null || users.isEmpty()) {
			return;
		}

		if (userGroup != null) {
			try {
				SoapHelper.getUserService().removeUsersFromGroup(userGroup, users);
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Error while removing users from group", e, logger);
			}
		} else {
			members.removeAll(users);
		}

		userTableService.refresh();
	}

	/**
	 * Rows must carry their User under the key names_user; a row without it throws a
	 * RuntimeException, which aborts the caller.
	 */
	private User getUser(TableItem tableItem) {
		final Object object = tableItem.getData("names_user");

		if (object != null) {
			final User user = (User) object;
			return user;
		}

		throw new RuntimeException("TableItem has no user data");
	}

	/**
	 * Reloads both tables; for a new group the role table is refreshed with null.
	 */
	private void createRefreshButton() {
		final Button button = new Button(this, SWT.PUSH);
		button.setImage(GuiImage.REFRESH.getImage());

		final GridData gridData = new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 2);
		button.setLayoutData(gridData);

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent event) {
				userTableService.refresh();
				roleTableService.refresh(userGroup);
			}
		});
	}

	@Override
	public void commit() {
		if (!ok.isEnabled()) {
			return;
		}

		// Any service failure shows an error and skips the remaining steps; if createUserGroup
		// succeeds but addUsersToGroup fails, no roles are applied. The parent is disposed in
		// every case past the early return.
		try {
			final UserService userService = SoapHelper.getUserService();

			if (userGroup != null) {
				// The local group is renamed before updateUserGroup sends it, so it keeps the new
				// name even if the call fails.
				userGroup.setName(name.getText());
				userService.updateUserGroup(userGroup);
				roleTableService.updateRoles(userGroup);
			} else {
				// Members and roles are applied only after createUserGroup returns the new group,
				// since both calls need it.
				final UserGroup newGroup = userService.createUserGroup(name.getText(), null);
				userService.addUsersToGroup(newGroup, members);
				roleTableService.updateRoles(newGroup);
			}
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox(e, logger);
		}
		getParent().dispose();
	}

	/**
	 * Returns the collected group members with refreshed user information.
	 * 
	 * @return the group members list
	 */
	@Override
	public List<User> getMembers() {
		try {
			// The pending list is refilled in place with the server's refreshed entries, and keeps
			// its old entries on failure; the field itself is returned, not a copy.
			List<User> updates = SoapHelper.getUserService().updateUserInformation(members);
			members.clear();
			members.addAll(updates);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while updating user information", e, logger);
		}

		return members;
	}
}
