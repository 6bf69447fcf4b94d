/*
 * Composite that shows user groups in a table under a search filter and keeps the table in step
 * with the server. The constructor builds the filter, table, content provider, context menu and
 * columns in that order, then stores itself in the RAP UI session so that the static selection
 * helpers can find it. refreshContent is the single reload path: it reads the table's sort column
 * and direction and the search text, has UserGroupModel query the service, feeds the model to the
 * viewer, and tags each row with its UserGroup. Column header clicks, Enter in the search field
 * and subscribed group events all lead back to refreshContent.
 */
package de.lorvarel.names.gui.users.grouptable;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.UserGroupCreatedEvent;
import de.lorvarel.names.eventmanager.UserGroupDeletedEvent;
import de.lorvarel.names.eventmanager.UserGroupUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.FilterComposite;
import de.lorvarel.names.gui.users.UserGroupStatus;
import de.lorvarel.names.gui.users.detail.UserGroupDoubleClickListener;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.UserGroup;

import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.widgets.DialogCallback;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composite showing the "user group" table.
 * 
 */
public class UserGroupViewer extends Composite implements Subscriber {

	public static final String NAMES_USER_GROUP = "names_user_group";
	/**
	 * Key under which each TableColumn stores its UserGroupColumn, read back in refreshContent to
	 * learn the sort column.
	 */
	private static final String COL_ENUM = "usergroup_column_enum";

	/**
	 * Session attribute key; a later viewer created in the same UI session replaces the earlier
	 * one for the static helpers.
	 */
	private static final String USERGROUP_VIEWER = UserGroupViewer.class.getName();

	private static final Logger logger = LoggerFactory.getLogger(UserGroupViewer.class);

	private static final Font FONT = GuiHelper.getNormalFont();

	private final TableViewer tableViewer;
	private final UserGroupModel userGroupModel;

	private final FilterComposite<UserGroupStatus> filterComposite;

	/**
	 * Creates viewer for "all user groups" table.
	 * 
	 * @param parent
	 *            parent
	 * @param height
	 *            height
	 */
	public UserGroupViewer(final Composite parent, final int height) {
		// The layout data with heightHint must be set before createTableViewer, which subtracts
		// from that hint.
		super(parent, SWT.NONE);

		this.userGroupModel = new UserGroupModel();

		// create layout
		this.setLayout(new GridLayout());

		// create layout data
		final GridData gridData = new GridData(SWT.CENTER, SWT.TOP, false, true);
		gridData.heightHint = height;
		this.setLayoutData(gridData);

		// filter object
		filterComposite = new FilterComposite<UserGroupStatus>(this, SWT.NONE, 180);
		// The filter composite must exist before createTableViewer, which measures its height.
		filterComposite.addStatusFilter(UserGroupStatus.values());
		filterComposite.getSearchTextField().addSelectionListener(new SearchTextListener());

		// create "user group" table
		tableViewer = createTableViewer();

		// fill table
		tableViewer.setContentProvider(new UserGroupProvider());

		// create menu
		createContextMenu();

		// create table columns
		createColumns(UserGroupColumn.values());
		// Columns are created first so the computed table width includes all three fixed column
		// widths; the filter and the table are then given that same width.
		final int tableWidth = tableViewer.getTable().computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
		filterComposite.setWidth(tableWidth);
		((GridData) tableViewer.getTable().getLayoutData()).widthHint = tableWidth;

		RWT.getUISession().setAttribute(USERGROUP_VIEWER, this);

		// initially refresh content
		refreshContent();

		// subscribe for changes
		EventManager.subscribe(this, XMLImportEvent.class);
		EventManager.subscribe(this, UserGroupCreatedEvent.class);
		EventManager.subscribe(this, UserGroupUpdatedEvent.class);
		EventManager.subscribe(this, UserGroupDeletedEvent.class);

		// Removes the subscriptions when the composite is disposed, so events no longer reach a
		// dead widget.
		addDisposeListener(GuiHelper.getUnsubscribeListener(this));
	}

