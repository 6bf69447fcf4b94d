package de.lorvarel.names.gui.licences;

import de.lorvarel.names.api.client.core.CoreService;
import de.lorvarel.names.api.client.devicelicence.LicenceService;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.custom.InputDialog;
import de.lorvarel.names.gui.inputvalidation.rules.NotEmptyRule;
import de.lorvarel.names.gui.session.UserSessionService;
import de.lorvarel.names.gui.shellmanager.ShellManager;
import de.lorvarel.names.tools.Helper;

import java.util.Collections;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Table view of all licences known to the server. As a Subscriber it reloads the whole list from
 * the server whenever eventTriggered fires, and every refresh rebuilds all rows.
 */
public class LicenceTableComposite extends Composite implements Subscriber
{

    /**
     * Key under which each TableItem keeps its LicenceProperties. getLicence reads it back, and
     * being public, the same key can be used elsewhere to reach the licence behind a row.
     */
    public static final  String                   NAMES_LICENCE = "names_licence";

    private static final Logger LOGGER        = LoggerFactory.getLogger(LicenceTableComposite.class);

    /**
     * Key of this instance in the RWT UI session. A later instance in the same UI session replaces
     * an earlier one under this key.
     */
    private static final String                   LICENCE_TABLE = LicenceTableComposite.class.getName();
    /**
     * Key under which each TableColumn keeps its LicenceColumn, so refreshTable can map the sort
     * column back to the enum.
     */
    private static final String                   COL_ENUM      = "licence_column_enum";

    /**
     * This licenceService will be used to retrieve the licences from the server.
     */
    private final LicenceService                  licenceService;

    /**
     * This is the table that displays the licences
     */
    private final Table                           table;

    /**
     * This list contains all the licence properties which are shown in the table
     */
    private List<LicenceProperties>               licences;

    /**
     * Constructs a new LicenceTableComposite using the passed parent and style
     * bits
     *
     * @param parent the SWT parent that contains this composite
     * @param style  the SWT style bits for this composite
     */
    public LicenceTableComposite(Composite parent, int style)
    {
        super(parent, SWT.NONE);
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Registers this instance in the current UI session under LICENCE_TABLE.
        RWT.getUISession().setAttribute(LICENCE_TABLE, this);
        // The table must exist before createContextMenu attaches the menu to it and before the
        // sort settings below.
        this.table = createTable(this);
        createContextMenu();
        ElementFactory.createCloseButton(this);

        // Initial sort is by description, ascending. It is set before refreshContent so that the
        // first fill is already sorted.
        table.setSortDirection(SWT.UP);
        table.setSortColumn(table.getColumn(LicenceColumn.DESCRIPTION.ordinal()));

        // The licence service is looked up through the current user session. It must be set before
        // refreshContent, which calls it.
        CoreService coreService = (CoreService) UserSessionService.getCurrentUserSession().getObject("CoreService");
        this.licenceService = (LicenceService) coreService.getService(LicenceService.class);
        refreshContent();
    }

