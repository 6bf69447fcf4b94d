/*
 * Shows the firmware images from the file image service in a sortable table, with a context menu
 * to upload or delete them. refreshContent fills the table: it fetches the list through
 * SoapHelper, sorts it with FirmwareComparator by the column and direction stored on the table,
 * and rebuilds the rows, attaching each FirmwareUpdate as item data. It runs at construction,
 * after a sortable header is clicked, and after each FirmwareCreatedEvent or FirmwareDeletedEvent
 * delivered by EventManager. Deletion, the double-click listener and getFirmware all read that
 * item data back from the rows.
 */
package de.lorvarel.names.gui.firmwares;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.FirmwareCreatedEvent;
import de.lorvarel.names.eventmanager.FirmwareDeletedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;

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

public class FirmwareTableComposite extends Composite implements Subscriber
{
    /**
     * Key under which each row carries its FirmwareUpdate; FirmwareDoubleClickListener reads the
     * same key.
     */
    public static final String            NAMES_FIRMWARE = "names_firmware";
    private static final Logger           logger         = LoggerFactory.getLogger(FirmwareTableComposite.class);
    /**
     * Key for the UI session attribute that holds this composite; as it is the class name, a
     * session keeps one entry, which the newest composite replaces.
     */
    private static final String           FIRMWARE_TABLE = FirmwareTableComposite.class.getName();
    /**
     * Key under which each TableColumn carries its FirmwareColumn, read back by refreshContent to
     * build the comparator.
     */
    private static final String           COL_ENUM       = "firmware_column_enum";

    private Table table;

    public FirmwareTableComposite(Composite parent, int style)
    {
        super(parent, SWT.NONE);
        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        RWT.getUISession().setAttribute(FIRMWARE_TABLE, this);

        table = createTable(this);

        createContextMenu();

        ElementFactory.createCloseButton(this);

        // initial sort column is description ascending
        table.setSortDirection(SWT.UP);
        table.setSortColumn(table.getColumn(FirmwareColumn.DESCRIPTION.ordinal()));

        // Later create or delete events reach eventTriggered and cause a reload.
        EventManager.subscribe(this, FirmwareCreatedEvent.class);
        EventManager.subscribe(this, FirmwareDeletedEvent.class);

        refreshContent();
    }