	@Override
	public void eventTriggered(final EventObject event) {
		// An event for a disposed viewer also drops all its subscriptions, so later events do not
		// reach it again.
		if (isDisposed() || getDisplay().isDisposed()) {
			EventManager.unsubscribeAll(this);
			return;
		}

		// The event may arrive on any thread; the helper thread only queues refreshContent with
		// asyncExec, so the reload always runs on the UI thread and the caller is not blocked.
		final Thread thread = new Thread(new Runnable() {

			@Override
			public void run() {
				getDisplay().asyncExec(new Runnable() {

					@Override
					public void run() {
						refreshContent();
					}
				});
			}
		});

		thread.start();
	}

	public static List<UserGroup> getSelectedUserGroups() {
		final List<UserGroup> userGroups = new LinkedList<UserGroup>();

		// Looks up the viewer for the current UI session; without one the result is an empty list.
		final UserGroupViewer userGroupViewer = (UserGroupViewer) RWT.getUISession().getAttribute(USERGROUP_VIEWER);
		if (userGroupViewer != null) {
			// Each selected row must carry user group data, or getUserGroup throws.
			final TableItem[] tableItems = userGroupViewer.tableViewer.getTable().getSelection();
			for (final TableItem tableItem : tableItems) {
				userGroups.add(getUserGroup(tableItem));
			}
		} else {
			logger.debug("[getSelectedUserGroups] No UserGroupViewer found for current UI session");
		}

		return userGroups;
	}

	public static void addSelectionListener(final SelectionListener selectionListener) {
		final UserGroupViewer userGroupViewer = (UserGroupViewer) RWT.getUISession().getAttribute(USERGROUP_VIEWER);
		if (userGroupViewer != null) {
			// Without a viewer in the session the listener is dropped and only a debug line is
			// logged.
			userGroupViewer.tableViewer.getTable().addSelectionListener(selectionListener);
			logger.debug("SelectionListener registered");
		} else {
			logger.debug("[addSelectionListener] No UserGroupViewer found for current UI session");
		}
	}

