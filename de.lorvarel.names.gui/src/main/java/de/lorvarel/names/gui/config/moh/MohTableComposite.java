/*
 * Shows the music-on-hold entries from the file image service in a sortable table, with a context
 * menu to upload new entries and delete selected ones. The constructor builds the table, columns,
 * menu and close button, sets the initial sort to description ascending, subscribes to create and
 * delete events, and loads the data. Each refreshContent call fetches the whole list again, sorts
 * it by the MohColumn stored on the current sort column, and rebuilds every row. Each row keeps
 * its Moh object so that deletion can read it back through getMoh. Events arriving from any thread
 * are routed to the UI thread before refreshing.
 */
package de.lorvarel.names.gui.config.moh;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.MohCreatedEvent;
import de.lorvarel.names.eventmanager.MohDeletedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Moh;

import java.util.Collections;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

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

public class MohTableComposite extends Composite implements Subscriber {

    /**
     * Key under which each row stores its full Moh object. getMoh and MohDoubleClickListener read
     * it.
     */
    public static final String NAMES_MOH = "names_moh";
    private static final Logger logger = LoggerFactory.getLogger(MohTableComposite.class);
    /**
     * Key for the MohColumn attached to each TableColumn, which refreshContent reads to choose the
     * comparator.
     */
    private static final String COL_ENUM = "moh_column_enum";

    private Table table;

    public MohTableComposite(Composite parent, int style) {
        // The style argument is not forwarded; the composite is always created with SWT.NONE.
        super(parent, SWT.NONE);
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        table = createTable(this);
        createContextMenu();
        ElementFactory.createCloseButton(this);

        // sort by description
        table.setSortDirection(SWT.UP);
        // This relies on the column index equalling the enum ordinal. That holds only while
        // TIMESTAMP, which createColumns skips, does not come before NAME or DESCRIPTION in
        // MohColumn.
        table.setSortColumn(table.getColumn(MohColumn.DESCRIPTION.ordinal()));

        // subscribe for EventManager
        EventManager.subscribe(this, MohCreatedEvent.class);
        // Subscribing happens before the first load, so an event arriving during construction
        // still triggers a refresh.
        EventManager.subscribe(this, MohDeletedEvent.class);

        // The first load already uses the description sort set just above.
        refreshContent();
    }

