/*
 * Shows the trace files stored for one target and lets the user start a trace download job,
 * download a single file or delete files. The constructor builds the button, the table and a close
 * button, subscribes to job events and fills the table once. Job started and finished events for
 * this target's TRACE jobs disable or re-enable the button. Re-enabling also reloads the table, so
 * files fetched by the finished job appear. Download and delete read the file names from the
 * table's row texts and send them back to the target service.
 */
package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.eventmanager.JobStartedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.Trace;

import java.util.Collections;
import java.util.EventObject;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This composite offers a list of available trace files as well as a button to start a new Traces Download job.
 */
public class TraceDownloadComposite extends Composite implements Subscriber {

    private static final Logger logger = LoggerFactory.getLogger(TraceDownloadComposite.class);

    /**
     * Disabled while a TRACE job for this target runs, so the user cannot start a second one from
     * here.
     */
    private final Button       downloadTracesButton;
    /**
     * Its id is matched against incoming job events, and it is passed to every target service
     * call.
     */
    private final Target       target;
    /**
     * Single-column table whose row texts are the zero-padded trace names; download and delete
     * send these texts as file names.
     */
    private final Table        table;

    /**
     * Creates a TraceDownloadComposite with the following layout:
     * <ul>
     * <li>Trace download button (NOT checking if target has gateway)</li>
     * <li>Table holding the available trace file names</li>
     * <li>Close button</li>
     * </ul>
     * 
     * @param parent the parent Composite
     * @param style as defined in SWT
     * @param target the target used for trace file download
     */
    public TraceDownloadComposite(Composite parent, int style, Target target) {
        // The composite is always created with SWT.NONE; the style argument is not passed on.
        super(parent, SWT.NONE);

        if (parent == null) {
            throw new IllegalArgumentException("Argument 'parent' must not be null");
        }

        this.target = target;

        setLayout(new GridLayout());
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        // Children are added in this order, so the single-column GridLayout stacks the job button,
        // then the table, then the close button.
        ElementFactory.setGridLayoutSpacing(this, 20, 20);
        ElementFactory.setGridLayoutMargin(this, 20, 20);
        downloadTracesButton = createJobButton(this);
        table = createTable(this);
        ElementFactory.createCloseButton(this);

        addDisposeListener(GuiHelper.getUnsubscribeListener(this));
        // Both event types are received for every job; eventTriggered filters them by target id
        // and job type.
        EventManager.subscribe(this, JobStartedEvent.class);
        EventManager.subscribe(this, JobFinishedEvent.class);

        // Refresh table
        refreshContent();
    }

    /*
     * (non-Javadoc)
     * 
     * @see de.lorvarel.names.eventmanager.Subscriber #eventTriggered(java.util.EventObject)
     */
    public void eventTriggered(EventObject event) {
        // A finished TRACE job for this target re-enables the button, which also reloads the file
        // list. Events for other targets or job types change nothing.
        if (event instanceof JobFinishedEvent) {
            Job job = ((JobFinishedEvent) event).getJob();
            if (job.getTargetId() == target.getId() && job.getJobType() == JobType.TRACE.getServiceInteger()) {
                setDownloadButtonEnabled(true);
            }
        }
        // A started TRACE job for this target disables the button, including jobs started
        // elsewhere.
        if (event instanceof JobStartedEvent) {
            Job job = ((JobStartedEvent) event).getJob();
            if (job.getTargetId() == target.getId() && job.getJobType() == JobType.TRACE.getServiceInteger()) {
                setDownloadButtonEnabled(false);
            }
        }
    }

    /**
     * Sets the enabled state of the trace download button in the UI thread of the display.
     * 
     * @param enabled <code>true</code> if enabled; <code>false</code> otherwise
     */
    private void setDownloadButtonEnabled(final boolean enabled) {
        // Events can arrive after the widget is gone; then the subscriptions are dropped instead
        // of touching disposed widgets.
        if (isDisposed() || getDisplay().isDisposed()) {
            EventManager.unsubscribeAll(this);
        } else {
            // The thread only queues a runnable with asyncExec and ends. The button change and the
            // refresh then run on the UI thread.
            final Thread refresher = new Thread(new Runnable() {
                public void run() {
                    getDisplay().asyncExec(new Runnable() {
                        public void run() {
                            // The button may be disposed between queuing the runnable and running
                            // it.
                            if (downloadTracesButton.isDisposed()) {
                                return;
                            }
                            downloadTracesButton.setEnabled(enabled);
                            // Refreshing only on enable means the list reloads after a job
                            // finishes, not when one starts.
                            if (enabled) {
                                refreshContent();
                            }
                        }
                    });
                }
            });
            refresher.start();
        }
    }

    /**
     * Refresh the list of downloadable trace files.
     */
    public void refreshContent() {
        if (isDisposed()) {
            logger.debug("TraceDownload composite is disposed");
            return;
        }
        // Cleared before the request, so after a failed request the table stays empty behind the
        // error dialog.
        table.removeAll();
        List<Trace> traces = null;
        try {
            traces = SoapHelper.getTargetService().getTraceFileList(target);
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting trace file names", e, logger);
        }
        // traces stays null when the request threw, so that case and an empty list both leave the
        // table empty.
        if (traces != null && !traces.isEmpty()) {
            List<String> strings = new LinkedList<String>();
            for (Trace trace : traces) {
                // Padding to five digits makes text order match numeric order. For example, files
                // 7, 123 and 42 become 00007, 00123 and 00042, and the reverse sort lists 00123,
                // 00042, 00007, highest number first.
                strings.add(String.format("%05d", trace.getTraceFile()));
            }
            Collections.sort(strings, Collections.reverseOrder());
            for (String string : strings) {
                TableItem tableItem = new TableItem(table, SWT.NONE);
                tableItem.setText(string);
            }
        }
    }

