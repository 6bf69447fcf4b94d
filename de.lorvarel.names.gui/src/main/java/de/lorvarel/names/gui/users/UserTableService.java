package de.lorvarel.names.gui.users;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.dnd.DropUserTable;
import de.lorvarel.names.gui.dnd.UserDnDSupport;
import de.lorvarel.names.gui.users.detail.UserDoubleClickListener;
import de.lorvarel.names.gui.users.usertable.UserElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service for building and populating a {@link Table} for {@link User}
 * objects.
 *
 */
public class UserTableService {
	private static final Logger logger = LoggerFactory.getLogger(UserTableService.class);
	private static final Font TABLE_FONT = GuiHelper.getSmallFont();
	/**
	 * Data key under which each column holds its Column constant; MemberComparator reads it to
	 * choose the sort field.
	 */
	private static final String COL_ENUM = "user_column_enum";

	private final RefreshCallBack refreshCallBack;
	private final Table table;
	private boolean dragSupport = false;
	private boolean dropSupport = false;
	private boolean doubleClickSupport = false;
	/**
	 * Last list returned by the callback; null when the callback failed.
	 */
	private List<User> members = null;

	/**
	 * Column enums for {@link UserTableService}
	 *
	 */
	private enum Column {
		/**
		 * Ordinals double as column indexes in addUser, matching the creation order in
		 * createMemberTable, so keep the two in step.
		 */
		Name(200);

		private Column(int width) {
			this.width = width;
		}

		private final int width;

		public int getWidth() {
			return width;
		}

		public int getAlignment() {
			return this == Name ? SWT.LEFT : SWT.CENTER;
		}

		public boolean isSortable() {
			return true;
		}

		@Override
		public String toString() {
			return name();
		}
	}

	/**
	 * Creates a {@link UserTableService} object with building and layouting a
	 * new member-table for a {@link User} collection.
	 * Member refreshment is realized by calling the RefreshCallBack.
	 *
	 * @param parent
	 * 			parent composite for this service's table
	 * @param refreshCallBack
	 * 			callback for refreshment of member table
	 */
	public UserTableService(Composite parent, RefreshCallBack refreshCallBack) {
		if (parent == null)
			throw new IllegalArgumentException("Argument 'parent' must not be null");

		if (refreshCallBack == null)
			throw new IllegalArgumentException("Argument 'refreshCallBack' must not be null");

		this.refreshCallBack = refreshCallBack;

		Composite composite = ElementFactory.createContentComposite(parent, 1);
		createHeading(composite);
		table = createMemberTable(composite, TABLE_FONT);
		// The table is filled during construction, so the callback is already invoked here.
		refresh();
	}

	/**
	 * Creates a {@link UserTableService} object with building and layouting a
	 * new member-table for groups
	 *
	 * @param parent
	 * 			parent composite for this service's table
	 * @param userGroup
	 * 			user group whose members are shown
	 */
	public UserTableService(Composite parent, UserGroup userGroup) {
		// The argument is evaluated first, so a null userGroup fails before the parent check and
		// before any widget exists.
		this(parent, createRefreshCallBack(userGroup));
	}