    @Override
    public void eventTriggered(EventObject event)
    {
        // Once the widget or display is gone there is nothing to update, so the subscription is
        // dropped and later events no longer reach this instance.
        if (isDisposed() || getDisplay().isDisposed())
        {
            //Unsubscribe if this is disposed
            EventManager.unsubscribeAll(this);
        }
        else
        {
            //starting a new thread to add the new data so it does not block the firing thread
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    // asyncExec moves the refresh onto the UI thread, because refreshContent
                    // touches the table. It does not wait, so the helper thread ends right away.
                    getDisplay().asyncExec(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (!isDisposed())
                            {
                                refreshContent();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /*
     * ********************************
     * * General content and display *
     * *******************************
     */

    /**
     * Requests the complete list of licences from the server and stores
     * it in the field {@code licences}.
     */
    private void getLicences()
    {
        // await() waits for the server's answer before the result is checked.
        AsyncResponse<List<LicenceProperties>> response = licenceService.getLicences().await();
        // On failure an error box is shown and the previous list, if any, is kept.
        if (!response.getState().equals(AsyncResponse.ResponseState.SUCCESS))
        {
            DialogFactory.createErrorMessageBox("Error while requesting list of licences", response.getError(), LOGGER);
            return;
        }
        // The list from the response is stored itself. refreshTable sorts it in place and
        // addLicence appends to it.
        this.licences = response.getContent();
    }

    /**
     * Adds the given licence to the table.
     * This method is intended to use in SWT
     * event-handling methods such as Listeners.
     *
     * @param properties the licence to be added
     */
    public void addLicence(LicenceProperties properties)
    {
        // The new licence is appended locally without asking the server again. refreshTable then
        // sorts it into place.
        licences.add(properties);
        refreshTable();
    }

    /**
     * This method refreshes the table.
     * To do that, all the old table items are removed and
     * for every entry of {@code licences} a new entry will be
     * created.
     */
    private void refreshTable()
    {
        // All rows are rebuilt from licences on every refresh, so row order always follows the
        // current sort column and direction.
        table.removeAll();
        TableColumn sortColumn = table.getSortColumn();
        // Reads back the enum stored on the column in createColumns. If there is no sort column,
        // sort is null and the list keeps its current order.
        LicenceColumn sort = sortColumn == null ? null : (LicenceColumn) sortColumn.getData(COL_ENUM);
        boolean ascending = (table.getSortDirection() == SWT.UP);

        if (sort != null)
        {
            // Sorts the field in place, so licences keeps the displayed order afterwards.
            Collections.sort(licences, new LicenceComparator(sort, ascending));
        }

        for (LicenceProperties licenceProperties : licences)
        {
            final TableItem tableItem = new TableItem(table, SWT.NONE);
            // The description is shortened with a limit of 25 for display. The LicenceProperties
            // stored on the row keeps the full text.
            tableItem.setText(LicenceColumn.DESCRIPTION.ordinal(), Helper.shortenString(licenceProperties.getDescription(), 25));
            tableItem.setText(LicenceColumn.VERSION.ordinal(), getVersionString(licenceProperties));
            // Lets selection handlers get the licence back through getLicence.
            tableItem.setData(NAMES_LICENCE, licenceProperties);
        }
    }

    /**
     * Refreshes the content by requesting the data and refreshing the table.
     */
    private void refreshContent()
    {
        getLicences();
        // The list must be fetched before the rows are rebuilt from it.
        refreshTable();
    }

    /**
     * This method creates a printable string representation for the version number of the given licence.
     * @param properties the licence which version number will be displayed
     * @return a hexadecimal representation of the first three bytes of the version number
     */
    static String getVersionString(LicenceProperties properties)
    {
        // The version is formatted as eight uppercase hex digits with leading zeros. Only the
        // first three byte pairs are shown, and the last one is always "xx". Example: 0x01020A0F
        // gives "01020A0F", which becomes "01.02.0A.xx".
        String hexVersion = String.format("%08X", properties.getVersion());
        return String.format("%s.%s.%s.xx", hexVersion.substring(0, 2), hexVersion.substring(2, 4), hexVersion.substring(4, 6));
    }

    /**
     * Creates and configures the table.
     *
     * @return the table
     */
    private Table createTable(Composite parent)
    {
        // MULTI allows several selected rows, which the Delete entry handles. FULL_SELECTION
        // selects whole rows.
        Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.addMouseListener(new LicenceDoubleClickListener(table));
        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        // Preferred height of 200 pixels. Grabbing excess space lets the table grow beyond that.
        gridData.heightHint = 200;
        table.setLayoutData(gridData);
        createColumns(table);
        return table;
    }

    /**
     * Creates the columns of the specified table.
     * Also these columns are configured and an Listener is
     * added to the sortable columns.
     * <p>
     * Configurations:
     * <li>DataEnum with reference to Column
     * <li>Refresh table after triggered sorting Listener
     *
     * @param table the table to add the columns to
     */
    private void createColumns(Table table)
    {
        for (final LicenceColumn column : LicenceColumn.values())
        {
            // Columns are created in enum order, so a column's ordinal is also its table index.
            // The constructor and refreshTable rely on this when they pass ordinal() as an index.
            TableColumn tableColumn = new TableColumn(table, column.getAlignment());
            tableColumn.setText(column.getText());
            tableColumn.setWidth(column.getWidth());
            tableColumn.setResizable(false);
            // Links the column back to its enum for refreshTable.
            tableColumn.setData(COL_ENUM, column);

            if (column.isSortable())
            {
                // Sorting the Table by adding Listener to the defined sortable columns
                tableColumn.addSelectionListener(new SelectionAdapter()
                {

                    @Override
                    public void widgetSelected(SelectionEvent event)
                    {
                        TableColumn sortColumn = (TableColumn) event.widget;

                        // Each click flips the current direction, whichever column was sorted
                        // before. The first click on another column can therefore sort it
                        // descending.
                        int direction = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;

                        table.setSortDirection(direction);
                        table.setSortColumn(sortColumn);
                        // This reloads from the server before sorting again, not only the local
                        // list.
                        refreshContent();
                    }
                });
            }
        }
    }


    /*
     * *********************
     * * Context Menu Area *
     * ********************
     */

    /**
     * Generate the Context Menu with the SelectionListeners for all entries
     * <p>
     * Configurations:
     * <li>Creation of MenuItems
     * <li>SelectionListener for every MenuItem
     *
     * @return the created context menu for this table
     */
    private Menu createContextMenu()
    {
        // The menu is owned by the table, so it opens over the table and goes away with it.
        Menu contextMenu = new Menu(table);
        table.setMenu(contextMenu);

        MenuItem create = new MenuItem(contextMenu, SWT.NONE);
        create.setText("Upload");
        create.addSelectionListener(new CreateMenuListener());

        MenuItem edit = new MenuItem(contextMenu, SWT.NONE);
        edit.setText("Edit");
        edit.addSelectionListener(new EditMenuListener());

        MenuItem delete = new MenuItem(contextMenu, SWT.NONE);
        delete.setText("Delete");
        delete.addSelectionListener(new DeleteMenuListener());

        // This listener enables the ContextMenuItems depending on the number of selected Elements
        contextMenu.addMenuListener(new MenuAdapter()
        {
            @Override
            public void menuShown(MenuEvent event)
            {
                // Enabling the edit option, just if only one Element is marked
                edit.setEnabled(table.getSelectionCount() == 1);
                // Delete applies to any number of selected rows, as long as there is at least one.
                delete.setEnabled(table.getSelectionCount() > 0);
            }
        });
        return contextMenu;
    }


    /**
     * Returns the licence stored on a row under NAMES_LICENCE. A row without it raises a runtime
     * exception through Helper.
     */
    private static LicenceProperties getLicence(TableItem tableItem)
    {
        LicenceProperties properties = (LicenceProperties) tableItem.getData(NAMES_LICENCE);
        if (properties == null)
        {
            Helper.throwRuntimeException("TableItem has no licence data", LOGGER);
        }
        return properties;
    }

    /*
     * ********************************
     * * ContextMenu Listener classes *
     * ********************************
     */

    /**
     * This listener manages the context-menu entry which is responsible for uploading new licences.
     */
    private class CreateMenuListener extends SelectionAdapter
    {
        /**
         * Opens a shell with a {@code LicenceUploadComposite}. A successfully uploaded
         * licence is added to the table.
         *
         * @param selectionEvent arguments given by the plugin
         */
        @Override
        public void widgetSelected(SelectionEvent selectionEvent)
        {
            // The upload shell reports a successful upload back through addLicence, which adds the
            // licence to this table without a reload.
            ShellManager.openShell(new LicenceUploadProvider(LicenceTableComposite.this::addLicence));
        }
    }

    /**
     * This listener manages the context-menu entry which is responsible for editing the description of one licence.
     */
    private class EditMenuListener extends SelectionAdapter
    {
        /**
         * Opens an input dialog filled with the selected licence's description. OK sends the new
         * description to the server and reloads the table.
         *
         * @param selectionEvent arguments given by the plugin
         */
        @Override
        public void widgetSelected(SelectionEvent selectionEvent)
        {
            final LicenceProperties properties = getLicence(table.getSelection()[0]);
            ShellManager.openShell(new InputDialog("Edit Licence", "Description", properties.getDescription(), description ->
            {
                AsyncResponse<?> response = licenceService.editLicence(properties.getLicenceId(), description).await();
                if (response.getError() != null)
                {
                    DialogFactory.createErrorMessageBox("Error while editing licence [" + properties.getDescription() + "]", response.getError(), LOGGER);
                }
                refreshContent();
            }, new NotEmptyRule("Description")));
        }
    }

    /**
     * This listener manages the context-menu entry which is responsible for deleting one or more licences.
     */
    private class DeleteMenuListener extends SelectionAdapter
    {
        /**
         * Deletes the licences that are selected by the user if the click at this context-menu entry.
         *
         * @param selectionEvent arguments given by the plugin
         * @see DialogFactory
         */
        @Override
        public void widgetSelected(SelectionEvent selectionEvent)
        {
            // With no selection, choosing the entry does nothing.
            if (table.getSelectionCount() > 0)
            {
                ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack()
                {
                    @Override
                    public void actionConfirmed()
                    {
                        // The selection is read again when the user confirms. Licences are removed
                        // one after another, each waiting for the server, and a failure is
                        // reported before the loop goes on with the next row.
                        for (TableItem item : table.getSelection())
                        {
                            LicenceProperties properties = getLicence(item);
                            AsyncResponse<?> response = licenceService.removeLicence(properties.getLicenceId()).await();
                            // If something went wrong, create a dialog.
                            if (response.getError() != null)
                            {
                                DialogFactory.createErrorMessageBox("Error while deleting licence [" + properties.getDescription() + "]", response.getError(), LOGGER);
                            }
                        }
                        // One reload after all removals, so the table shows the server's state
                        // whether each removal succeeded or failed.
                        refreshContent();
                    }
                };

                // Descriptions of the selected licences, listed in the confirmation dialog.
                List<String> licences = new LinkedList<>();
                for (TableItem item : table.getSelection())
                {
                    LicenceProperties props = getLicence(item);
                    licences.add(props.getDescription());
                }
                // Title and question use the plural when more than one row is selected.
                String plural = (table.getSelectionCount() > 1) ? "s" : "";
                DialogFactory.createConfirmationDialog("Delete Licence" + plural, "Delete the following licence" + plural + "?", licences, callBack);
            }

        }
    }

}
