/*
 * Shows the users in a table with a search field, a status icon column, an active icon column and
 * a name column, plus a context menu to create and edit users and to show or hide the name column.
 * Each refresh reads the table's sort column and direction, has UserModel fetch, filter and sort
 * the users, sets the model as viewer input so UserProvider wraps them, and stores each User on
 * its table item. Refreshes run when a search is confirmed, when the sortable header is clicked,
 * or when an XML import, user created or user updated event arrives.
 */
package de.lorvarel.names.gui.users.usertable;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.UserCreatedEvent;
import de.lorvarel.names.eventmanager.UserUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.custom.FilterComposite;
import de.lorvarel.names.gui.dnd.UserDnDSupport;
import de.lorvarel.names.gui.users.UserStatus;
import de.lorvarel.names.gui.users.detail.UserDoubleClickListener;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.User;

import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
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
 * The user management GUI.
 * <p>
 * The viewer shows a list of all users.
 * <p>
 * Search for users is performed over the active columns.
 * <p>
 * If a column is sortable, the enum element should return true for method {@link UserColumn#isSortable()}.
 * <p>
 * The context menu is dynamically populated by the enum {@link UserColumn}. If the element has a menu entry (method
 * {@link UserColumn#hasMenuEntry()} returns true), the menu will be extended with a new entry <strong>[column
 * name]</strong>.
 */
public class UserViewer extends Composite implements Subscriber {

    /**
     * Data key under which each table item holds its User; it is public, so code outside this
     * class can read the user back from an item.
     */
    public static final String NAMES_USER = "names_user";
    // loggers
    private static final Logger logger = LoggerFactory.getLogger(UserViewer.class);
    // keys
    private static final String COL_ENUM = "user_column_enum";
    private static final Font FONT = GuiHelper.getNormalFont();
    // GUI
    private final FilterComposite<UserStatus> filterComposite;
    /**
     * Columns whose width is above zero; passed to UserModel as the columns to search, filled as
     * columns are created and changed by the menu check items.
     */
    private final Set<UserColumn> activeCols = new HashSet<>();
    private final TableViewer tableViewer;
    /**
     * Holds the last fetched, filtered and sorted user list and also serves as the viewer input.
     */
    private final UserModel userModel = new UserModel();

    public UserViewer(Composite parent, int height) {
        super(parent, SWT.NONE);

        setLayout(new GridLayout());
        // createTableViewer reads this heightHint back to size the table, so it must be set before
        // that call.
        GridData gridData = new GridData(SWT.CENTER, SWT.FILL, false, true);
        gridData.heightHint = height;
        setLayoutData(gridData);

        // filter composite
        filterComposite = new FilterComposite<>(this, SWT.NONE, 180);
        // Confirming a search in the text field refreshes the table through SearchTextListener.
        filterComposite.getSearchTextField().addSelectionListener(new SearchTextListener());

        // table viewer
        tableViewer = createTableViewer();
        // JFace requires a content provider before setInput, which refreshContent calls with the
        // UserModel.
        tableViewer.setContentProvider(new UserProvider());
        // context menu
        createContextMenu();

        // user columns
        createColumns(UserColumn.values());
        // Runs after createColumns so the default Name sort and the active columns exist;
        // createContextMenu had to run before createColumns because createTableColumn adds check
        // items to the table's menu.
        refreshContent();

        // listeners
        EventManager.subscribe(this, XMLImportEvent.class);
        EventManager.subscribe(this, UserCreatedEvent.class);
        EventManager.subscribe(this, UserUpdatedEvent.class);
        addDisposeListener(GuiHelper.getUnsubscribeListener(this));
    }

    @Override
    public void eventTriggered(EventObject event) {
        // Events may arrive after the widget or display is gone; then the viewer drops all its
        // subscriptions instead of refreshing.
        if (!this.isDisposed() && !this.getDisplay().isDisposed()) {
            // The refresh is posted with asyncExec so refreshContent runs on the UI thread,
            // whichever thread delivered the event.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            refreshContent();
                        }
                    });
                }
            }).start();
        } else {
            EventManager.unsubscribeAll(this);
        }
    }

    /*------------------------------------------------------------------------------------------------------------------
     | Private methods
     ------------------------------------------------------------------------------------------------------------------*/

    private void refreshContent() {
        // A dispose between posting and running a refresh ends here, so no disposed widget is
        // touched.
        if (isDisposed()) {
            logger.debug("UserViewer composite is disposed");
        } else {
            Table table = tableViewer.getTable();
            // Clearing first drops stale rows together with the users stored on them.
            table.removeAll();

            // sort column
            TableColumn sortColumn = table.getSortColumn();
            // Only Name is sortable, so sort is Name or null; with null the comparator sees two
            // null values, returns 0 and keeps the fetched order.
            UserColumn sort = sortColumn == null ? null : (UserColumn) sortColumn.getData(COL_ENUM);
            // Any direction other than SWT.UP, including SWT.NONE, sorts descending.
            boolean ascending = table.getSortDirection() == SWT.UP;

            // table items
            userModel.requestUsers(sort, ascending, filterComposite.getSearchText(), activeCols);
            // A null or blank search text keeps all users; otherwise only the columns in
            // activeCols are searched.
            List<User> users = userModel.getUsers();

            // setInput makes UserProvider wrap the model's users into UserElements, giving one
            // table item per user in the list's order.
            tableViewer.setInput(userModel);

            // Items and users line up by index because the provider keeps the model's order and no
            // viewer sorter is set; e.g. the third item gets users.get(2).
            if (users != null && !users.isEmpty()) {
                int i = 0;
                for (TableItem tableItem : table.getItems()) {
                    tableItem.setData(NAMES_USER, users.get(i++));
                }
            }
            // An empty selection event is fired so the table's selection listeners react to the
            // reloaded rows.
            table.notifyListeners(SWT.Selection, new Event());
        }
    }

    /**
     * Creates and returns a table viewer.
     */
    private TableViewer createTableViewer() {
        // Measured before the table exists, so the filter's preferred height can be taken off the
        // space given to the table.
        int filterHeight = filterComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;

        // table viewer
        TableViewer result = new TableViewer(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        // basic table viewer settings
        Table table = result.getTable();
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.addMouseListener(new UserDoubleClickListener(table));

        table.setLayout(new GridLayout());

        // GridData
        GridData gridData = new GridData(SWT.FILL, SWT.TOP, true, true);
        // The table gets what is left of the composite's height hint; e.g. a hint of 400, a 30
        // pixel filter and a 25 pixel header leave 345.
        gridData.heightHint = ((GridData) this.getLayoutData()).heightHint - filterHeight - table.getHeaderHeight();
        table.setLayoutData(gridData);
        // With markup enabled, label text is read as HTML, which the name column needs for its
        // span and why it escapes user names.
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

        UserDnDSupport.initDragSource(table);
        table.setFont(FONT);

        return result;
    }

    /**
     * Creates columns to the table viewer regarding the given enumeration.
     */
    private void createColumns(UserColumn[] userColumns) {
        // Columns are created in enum order Status, Active, Name, which is their left to right
        // order in the table.
        for (UserColumn userColumn : userColumns) {
            switch (userColumn) {
                case Name: {
                    TableViewerColumn userNameColumn = createTableColumn(userColumn);
                    userNameColumn.setLabelProvider(new ColumnLabelProvider() {
                        @Override
                        public String getText(Object element) {
                            UserElement userElement = (UserElement) element;
                            // Escaping comes before wrapping, so markup characters in a name show
                            // as text while the span still applies.
                            return verticalAlign(escapeMarkup(userElement.getName()));
                        }
                    });
                    // define as default sort column
                    tableViewer.getTable().setSortColumn(userNameColumn.getColumn());
                    // With the line above, this makes Name ascending the sort the first
                    // refreshContent uses; the first header click then flips it to descending.
                    tableViewer.getTable().setSortDirection(SWT.UP);
                    break;
                }
                case Active: {

                    TableViewerColumn activeNameColumn = createTableColumn(userColumn);
                    activeNameColumn.setLabelProvider(new ColumnLabelProvider() {
                        @Override
                        public Image getImage(Object element) {
                            UserElement userElement = (UserElement) element;
                            Image result = null;
                            // UserElement.isLocked returns false, so the image is chosen by the
                            // active flag.
                            if (userElement.isLocked()) {
                                result = UserStatus.LOCKED.getImage();
                            } else {
                                result =
                                        userElement.isActive() ? UserStatus.ACTIVE.getImage() :
                                                UserStatus.INACTIVE.getImage();
                            }
                            return result;
                        }

                        @Override
                        public String getText(Object element) {
                            // Returning null leaves the cell without text, so only the icon shows.
                            return null;
                        }

                        @Override
                        public String getToolTipText(Object element) {
                            UserElement userElement = (UserElement) element;
                            String result = null;
                            if (userElement.isLocked()) {
                                result = UserStatus.LOCKED.getToolTipText();
                            } else {
                                result =
                                        userElement.isActive() ? UserStatus.ACTIVE.getToolTipText() :
                                                UserStatus.INACTIVE.getToolTipText();
                            }
                            return result;
                        }

                        @Override
                        public int getToolTipTimeDisplayed(Object object) {
                            // Tooltips stay visible for 2000 milliseconds.
                            return 2000;
                        }
                    });
                    // JFace shows the label provider's tooltips only once tooltip support is
                    // enabled for the viewer.
                    ColumnViewerToolTipSupport.enableFor(activeNameColumn.getViewer());
                    break;
                }
                case Status: {
                    TableViewerColumn statusNameColumn = createTableColumn(userColumn);
                    statusNameColumn.setLabelProvider(new ColumnLabelProvider() {
                        @Override
                        public Image getImage(Object element) {
                            UserElement userElement = (UserElement) element;
                            // Online state comes from UserSessionService, not from the User
                            // record.
                            return userElement.isOnline() ? UserStatus.ONLINE.getImage() : UserStatus.OFFLINE
                                    .getImage();
                        }

                        @Override
                        public String getText(Object element) {
                            return null;
                        }

                        @Override
                        public String getToolTipText(Object element) {
                            UserElement userElement = (UserElement) element;
                            return userElement.isOnline() ? UserStatus.ONLINE.getToolTipText() : UserStatus.OFFLINE
                                    .getToolTipText();
                        }

                        @Override
                        public int getToolTipTimeDisplayed(Object object) {
                            return 2000;
                        }
                    });
                    ColumnViewerToolTipSupport.enableFor(statusNameColumn.getViewer());
                    break;
                }
            }
        }
    }

    /**
     * Creates a new table column with given element and text.
     */
    private TableViewerColumn createTableColumn(final UserColumn columnEnum) {
        TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
        TableColumn tableColumn = tableViewerColumn.getColumn();
        // isVisible is true for every column, so each starts at its enum width, e.g. Name at 250
        // pixels, and joins activeCols.
        tableColumn.setWidth(columnEnum.isVisible() ? columnEnum.getWidth() : 0);
        tableColumn.setMoveable(false);
        // Columns can be neither moved nor resized; width changes come only from the menu check
        // items.
        tableColumn.setResizable(false);
        tableColumn.setText(columnEnum.toString());
        tableColumn.setAlignment(columnEnum.getAlignment());
        if (columnEnum.isVisible()) {
            activeCols.add(columnEnum);
        }

        // Only Name gets this header click listener.
        if (columnEnum.isSortable()) {
            // add listener
            tableColumn.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(SelectionEvent event) {
                    // Each click toggles the direction, SWT.UP to SWT.DOWN and anything else to
                    // SWT.UP, then refetches the users sorted that way; e.g. starting ascending,
                    // one click gives descending.
                    Table table = tableViewer.getTable();
                    // sort column
                    TableColumn column = (TableColumn) event.widget;
                    // direction
                    int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
                    // set new sort column and direction
                    table.setSortDirection(direction);
                    table.setSortColumn(column);
                    refreshContent();
                }
            });
        }

        // Stored so refreshContent and ColumnMenuLister can map the column back to its enum.
        tableColumn.setData(COL_ENUM, columnEnum);
        if (columnEnum.hasMenuEntry()) {
            // Only Name has a menu entry; its check item starts selected because the column starts
            // visible, and it relies on the menu created by createContextMenu.
            MenuItem menuItem =
                    addSubMenuItem(tableViewer.getTable().getMenu(), columnEnum.toString(),
                            columnEnum.isVisible());
            menuItem.addSelectionListener(new ColumnMenuLister(columnEnum, tableColumn));
        }

        return tableViewerColumn;
    }

    /**
     * Creates the context menu for the table viewer
     */
    private Menu createContextMenu() {
        Table table = tableViewer.getTable();
        final Menu menu = new Menu(table);
        // Attached to the table so createTableColumn can find it through getMenu; column check
        // items are appended after the separator added below.
        table.setMenu(menu);

        // create
        MenuItem createItem = new MenuItem(menu, SWT.NONE);
        createItem.setText("Create");
        createItem.addSelectionListener(new CreateMenuListener());

        // edit
        final MenuItem editItem = new MenuItem(menu, SWT.NONE);
        editItem.setText("Edit");
        editItem.addSelectionListener(new EditMenuListener());

        // separator
        new MenuItem(menu, SWT.SEPARATOR);

        // listener
        menu.addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent menuEvent) {
                // Re-evaluated on every opening, which lets EditMenuListener read the first
                // selected item without checking for an empty selection.
                Table table = tableViewer.getTable();
                // edit is enabled only for a single selection
                editItem.setEnabled(table.getSelectionCount() == 1);
            }
        });

        return menu;
    }

    /**
     * Adds and returns a sub menu item with the given text for a given menu.
     */
    private MenuItem addSubMenuItem(Menu menu, String text, boolean selected) {
        // A check item toggles its selection on each click, which ColumnMenuLister reads.
        MenuItem menuItem = new MenuItem(menu, SWT.CHECK);
        menuItem.setText(text);
        menuItem.setSelection(selected);
        return menuItem;
    }

    /**
     * Surrounds the given text with span tag.
     */
    private String verticalAlign(String string) {
        // The relative offset moves the text 4 pixels down in its cell; it renders only because
        // the table has markup enabled.
        String pre = "<span style='position:relative;top:4px'>";
        String post = "</span>";
        return pre + string + post;
    }

    /**
     * Replaces characters with a special meaning in markup by their entities.
     */
    private static String escapeMarkup(String text) {
        // Null passes through unchanged.
        if (text == null) {
            return null;
        }
        // Example: Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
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
                    break;
            }
        }
        return builder.toString();
    }

    private User getUser(TableItem tableItem) {
        User user = (User) tableItem.getData(NAMES_USER);
        // A table item without a stored user is reported through Helper.throwRuntimeException
        // instead of being returned.
        if (user == null) {
            Helper.throwRuntimeException("No user found for table item", logger);
        }
        return user;
    }

    /*------------------------------------------------------------------------------------------------------------------
     | Private inner classes
     -----------------------------------------------------------------------------------------------------------------*/

    /**
     * Sets width of corresponding table column to 0 (if not selected) or to enum width (if selected)
     */
    private class ColumnMenuLister extends SelectionAdapter {

        private final TableColumn tableColumn;
        /**
         * Width restored when the item is checked, taken from the enum at construction.
         */
        private final int width;

        private ColumnMenuLister(UserColumn userColumn, TableColumn tableColumn) {
            this.tableColumn = tableColumn;
            this.width = userColumn.getWidth();
        }

        @Override
        public void widgetSelected(SelectionEvent selectionEvent) {
            MenuItem menuItem = (MenuItem) selectionEvent.widget;
            // set width
            tableColumn.setWidth(menuItem.getSelection() ? width : 0);

            UserColumn columnEnum = (UserColumn) tableColumn.getData(COL_ENUM);
            // The check reads the width just set, so a checked item adds the column to activeCols
            // and an unchecked one removes it, changing which columns the next search covers.
            if (tableColumn.getWidth() > 0) {
                activeCols.add(columnEnum);
            } else {
                activeCols.remove(columnEnum);
            }
        }

    }

    private class CreateMenuListener extends SelectionAdapter {

        public void widgetSelected(SelectionEvent selectionEvent) {
            DialogFactory.createUser();
        }

    }

    private class EditMenuListener extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent selectionEvent) {
            // Takes the first selected item; the menu listener enables Edit only when exactly one
            // row is selected.
            TableItem tableItem = tableViewer.getTable().getSelection()[0];
            DialogFactory.editUserDetails(getUser(tableItem));
        }

    }

    private class SearchTextListener extends SelectionAdapter {

        @Override
        public void widgetDefaultSelected(SelectionEvent selectionEvent) {
            // Default selection is raised when the search is confirmed, as SWT text fields do on
            // Enter, so typing alone does not refetch users.
            refreshContent();
        }

    }

}