    @Override
    public void eventTriggered(EventObject event)
    {
        // The refresh is not done here; a new thread queues it to the display with asyncExec. The
        // inner isDisposed check is repeated because the composite can be disposed before the
        // queued runnable runs.
        if (!isDisposed() && !getDisplay().isDisposed())
        {
            new Thread(new Runnable()
            {
                public void run()
                {
                    getDisplay().asyncExec(new Runnable()
                    {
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
        else
        {
            // Once the widget or display is gone the subscriber removes itself, so later events
            // stop reaching a dead table.
            EventManager.unsubscribeAll(this);
        }
    }

    private void refreshContent()
    {
        List<FirmwareUpdate> firmwares = null;

        try
        {
            // On a SoapRequestException an error box is shown and firmwares stays null, so the
            // table is cleared below and left empty.
            firmwares = SoapHelper.getFileImageService().getFirmwareImages();
        }
        catch (SoapRequestException e)
        {
            DialogFactory.createErrorMessageBox("Error while requesting list of firmware images", e, logger);
        }

        table.removeAll();

        if (firmwares != null && !firmwares.isEmpty())
        {
            TableColumn sortColumn = table.getSortColumn();
            // The FirmwareColumn comes from the column's COL_ENUM data; with no sort column the
            // list keeps the order the service returned.
            FirmwareColumn sort = (sortColumn == null) ? null : (FirmwareColumn) sortColumn.getData(COL_ENUM);
            // Only SWT.UP counts as ascending; any other direction, including SWT.NONE, sorts
            // descending.
            boolean ascending = (table.getSortDirection() == SWT.UP) ? true : false;

            if (sort != null)
            {
                Collections.sort(firmwares, new FirmwareComparator(sort, ascending));
            }

            for (FirmwareUpdate firmware : firmwares)
            {
                TableItem tableItem = new TableItem(table, SWT.NONE);
                // Cells are addressed by enum ordinal, so each table column's index must equal the
                // ordinal of its FirmwareColumn. The description cell shows the text passed
                // through Helper.shortenString with 25, while the full FirmwareUpdate stays in the
                // item data.
                tableItem.setText(FirmwareColumn.DESCRIPTION.ordinal(), Helper.shortenString(firmware.getDecription(), 25));
                tableItem.setText(FirmwareColumn.VERSION.ordinal(), firmware.getFileName());
                tableItem.setData(NAMES_FIRMWARE, firmware);
            }
        }
    }

    /**
     * Returns the current time minus a random span below 365 days; a draw of 0.5 gives 15768000000
     * ms, about 182.5 days, before now.
     */
    public static long getUploadTimestamp()
    {
        long now = System.currentTimeMillis();
        long rnd = (long) (new Random().nextDouble() * TimeUnit.DAYS.toMillis(365));
        return (now - rnd);
    }

    private Table createTable(Composite parent)
    {
        // SWT.MULTI lets several rows be selected, which the delete action handles as a batch.
        Table table = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
        table.setHeaderVisible(true);
        table.setLinesVisible(false);

        table.addMouseListener(new FirmwareDoubleClickListener(table));

        GridData gridData = new GridData(SWT.FILL, SWT.CENTER, true, true);
        gridData.heightHint = 200;
        table.setLayoutData(gridData);

        createColumns(table);

        return table;
    }

    private void createColumns(Table table)
    {
        for (FirmwareColumn firmwareColumn : FirmwareColumn.values())
        {
            // TIMESTAMP gets no table column; every other FirmwareColumn becomes one in enum
            // order, tagged with itself under COL_ENUM.
            if (!firmwareColumn.equals(FirmwareColumn.TIMESTAMP))
            {
                TableColumn tableColumn = new TableColumn(table, firmwareColumn.getAlignment());
                tableColumn.setText(firmwareColumn.getText());
                tableColumn.setWidth(firmwareColumn.getWidth());
                tableColumn.setResizable(false);
                tableColumn.setData(COL_ENUM, firmwareColumn);

                if (firmwareColumn.isSortable())
                {
                    tableColumn.addSelectionListener(new SelectionAdapter()
                    {
                        @Override
                        public void widgetSelected(SelectionEvent event)
                        {
                            TableColumn column = (TableColumn) event.widget;
                            // The direction toggles on every header click, whichever column is
                            // clicked: with DESCRIPTION ascending, clicking VERSION sorts by
                            // VERSION descending.
                            int direction = (table.getSortDirection() == SWT.UP) ? SWT.DOWN : SWT.UP;
                            table.setSortDirection(direction);
                            table.setSortColumn(column);
                            refreshContent();
                        }
                    });
                }
            }
        }
    }

    private Menu createContextMenu()
    {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        MenuItem add = new MenuItem(menu, SWT.NONE);
        add.setText("Upload");
        add.addSelectionListener(new CreateMenuListener());

        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText("Delete");
        delete.addSelectionListener(new DeleteMenuListener());

        menu.addMenuListener(new MenuAdapter()
        {
            public void menuShown(MenuEvent menuEvent)
            {
                // Enablement is recomputed each time the menu opens, so Delete is only usable with
                // at least one row selected.
                delete.setEnabled(table.getSelectionCount() > 0);
            }
        });

        return menu;
    }

    private static FirmwareUpdate getFirmware(TableItem tableItem)
    {
        FirmwareUpdate firmware = (FirmwareUpdate) tableItem.getData(NAMES_FIRMWARE);

        if (firmware == null)
        {
            // A row without FirmwareUpdate data is passed to Helper.throwRuntimeException instead
            // of yielding a firmware for deletion.
            Helper.throwRuntimeException("TableItem has no firmware data", logger);
        }

        return firmware;
    }

    private class CreateMenuListener extends SelectionAdapter
    {
        @Override
        public void widgetSelected(SelectionEvent selectionEvent)
        {
            DialogFactory.showFirmwareUpload();
        }
    }

    private class DeleteMenuListener extends SelectionAdapter
    {
        @Override
        public void widgetSelected(SelectionEvent selectionEvent)
        {
            if (table.getSelectionCount() > 0)
            {
                ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack()
                {
                    @Override
                    public void actionConfirmed()
                    {
                        // The selection is read again when the user confirms, and each image is
                        // deleted by its own call; a failed deletion shows an error box and the
                        // loop goes on with the next row.
                        TableItem[] tableItems = table.getSelection();

                        for (TableItem tableItem : tableItems)
                        {
                            FirmwareUpdate firmware = getFirmware(tableItem);

                            try
                            {
                                SoapHelper.getFileImageService().deleteFirmwareImage(firmware);
                            }
                            catch (SoapRequestException e)
                            {
                                DialogFactory.createErrorMessageBox("Error while deleting firmware image [" + firmware + "]", e, logger);
                            }
                        }
                    }
                };

                // The confirmation dialog lists the full descriptions of the selected images; the
                // title and the question gain an "s" when more than one row is selected.
                List<String> list = new LinkedList<String>();

                for (TableItem tableItem : table.getSelection())
                {
                    FirmwareUpdate firmware = getFirmware(tableItem);
                    list.add(firmware.getDecription());
                }

                String s = (table.getSelectionCount() > 1) ? "s" : "";

                DialogFactory.createConfirmationDialog("Delete Firmware" + s, "Delete the following firmware" + s + "?", list, callBack);
            }
        }
    }
}