	// === private ==================
	private void refreshContent() {
		if (isDisposed()) {
			logger.debug("UserGroupViewer composite is disposed");
			return;
		}

		final Table table = tableViewer.getTable();
		// Removing all rows also clears the selection, which the notification at the end reports
		// to listeners.
		table.removeAll();

		final TableColumn sortColumn = table.getSortColumn();
		final UserGroupColumn sort = sortColumn == null ? null : (UserGroupColumn) sortColumn.getData(COL_ENUM);
		// SWT.UP counts as ascending; the constructor starts with the Name column sorted SWT.UP.
		userGroupModel.requestUserGroupsByFilter(sort, table.getSortDirection() == SWT.UP, filterComposite.getSearchText());

		// store user group model in viewer to keep automatically in sync
		tableViewer.setInput(userGroupModel);
		final List<UserGroup> groups = userGroupModel.getGroups();

		if (groups != null && !groups.isEmpty()) {
			int i = 0;
			// set data
			for (final TableItem tableItem : table.getItems()) {
				// Rows are matched to groups by index; this holds because the provider creates one
				// element per group in the model's list order.
				tableItem.setData(NAMES_USER_GROUP, groups.get(i++));
			}
		}

		// Sends a selection event with an empty Event, so that listeners added through
		// addSelectionListener see the cleared selection after a reload.
		table.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Returns the user group of a selected table row. The table row must be part of the tableViewer of this class.
	 * 
	 * @param tableItem
	 *            table row
	 * @return user group
	 */
	private static UserGroup getUserGroup(final TableItem tableItem) {
		// Rows get this data only in refreshContent; a row without it makes this method throw.
		final Object object = tableItem.getData(NAMES_USER_GROUP);
		if (object != null) {
			final UserGroup userGroup = (UserGroup) object;
			return userGroup;
		}
		throw new RuntimeException("TableItem has no user group data");
	}

	/**
	 * Creates and returns the table viewer for the user groups. Columns are not created here.
	 * 
	 * @return table viewer
	 */
	private TableViewer createTableViewer() {
		final int filterHeight = filterComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;

		// create table
		final TableViewer result = new TableViewer(this, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		final Table table = result.getTable();

		table.setHeaderVisible(true);
		table.setLinesVisible(false);

		// add double click listener for opening dialog for editing user group
		// details
		table.addMouseListener(new UserGroupDoubleClickListener(table));

		// create layout
		table.setLayout(new GridLayout());

		// create layout data
		final GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
		// Table height is the viewer's height hint minus the filter and header heights, e.g. 500 −
		// 40 − 25 = 435.
		gridData.heightHint = ((GridData) getLayoutData()).heightHint - filterHeight - table.getHeaderHeight();
		table.setLayoutData(gridData);

		// enable html rendering
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

		// set font
		table.setFont(FONT);
		return result;
	}

	/**
	 * Creates the columns for the table.
	 * 
	 * @param userGroupColumns
	 *            column specifications
	 */
	private void createColumns(final UserGroupColumn[] userGroupColumns) {
		for (final UserGroupColumn userGroupColumn : userGroupColumns) {
			switch (userGroupColumn) {
			case Name:
				final TableViewerColumn userGroupNameColumn = createTableViewerColumn(userGroupColumn);
				userGroupNameColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(final Object element) {
						final UserGroupElement userGroupElement = (UserGroupElement) element;
						// Markup rendering is enabled on the table, so the name is escaped to show
						// characters such as '<' as text.
						return verticalAlign(escapeMarkup(userGroupElement.getName())) + " "
								+ userGroupElement.getWarnDecoration();
					}
				});
				// The Name column is made the initial sort column, ascending, before the first
				// refreshContent.
				tableViewer.getTable().setSortColumn(userGroupNameColumn.getColumn());
				tableViewer.getTable().setSortDirection(SWT.UP);
				break;
			case Members:
				final TableViewerColumn membersCountColumn = createTableViewerColumn(userGroupColumn);
				membersCountColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(final Object element) {
						final UserGroupElement userGroupElement = (UserGroupElement) element;
						return verticalAlign(userGroupElement.getMemberCount());
					}
				});
				break;
			case Status:
				final TableViewerColumn statusNameColumn = createTableViewerColumn(userGroupColumn);
				statusNameColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public Image getImage(final Object element) {
						// Every row shows the same OK image; text and tooltip are null, so the
						// column shows only the image.
						return GuiImage.OK.getImage();
					}

					@Override
					public String getText(final Object element) {
						return null;
					}

					@Override
					public String getToolTipText(final Object element) {
						return null;
					}

					@Override
					public int getToolTipTimeDisplayed(final Object object) {
						// Display time in milliseconds for the tooltip.
						return 2000;
					}
				});
				break;
			default:
				// Reached only if UserGroupColumn gains a constant that has no case here.
				throw new RuntimeException("Column enum [" + userGroupColumn.name() + "] is not supported");
			}
		}
	}

	/**
	 * Returns the text unchanged.
	 */
	private String verticalAlign(final String string) {
		return string;
	}

	/**
	 * Escapes the five markup-special characters, e.g. "a<b" becomes "a&lt;b". Null returns null.
	 */
	private static String escapeMarkup(final String text) {
		if (text == null) {
			return null;
		}
		// Starts at the input length; the builder grows when entities lengthen the text.
		final StringBuilder builder = new StringBuilder(text.length());
		for (final char c : text.toCharArray()) {
			switch (c) {
			case '&':
				builder.append("&amp;");
				break;
			case '<':
				builder.append("&lt;");
				break;
			case '>':
				builder.append("&gt;");
				break;
			case '"':
				builder.append("&quot;");
				break;
			case '\'':
				builder.append("&#39;");
				break;
			default:
				builder.append(c);
			}
		}
		return builder.toString();
	}

	/**
	 * Creates a new table column using the specification.
	 * 
	 * @param columnEnum
	 *            column specification
	 * @return new table column
	 */
	private TableViewerColumn createTableViewerColumn(final UserGroupColumn columnEnum) {
		final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		final TableColumn tableColumn = tableViewerColumn.getColumn();
		tableColumn.setWidth(columnEnum.getWidth());
		tableColumn.setMoveable(false);
		tableColumn.setResizable(false);
		tableColumn.setText(columnEnum.toString());
		tableColumn.setAlignment(columnEnum.getAlignment());

		if (columnEnum.isSortable()) {
			tableColumn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent event) {
					final Table table = tableViewer.getTable();
					final TableColumn column = (TableColumn) event.widget;
					// Every header click flips the current direction, even when the sort moves to
					// another column: with Name ascending, clicking Members sorts Members
					// descending.
					final int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
					table.setSortDirection(direction);
					table.setSortColumn(column);
					refreshContent();
				}
			});
		}

		// Lets refreshContent map the table's sort column back to its UserGroupColumn.
		tableColumn.setData(COL_ENUM, columnEnum);

		return tableViewerColumn;
	}

	/**
	 * Creates the context menu.
	 * 
	 * @return menu
	 */
	private Menu createContextMenu() {
		final Table table = tableViewer.getTable();
		final Menu menu = new Menu(table);
		table.setMenu(menu);

		// create
		final MenuItem add = new MenuItem(menu, SWT.NONE);
		add.setText("Create");
		add.addSelectionListener(new CreateMenuListener());

		// delete
		final MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText("Delete");
		delete.addSelectionListener(new DeleteMenuListener(table));

		// edit
		final MenuItem edit = new MenuItem(menu, SWT.NONE);
		edit.setText("Edit");
		edit.addSelectionListener(new EditMenuListener(table));

		// Enablement is recomputed each time the menu opens, from the selection at that moment.
		menu.addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(final MenuEvent menuEvent) {
				// enable edit if exactly one entry is selected
				edit.setEnabled(table.getSelectionCount() == 1);
				// enable delete if at least one entry is selected
				delete.setEnabled(table.getSelectionCount() > 0);
			}
		});

		return menu;
	}

	private class SearchTextListener extends SelectionAdapter {

		@Override
		public void widgetDefaultSelected(final SelectionEvent selectionEvent) {
			// Default selection in the search field (pressing Enter) reloads with the new search
			// text.
			refreshContent();
		}
	}

	private class EditMenuListener extends SelectionAdapter {

		private final Table table;

		private EditMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			// The menu enables Edit only for exactly one selected row; any other count throws
			// here.
			if (table.getSelectionCount() == 1) {
				final TableItem tableItem = table.getSelection()[0];
				final UserGroup userGroup = getUserGroup(tableItem);
				// Opens the edit dialog for the selected group.
				DialogFactory.editUserGroupDetails(userGroup);
			} else {
				throw new IllegalStateException("Not exactly one user group selected [" + table.getItemCount() + "]");
			}
		}
	}

	private class DeleteMenuListener extends SelectionAdapter {

		private final Table table;

		private DeleteMenuListener(final Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			if (table.getSelectionCount() > 0) {
				final DialogCallback dialogCallback = new DialogCallback() {
					@Override
					public void dialogClosed(final int returnCode) {
						// Deletes only on a Yes answer, using the rows selected when the dialog
						// closes, in one service call for all of them.
						if (returnCode == SWT.YES) {
							final List<UserGroup> remove = new LinkedList<UserGroup>();
							for (final TableItem tableItem : table.getSelection()) {
								remove.add(getUserGroup(tableItem));
							}

							try {
								SoapHelper.getUserService().deleteUserGroups(remove);
							} catch (final SoapRequestException e) {
								DialogFactory.createErrorMessageBox("Error while deleting user group", e, logger);
							}
						}
					}
				};

				// Adds a plural "s" to title and question when more than one row is selected.
				String s = "";
				if (table.getSelectionCount() > 1) {
					s = "s";
				}
				// The names follow two line breaks, each name on its own line.
				String userGroupList = System.lineSeparator() + System.lineSeparator();
				for (final TableItem tableItem : table.getSelection()) {
					final UserGroup userGroup = getUserGroup(tableItem);
					userGroupList += userGroup.getName();
					userGroupList += System.lineSeparator();
				}

				DialogFactory.createConfirmationDialog("Delete UserGroup" + s, "Delete the following user group" + s
						+ "?" + userGroupList, dialogCallback);
			}
		}
	}

	private class CreateMenuListener extends SelectionAdapter {

		@Override
		public void widgetSelected(final SelectionEvent selectionEvent) {
			// Opens the dialog for creating a new user group.
			DialogFactory.createUserGroup();
		}
	}
}