	/**
	 * Creates a RefreshCallBack object for refreshment of a {@link UserGroup}'s
	 * members
	 *
	 * @param userGroup
	 * 			user group whose members are requested
	 *
	 * @return
	 * 			callback requesting the group's members
	 */
	private static RefreshCallBack createRefreshCallBack(final UserGroup userGroup) {
		if (userGroup == null)
			throw new IllegalArgumentException("Argument 'userGroup' must not be null");

		RefreshCallBack refreshCallBack = new RefreshCallBack() {
			@SuppressWarnings("synthetic-access")
			@Override
			public List<User> getMembers() {
				List<User> members = null;
				try {
					// On failure an error box is shown and null is returned, which refresh treats
					// as an empty table.
					members = SoapHelper.getUserService().getUsersByGroup(userGroup);
				}
				catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting user group members", e, logger);
				}
				return members;
			}
		};
		return refreshCallBack;
	}

	/**
	 * Enables drag support of this {@link UserTableService}'s table
	 */
	public synchronized void addDndDragSupport() {
		// The flag keeps the drag source from being set up twice; repeated calls only log.
		if (! dragSupport) {
			UserDnDSupport.initDragSource(table);
			dragSupport = true;
		} else {
			logger.debug("DnD drag support already enabled");
		}
	}

	/**
	 * Enables drop support of this {@link UserTableService}'s table.
	 *
	 * @param dropUserTable
	 * 			handler for users dropped on the table
	 */
	public synchronized void addDndDropSupport(DropUserTable dropUserTable) {
		// The flag means only the first handler is installed; later handlers are ignored and only
		// logged.
		if (! dropSupport) {
			UserDnDSupport.initDropTarget(table, dropUserTable);
			dropSupport = true;
		} else {
			logger.debug("DnD drop support already enabled");
		}
	}

	/**
	 * Enables double click support for table service object.
	 */
	public synchronized void addDoubleClickSupport() {
		// Prevents a second listener, which would run the double-click action twice per click.
		if (! doubleClickSupport) {
			table.addMouseListener(new UserDoubleClickListener(table));
			doubleClickSupport = true;
		} else {
			logger.debug("DoubleClick support already enabled");
		}
	}

	/**
	 * Returns member table with members
	 *
	 * @return
	 * 			member table
	 */
	public Table getTable() {
		return table;
	}

	/**
	 * Refreshes the member table
	 */
	public void refresh() {
		// Items are cleared first, so a failed or empty fetch leaves the table empty.
		table.removeAll();

		members = refreshCallBack.getMembers();
		if (members == null || members.isEmpty())
			return;

		// sort the table contents if a sort column is selected
		if (table.getSortColumn() != null)
			Collections.sort(members, new MemberComparator());

		for (User user : members)
			addUser(user);
	}

	/**
	 * Adds a user to the table. The user data is saved within a hidden data field
	 *
	 * @param user
	 * 			user object that shall be added to table
	 */
	private void addUser(User user) {
		if (user == null)
			throw new IllegalArgumentException("Argument 'user' must not be null");

		TableItem tableItem = new TableItem(table, SWT.NONE);
		// The item keeps its User under the key "names_user"; anything reading it back must use
		// the same key.
		tableItem.setData("names_user", user);

		UserElement userElement = new UserElement(user);
		tableItem.setText(Column.Name.ordinal(), userElement.getName());
	}

	/**
	 * Creates heading label for the member table
	 *
	 * @param parent
	 * 			parent composite for the heading
	 *
	 * @return
	 * 			heading label
	 */
	private Label createHeading(Composite parent) {
		Label lblHeading = new Label(parent, SWT.NONE);
		lblHeading.setText("Members");
		lblHeading.setFont(GuiHelper.getNormalFont(SWT.BOLD));
		lblHeading.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
		return lblHeading;
	}

	/**
	 * Creates a {@link Table} for a list of {@link User} objects
	 *
	 * @param parent
	 * 			parent composite of member table
	 *
	 * @param font
	 * 			font that the table columns shall be shown with
	 *
	 * @return
	 * 			member table
	 */
	private Table createMemberTable(Composite parent, Font font) {
		Table table = new Table(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		table.setHeaderVisible(false);
		table.setLinesVisible(false);

		table.setFont(font);

		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		table.setLayoutData(layoutData);

		for (Column column : Column.values())
			createColumn(table, column);

		return table;
	}

	/**
	 * Creates a column for a member table
	 *
	 * @param table
	 * 			table of current table service
	 *
	 * @param column
	 * 			column enum for current column
	 */
	private void createColumn(final Table table, Column column) {
		final TableColumn tableColumn = new TableColumn(table, column.getAlignment());
		tableColumn.setText(column.toString());
		tableColumn.setWidth(column.getWidth());
		tableColumn.setData(COL_ENUM, column);
		tableColumn.setResizable(false);

		if (column.isSortable()) {
			tableColumn.addSelectionListener(new SelectionAdapter() {
    			@Override
    			public void widgetSelected(SelectionEvent event) {
    				TableColumn column = (TableColumn) event.widget;
    				// The first click sorts ascending, because the initial direction is not
    				// SWT.UP; each later click flips the direction.
    				int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
    				table.setSortDirection(direction);
    				table.setSortColumn(column);
    				// Members are fetched again through the callback and sorted with the new
    				// column and direction.
    				refresh();
    			}
    		});
		}
	}

	/**
	 * Comparator for {@link User} objects in table, using the table's sort
	 * column and sort direction.
	 *
	 */
	private class MemberComparator implements Comparator<User> {
		/**
		 * Direction and column are captured at construction; refresh makes a new comparator each
		 * time, so it sees the current state.
		 */
		private boolean ascending = table.getSortDirection() == SWT.UP;
		private Column sort = (Column) table.getSortColumn().getData(COL_ENUM);

		@Override
		public int compare(User o1, User o2) {
			int result = 0;
			String one = "";
			String two = "";

			switch (sort) {
			case Name:
				one = o1.getName();
				two = o2.getName();
				break;
			default:
				break;
			}

			// Case-sensitive: ascending puts "Bob" before "alice", since 'B' (66) is less than 'a'
			// (97).
			result = one.compareTo(two);
			return ascending ? result : - result;
		}
	}

	/**
	 * Callback for refreshment of member table
	 *
	 */
	public static interface RefreshCallBack {
		/**
		 * Returns list of member objects
		 *
		 * @return
		 * 		list of member objects
		 */
		public List<User> getMembers();
	}
}