    @Override
    public void eventTriggered(EventObject event) {
        // Once this composite or its display is gone, it unsubscribes itself instead of
        // refreshing, so the event manager stops calling it.
        if (this.isDisposed() || this.getDisplay().isDisposed()) {
            EventManager.unsubscribeAll(this);
        } else {
            // The helper thread only queues work with asyncExec; the refresh itself then runs on
            // the display's UI thread, where widget access is allowed.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    getDisplay().asyncExec(new Runnable() {

                        @Override
                        public void run() {
                            // Disposal is checked again because the composite can be disposed
                            // between queueing and execution.
                            if (!isDisposed()) {
                                refreshContent();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void refreshContent() {
        // get moh list from service
        List<Moh> mohs = null;
        try {
            // On a service error, the list stays null, an error box is shown, and the code below
            // clears the table and leaves it empty.
            mohs = SoapHelper.getFileImageService().getMohs();
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting list of moh images", e, logger);
        }

        // remove all data before adding new one
        table.removeAll();
        // if no mohs are available
        if (mohs == null || mohs.isEmpty()) {
            // The table ends up empty both after a failed request and when the service returns no
            // entries.
            return;
        } else {
            // Sort by coloumn
            final TableColumn sortColumn = table.getSortColumn();
            // No sort column, or a column without COL_ENUM data, means the service order is kept
            // unsorted.
            final MohColumn sort = (sortColumn == null) ? null : (MohColumn) sortColumn.getData(COL_ENUM);
            // Any direction other than SWT.UP, including SWT.NONE, is treated as descending.
            final boolean ascending = (table.getSortDirection() == SWT.UP);

            // Sorts the list returned by the service in place before the rows are created.
            if (sort != null) Collections.sort(mohs, new MohComparator(sort, ascending));

            for (Moh moh : mohs) {
                final TableItem tableItem = new TableItem(table, SWT.NONE);
                // Displayed text is shortened to 15 characters for the key and 45 for the
                // description. The untrimmed object is kept under NAMES_MOH so that deletion uses
                // the complete data.
                tableItem.setText(MohColumn.NAME.ordinal(), Helper.shortenString(moh.getMohKey(), 15));
                tableItem.setText(MohColumn.DESCRIPTION.ordinal(),
                                                    Helper.shortenString(moh.getDecription(), 45));
                tableItem.setData(NAMES_MOH, moh);
            }
        }
    }

    /**
     * Returns a time up to 365 days before now; for example, a random value of 0.5 gives now minus
     * about 182.5 days in milliseconds.
     */
    public static long getRndTime() {
        final long now = System.currentTimeMillis();
        final long rnd = (long) (new Random().nextDouble() * TimeUnit.DAYS.toMillis(365));
        return now - rnd;
    }

    /**
     *  ====================
     *  === Table Methods ==
     *  ====================
     */

    /**
     * Creates the moh table
     */
    private Table createTable(Composite parent) {
        // SWT.MULTI lets several rows be selected, which the delete action handles as a batch.
        final Table table = new Table(parent, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);
        table.addMouseListener(new MohDoubleClickListener(table));
        // Markup is disabled, so RAP shows names and descriptions as literal text.
        table.setData(RWT.MARKUP_ENABLED, Boolean.FALSE);

        final GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 200;
        table.setLayoutData(gridData);

        createColumns(table);

        return table;
    }

    /**
     * Creates the table columns
     */
    private void createColumns(final Table table) {
        for (MohColumn mohColumn : MohColumn.values()) {
            // Do not show timestamp column in moh table
            if(mohColumn.equals(MohColumn.TIMESTAMP)) continue;
            final TableColumn tableColumn = new TableColumn(table, mohColumn.getAlignment());
            tableColumn.setText(mohColumn.getText());
            tableColumn.setWidth(mohColumn.getWidth());
            tableColumn.setResizable(false);
            tableColumn.setData(COL_ENUM, mohColumn);
            // Only sortable columns react to header clicks; the others stay static.
            if(mohColumn.isSortable()) {
                tableColumn.addSelectionListener(new SelectionAdapter() {

                    @Override
                    public void widgetSelected(SelectionEvent event) {
                        final TableColumn column = (TableColumn) event.widget;
                        // Each click flips the current direction whichever column was clicked. For
                        // example, if DESCRIPTION is sorted ascending, clicking NAME sorts NAME
                        // descending.
                        final int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
                        table.setSortDirection(direction);
                        table.setSortColumn(column);
                        // A header click reloads from the service instead of reordering the
                        // existing rows.
                        refreshContent();
                    }
                });
            }
        }
    }

    /**
     *  =================================
     *  === Table Context menu methods ==
     *  =================================
     */

    /**
     * Creates the context menu for the table elements
     */
    private Menu createContextMenu() {
        // Requires the table field to be set already, which the constructor ensures by calling
        // createTable first.
        final Menu menu = new Menu(table);
        table.setMenu(menu);

        final MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText("Upload");
        add.addSelectionListener(new CreateMenuListener());

        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText("Delete");
        delete.addSelectionListener(new DeleteMenuListener());

        menu.addMenuListener(new MenuAdapter() {

            @Override
            public void menuShown(MenuEvent menuEvent) {
                // Evaluated each time the menu opens, so Delete is enabled only while at least one
                // row is selected.
                delete.setEnabled(table.getSelectionCount() > 0);
            }
        });

        return menu;
    }

    /**
     *  ===========================
     *  === Context menu Listener ==
     *  ===========================
     */

    private class CreateMenuListener extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent selectionEvent) {
            DialogFactory.showMohUpload();
        }
    }

    private class DeleteMenuListener extends SelectionAdapter {

        @Override
        public void widgetSelected(SelectionEvent selectionEvent) {
            // The selection is checked again here because it may change after the menu opened.
            if (table.getSelectionCount() > 0) {
                final ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {

                    @Override
                    public void actionConfirmed() {
                        // Reads the selection at the moment of confirmation and deletes one entry
                        // at a time. A failed deletion shows an error and moves on to the next
                        // entry.
                        for (TableItem tableItem : table.getSelection()) {
                            final Moh moh = getMoh(tableItem);

                            try {
                                SoapHelper.getFileImageService().deleteMoh(moh);
                            } catch (SoapRequestException e) {
                                DialogFactory.createErrorMessageBox("Error while deleting moh image [" + moh + "]",
                                                                                                e, logger);
                            }
                        }
                    }
                };
                // Collects the descriptions of the selected entries so the confirmation dialog can
                // list what will be deleted.
                List<String> list = new LinkedList<String>();
                for (TableItem tableItem : table.getSelection()) {
                    final Moh moh = getMoh(tableItem);
                    list.add(moh.getDecription());
                }
                // Adds an "s" to both title and question when more than one row is selected; for
                // example, 2 rows give "Delete Music on Holds".
                String s = (table.getSelectionCount() > 1) ? "s" : "";
                DialogFactory.createConfirmationDialog("Delete Music on Hold" + s,
                        "Delete the following Music on Hold" + s + "?", list, callBack);
            }
        }
    }

    /**
     *  ===================
     *  === static methods ==
     *  ===================
     */

    private static Moh getMoh(TableItem tableItem) {
        // Rows are expected to carry their Moh under NAMES_MOH. A missing object is reported
        // through Helper.throwRuntimeException with this class's logger.
        final Moh moh = (Moh) tableItem.getData(NAMES_MOH);
        if (moh == null) Helper.throwRuntimeException("TableItem has no moh data", logger);
        return moh;
    }
}
