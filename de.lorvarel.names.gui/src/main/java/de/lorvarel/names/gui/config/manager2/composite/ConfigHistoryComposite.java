/*
 * Shows a dialog that lists configuration history entries for one target in a markup-enabled table
 * with revision, author, comment and timestamp columns. The constructor builds the table and its
 * context menu, fills the in-memory list, renders it through refreshContent, then adds the OK and
 * Cancel buttons and opens the shell. Clicking a sortable column header flips the table-wide sort
 * direction, sorts the list itself with a comparator that puts nulls first, and renders the rows
 * again. The Restore and Open menu items are enabled only while exactly one row is selected.
 */
package de.lorvarel.names.gui.config.manager2.composite;

import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.config.manager2.model.ConfigHistoryColumn;
import de.lorvarel.names.gui.config.manager2.model.ConfigHistoryData;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EventObject;
import java.util.List;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigHistoryComposite extends AbstractDialog implements Subscriber {

    private static final Logger logger = LoggerFactory.getLogger(ConfigHistoryComposite.class);
    private Target target;
    private Table table;
    List<ConfigHistoryData> configurations = new ArrayList<>();

    public ConfigHistoryComposite(Target target) {
        super("Configurations History for " + Helper.shortenString(target.getName(),30));


        // When the inherited isDialogAlreadyOpen flag is set, the constructor stops here, before
        // target is assigned and before any widget or table is built.
        if (isDialogAlreadyOpen) {
            return;
        }
        this.target = target;


        // Table
        table = createTable(mainComposite);
        // Must run after createTable, because the menu is created on the table and attached to it;
        // the returned Menu is not kept, and stays reachable through table.getMenu().
        createContextMenu();
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));
        configurations.add(new ConfigHistoryData("124534", "JaDo", "Edit config", "11.11.11"));

        // Renders the rows once the list has been filled.
        refreshContent();

        // OK Button
        createOKCancelButtons();
        okButton.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e)
            {

             }
        });

        // The shell is opened first and packed afterwards, so its size follows the table's 800 by
        // 400 size hints.
        openShell();
        shell.pack();
    }

    private void refreshContent() {
        logger.trace("refreshContent()");
        // Clearing first lets this method run again after each sort without duplicating rows.
        table.removeAll();
        if (configurations != null && !configurations.isEmpty()) {
            table.getSortColumn();

            for (ConfigHistoryData configuration : configurations) {
                TableItem tableItem = new TableItem(table, SWT.NONE);

                // Each cell index is the enum ordinal, which matches the column index only because
                // createColumns adds one column per constant in values() order. Author and comment
                // pass through escapeMarkup because the table renders markup.
                tableItem.setText(ConfigHistoryColumn.REVISION.ordinal(), GuiHelper.verticalAlign(configuration.getRevision(), 4));
                tableItem.setText(ConfigHistoryColumn.AUTHOR.ordinal(),
                        GuiHelper.verticalAlign( escapeMarkup(configuration.getAuthor()),4));
                tableItem.setText(ConfigHistoryColumn.COMMENT.ordinal(),
                        GuiHelper.verticalAlign(escapeMarkup(configuration.getComment()),4));
                // The timestamp text is cut to 40 characters by Helper.shortenString before it is
                // aligned.
                tableItem.setText(ConfigHistoryColumn.TIMESTAMP.ordinal(),
                        GuiHelper.verticalAlign(Helper.shortenString(configuration.getRevisionTime(),40),4));

            }
        }
    }

    /**
     * Escapes &, <, > and " one character at a time, so text shows literally in a markup table.
     * For example, "a<b & c" becomes "a&lt;b &amp; c". A null input returns null.
     */
    private static String escapeMarkup(String text) {
        if (text == null) {
            return null;
        }
        // The initial capacity is the input length; the builder grows whenever a character expands
        // into an entity.
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': builder.append("&amp;"); break;
                case '<': builder.append("&lt;"); break;
                case '>': builder.append("&gt;"); break;
                case '"': builder.append("&quot;"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }

    private Table createTable(Composite parent) {
        // SWT.MULTI allows several rows to be selected, but the context menu enables its items
        // only for a single selected row.
        Table table = new Table(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        // enable HTML
        table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);

        // The table fills horizontally, is centred vertically, grabs the extra space in both
        // directions and asks for 800 by 400 pixels.
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 400;
        gridData.widthHint = 800;
        table.setLayoutData(gridData);

        createColumns(table);
        return table;
    }

    private void createColumns(final Table table) {
        // One column per enum constant, in declaration order, so a column's index equals its
        // constant's ordinal.
        for (final ConfigHistoryColumn configHistColumn : ConfigHistoryColumn.values()) {
            TableColumn tableColumn = new TableColumn(table, configHistColumn.getAlignment());
            tableColumn.setText(configHistColumn.getText());
            tableColumn.setWidth(configHistColumn.getWidth());
            tableColumn.setResizable(true);

            // Only sortable columns get a header listener; clicks on the other headers do nothing.
            if (configHistColumn.isSortable()) {
                tableColumn.addSelectionListener(new SelectionAdapter() {

                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        TableColumn column = (TableColumn) event.widget;
                        // The direction is table-wide: if it is currently UP it becomes DOWN,
                        // otherwise (DOWN or the initial NONE) it becomes UP. So the first click
                        // on any header sorts ascending. It is final because the comparator below
                        // captures it.
                        final int direction = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;

                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                        Collections.sort(configurations, new Comparator<ConfigHistoryData>() {

                            @Override
                            public int compare(ConfigHistoryData a, ConfigHistoryData b) {
                                String x = sortValue(a, configHistColumn);
                                String y = sortValue(b, configHistColumn);
                                // Nulls sort lowest: null against "a" gives -1, and two nulls give
                                // 0. Non-null values compare as strings, so a revision "9" sorts
                                // after "10".
                                int result = (x == null) ? (y == null ? 0 : -1) : (y == null ? 1 : x.compareTo(y));
                                // For a descending sort the sign is flipped, so the same
                                // comparison serves both directions.
                                return (direction == SWT.UP) ? result : -result;
                            }
                        });
                        // The list is sorted in place, so refreshContent rebuilds the rows in the
                        // new order.
                        refreshContent();
                    }
                });
            }
        }
    }

    /**
     * Maps a column to the field it shows. The default branch returns null, so any constant not
     * listed compares equal under every sort.
     */
    private static String sortValue(ConfigHistoryData data, ConfigHistoryColumn column) {
        switch (column) {
            case REVISION: return data.getRevision();
            case AUTHOR: return data.getAuthor();
            case COMMENT: return data.getComment();
            case TIMESTAMP: return data.getRevisionTime();
            default: return null;
        }
    }

    private Menu createContextMenu() {
        Menu menu = new Menu(table);
        table.setMenu(menu);



        // menu item restore --------------------------------------------------------------------
        final MenuItem restore = createMenuItem(menu, "Restore", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {

            }
        });

        final MenuItem open = createMenuItem(menu, "Open", new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {

            }
        });



        // enable or disable menu items
        menu.addMenuListener( new MenuAdapter() {

            @Override
            public void menuShown( MenuEvent menuEvent ) {
                // Both items are enabled only for exactly one selected row; with no selection or
                // with several rows they stay disabled.
                restore.setEnabled(table.getSelectionCount() == 1);
                open.setEnabled(table.getSelectionCount() == 1);
            }
        } );

        return menu;
    }

    /**
     * Creates a push item at the end of the menu and attaches the given listener.
     */
    private MenuItem createMenuItem(Menu menu, String itemText, SelectionAdapter selectionAdapter) {
        final MenuItem menuItem = new MenuItem(menu, SWT.NONE);
        menuItem.setText(itemText);
        menuItem.addSelectionListener(selectionAdapter);
        return menuItem;
    }

    @Override
    public void eventTriggered( EventObject event ) {

    }
}