    /**
     * Creates the <b>trace download</b> button used for downloading trace files from the gateway.
     * 
     * @param parent The parent composite
     * @return downloadTracesButton
     */
    private Button createJobButton(Composite parent) {
        // Shadows the field; the constructor stores the returned button in the field.
        Button downloadTracesButton = new Button(parent, SWT.PUSH);
        downloadTracesButton.setImage(GuiImage.RUNNING.getImage());
        downloadTracesButton.setText("Check for new Traces");
        downloadTracesButton.setToolTipText("Start a Download Traces Job [leave copy on gateway: NO]");
        downloadTracesButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        downloadTracesButton.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                try {
                    JobService jobService = SoapHelper.getJobService();
                    // The button is not disabled here. That happens only when the JobStartedEvent
                    // for the new job arrives.
                    Job job = Helper.createImmediateJob(target, JobType.TRACE, false, false, false, 0L);
                    jobService.createJob(job);
                } catch (SoapRequestException e) {
                    // On failure only the dialog is shown, and the button stays enabled for
                    // another attempt.
                    DialogFactory.createErrorMessageBox("Error while creating download trace job", e, logger);
                }
            }
        });
        return downloadTracesButton;
    }

    private static final int TABLE_HEIGHT = 240;
    private static final int TABLE_COLUMN_WIDTH = 120;

    /**
     * Creates a new table.
     * 
     * @param parent The parent composite
     * @return table
     */
    private Table createTable(Composite parent) {
        // MULTI selection allows deleting several files at once, while download takes only the
        // first selected row.
        Table table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
        table.setHeaderVisible(false);
        table.setLinesVisible(false);
        table.setMenu(createContextMenu(table));
        // The table spans all columns of the parent's grid, as given by GuiHelper.getColumns.
        table.setLayoutData(
                new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1));
        ElementFactory.setGridDataHeight(table, TABLE_HEIGHT);
        TableColumn tableColumn = new TableColumn(table, SWT.NONE);
        tableColumn.setWidth(TABLE_COLUMN_WIDTH);
        return table;
    }

    /**
     * Creates the context menu containing the menu items <b>Download</b> and <b>Delete</b>.
     * 
     * @param table The table containing the traces to be downloaded or deleted
     * @return menu
     */
    private Menu createContextMenu(Table table) {
        Menu menu = new Menu(table);
        table.setMenu(menu);

        final MenuItem download = new MenuItem(menu, SWT.NONE);
        download.setText("Download");
        download.addSelectionListener(new DownloadMenuListener());

        final MenuItem delete = new MenuItem(menu, SWT.NONE);
        delete.setText("Delete");
        delete.addSelectionListener(new DeleteMenuListener());

        // Item states are recomputed each time the menu opens. Download needs exactly one selected
        // row and delete needs at least one, so the download listener can always read
        // getSelection()[0].
        menu.addMenuListener(new MenuAdapter() {
            public void menuShown(MenuEvent menuEvent) {
                download.setEnabled(table.getSelectionCount() == 1);
                delete.setEnabled(table.getSelectionCount() > 0);
            }
        });

        return menu;
    }

    /**
     * The trace file download menu listener
     */
    private class DownloadMenuListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent selectionEvent) {
            try {
                TargetService targetService = SoapHelper.getTargetService();
                // The padded row text is used both as the server-side name and as the base of the
                // saved file name, e.g. 00042 becomes 00042.ti.
                String filename = table.getSelection()[0].getText();
                byte[] data = targetService.getTraceData(target, filename);
                FileService.sendDownload(data, filename + ".ti", TraceDownloadComposite.this);
            } catch (SoapRequestException e) {
                DialogFactory.createErrorMessageBox("Error while requesting trace file", e, logger);
            }
        }
    }

    /**
     * The trace file deletion menu listener
     */
    private class DeleteMenuListener extends SelectionAdapter {
        public void widgetSelected(SelectionEvent selectionEvent) {
            // Names are copied when the menu item is chosen, so the callback deletes the rows
            // chosen then, even if the table is refreshed before the user confirms.
            final List<String> filenames = new LinkedList<String>();
            for (TableItem tableItem : table.getSelection()) {
                filenames.add(tableItem.getText());
            }
            ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
                public void actionConfirmed() {
                    TargetService targetService = SoapHelper.getTargetService();
                    try {
                        // The first failed delete ends the loop, so later files in the list are
                        // not attempted.
                        for (String string : filenames) {
                            targetService.deleteTraceFile(target, string);
                        }
                    } catch (SoapRequestException e) {
                        DialogFactory.createErrorMessageBox("Error while deleting trace file", e, logger);
                    }
                    // Runs after success or failure, so the table shows what the server still
                    // holds.
                    refreshContent();
                }
            };
            // The dialog lists the chosen names; deletion happens only through the callback when
            // the user confirms.
            DialogFactory.createConfirmationDialog("Delete Trace Files", "Delete the following trace files?", filenames,
                    callBack);
        }
    }
}
