/*
 * Builds the form that schedules a job on a set of target gateways: a target table, a job-type
 * combo, date and time pickers, interval and firmware combos, option checkboxes and an OK button.
 * The table is drawn by GatewayTableService, which reads the live targets list through a refresh
 * callback. Removing rows from the context menu and dropping new targets both edit that list,
 * refresh the table and rerun validate(). validate() enables OK or shows the first problem on a
 * warning decoration. On OK one JobPending per target is sent through JobService and the shell is
 * closed; jobIndex links combo positions to job types throughout.
 */
package de.lorvarel.names.gui.jobs.create;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.dnd.DropTargetTable;
import de.lorvarel.names.gui.firmwares.FirmwareColumn;
import de.lorvarel.names.gui.firmwares.FirmwareComparator;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.targets.GatewayTableService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a Composite with Controls for triggering a new Job on a Gateway.
 */
public class ScheduleJobComposite extends Composite {
    private static final Logger logger = LoggerFactory.getLogger(ScheduleJobComposite.class); 

    /**
     * Shared warning image for the OK button decoration, loaded once for all instances.
     */
    private static final Image DEC_WARN = GuiHelper.getWarningDecoration();
    /**
     * Width hint applied to the job, interval and firmware combos so they line up.
     */
    private static final int COMBO_WIDTH = 300;
    /**
     * Live target list shared with the table callback, validate() and OkListener;
     * DeleteMenuListener and DropTable add to and remove from it, so it must be mutable.
     */
    private final List<Target> targets;
    private final Combo jobCombo;
    private final Combo intervalCombo;
    private final Combo firmwareImageCombo;
    private final Button allowResetCheckBox;
    private final Button delayedResetCheckBox;
    private final Button leaveCopyAfterDownload;
    private final Button okButton;
    private final ControlDecoration buttonDecoration;
    /**
     * Kept parallel to the firmware combo items: the item at index i belongs to the firmware id at
     * index i.
     */
    private final List<Long> firmwareIds = new ArrayList<>();

    /**
     * Not final because they are assigned inside createPickerComposite rather than directly in the
     * constructor.
     */
    private DateTime datePicker;
    private DateTime timePicker;
    
    /**
     * Maps a job combo position to its JobType, rebuilt by getNames; positions can differ from
     * enum ordinals when types are skipped.
     */
    private final Map<Integer, JobType> jobIndex = new HashMap<>();
    private final GatewayTableService gatewayTableService;

    /**
     * Constructor.
     * @param parent the parent Composite
     * @param style the style bits
     * @param targets the targets for the job
     */
    public ScheduleJobComposite(final Composite parent, final int style, final List<Target> targets) {
        super(parent, style);
        // Null and empty target lists are rejected before any widget is built.
        if (targets == null) {
            throw new IllegalArgumentException("Argument 'targets' must not be null");
        }
        if (targets.isEmpty()) {
            throw new IllegalArgumentException("List of targets must not be empty");
        }
        
        this.targets = Helper.removeDuplicates(targets);
        
        // setup this Composite
        setLayout(new GridLayout(2, false));
        setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        ElementFactory.setGridLayoutSpacing(this, 30, -1);
        ElementFactory.setGridLayoutMargin(this, 20, 20);
        
        createTableHeadline(this);
        // Must be created before createContextMenu and the DropTable, which both use its table.
        gatewayTableService = new GatewayTableService(this, createRefreshCallBack(), GuiHelper.getSmallFont(), 120, 2);
        gatewayTableService.addDndDropSupport(new DropTable());
        createContextMenu();
        ElementFactory.insertVerticalSpacer(this);

        // Widgets are placed in creation order into the two-column grid, so reordering these calls
        // rearranges the form.
        jobCombo = createJobCombo(this);
        createPickerComposite(this);
        intervalCombo = createIntervalCombo(this);
        ElementFactory.insertVerticalSpacer(this);
        firmwareImageCombo = createFirmwareImageCombo(this);
        // The firmware combo and the option checkboxes start disabled; the job combo listener
        // enables the ones that apply to the chosen type.
        setComboEnabled(firmwareImageCombo, false);
        allowResetCheckBox = ElementFactory.createCheckBox(this, "Allow Gateway Reset", false);
        setCheckBoxEnabled(allowResetCheckBox, false);
        
        delayedResetCheckBox = ElementFactory.createCheckBox(this, "Delay Reset", false);
        setCheckBoxEnabled(delayedResetCheckBox, false);
        // Ties Delay Reset to Allow Reset: checking Allow Reset checks and enables Delay Reset,
        // and unchecking clears and disables it.
        allowResetCheckBox.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                if (allowResetCheckBox.getSelection()) {
                    delayedResetCheckBox.setSelection(true);
                    setCheckBoxEnabled(delayedResetCheckBox, true);
                } else {
                    delayedResetCheckBox.setSelection(false);
                    setCheckBoxEnabled(delayedResetCheckBox, false);
                }
            }
        });
        leaveCopyAfterDownload = ElementFactory.createCheckBox(this, "Leave Copy on Gateway", false);
        setCheckBoxEnabled(leaveCopyAfterDownload, false);
        okButton = ElementFactory.createOkCancelButtons(this);
        okButton.addSelectionListener(new OkListener());
        // The decoration sits at the top right of OK and carries validate()'s reason text whenever
        // OK is disabled.
        buttonDecoration = new ControlDecoration(okButton, SWT.TOP | SWT.RIGHT);
        buttonDecoration.setImage(DEC_WARN);
        buttonDecoration.setShowOnlyOnFocus(false);
        ElementFactory.insertVerticalSpacer(this, 10);
        createHelpText(this);
        
        // Runs last because validate() needs okButton and buttonDecoration; with no job type
        // selected, OK starts disabled with the reason "No Job Type Selected".
        validate();
    }

    private Combo createJobCombo(final Composite parent) {
        final Combo result = ElementFactory.createCombo(parent, "Job Type", true);

        // Passing null lists every JobType, so position i maps to JobType.values()[i].
        result.setItems(getNames(null));
        GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
        layoutData.widthHint = COMBO_WIDTH;
        result.setLayoutData(layoutData);
        result.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent event) {
                // Validation runs first so the OK state follows the new selection.
                validate();
                boolean showReset = false;
                boolean showDelayed = false;
                boolean leaveCopy = false;
                Combo combo = (Combo) event.widget;
                JobType jobType = jobIndex.get(combo.getSelectionIndex());
                // Only the chosen type's option is enabled. For example, picking FIRMWARE enables
                // the firmware combo and checks Allow Reset, while Delay Reset stays disabled
                // because a programmatic setSelection does not fire the Allow Reset listener.
                // Picking RESET enables and checks Delay Reset.
                switch (jobType) {
                case RESET:
                    showDelayed = true;
                    break;

                case FIRMWARE:
                    showReset = true;
                    break;

                case CDR:
                    leaveCopy = true;
                    break;

                case LOG:
                    leaveCopy = true;
                    break;

                case TRACE:
                    leaveCopy = true;
                    break;

                default:
                    break;
                }
                setComboEnabled(firmwareImageCombo, jobType == JobType.FIRMWARE);
                setCheckBoxEnabled(allowResetCheckBox, showReset);
                setCheckBoxEnabled(delayedResetCheckBox, showDelayed);
                setCheckBoxEnabled(leaveCopyAfterDownload, leaveCopy);
                allowResetCheckBox.setSelection(showReset);
                delayedResetCheckBox.setSelection(showDelayed);
                // Leave Copy is always unchecked on a type change, even for CDR, LOG and TRACE,
                // where it becomes enabled.
                leaveCopyAfterDownload.setSelection(false);
            }
        });
        return result;
    }

    // create textual names of all job types not contained in the 'ignore' Set
    private String[] getNames(final Set<JobType> ignore) {
        List<String> names = new ArrayList<>();
        // Old mappings are cleared so no stale position points at a skipped type.
        jobIndex.clear();
        int i = 0;
        for (JobType jobType : JobType.values()) {
            if (ignore == null || !ignore.contains(jobType)) {
                names.add(jobType.toString());
                // The counter advances only for included types: if the second type is ignored, the
                // third one gets position 1.
                jobIndex.put(i++, jobType);
            }
        }
        return names.toArray(new String[0]);
    }
    
    private Composite createPickerComposite(final Composite parent) {
        ElementFactory.createDescriptionLabel(parent, "Execution Time/Date");
        Composite composite = ElementFactory.createContentComposite(parent, 2);
        ElementFactory.setGridDataHeight(composite, 48);
        // Set date and time (initial = current date/time)
        Calendar cal = Calendar.getInstance();
        datePicker = ElementFactory.createDatePicker(composite);
        // Calendar months are zero-based like the SWT DateTime month, so the value passes through
        // unchanged.
        datePicker.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        timePicker = ElementFactory.createTimePicker(composite);
        timePicker.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
        return composite;
    }
    
    private Combo createIntervalCombo(final Composite parent) {
        final Combo result = ElementFactory.createCombo(parent, "Interval", true);

        result.setItems(JobInterval.getNames());
        // Preselecting the first entry guarantees a selection, which createJob turns into a
        // 1-based interval number.
        result.select(0);
        GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
        layoutData.widthHint = COMBO_WIDTH;
        result.setLayoutData(layoutData);
        return result;
    }

    private Combo createFirmwareImageCombo(final Composite parent) {
        final Combo result = ElementFactory.createCombo(parent, "Firmware", true);

        List<FirmwareUpdate> firmwares = null;
        try {
            // The images are fetched once, when the form is built. On a SOAP error a message box
            // is shown and the combo stays empty, so validate() then blocks FIRMWARE jobs with "No
            // firmware image selected".
            firmwares = SoapHelper.getFileImageService().getFirmwareImages();
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Error while requesting firmware images", e, logger);
        }
        if (firmwares != null && ! firmwares.isEmpty()) {
            List<String> strings = new ArrayList<>();
            // Sorting happens before both lists are filled, so combo items and firmwareIds share
            // one order.
            Collections.sort(firmwares, new FirmwareComparator(FirmwareColumn.DESCRIPTION, true));
            for (FirmwareUpdate firmware : firmwares) {
                // Only the display text is shortened to 28 characters; the id list keeps the full
                // mapping.
                strings.add(Helper.shortenString(firmware.getDecription(), 28));
                firmwareIds.add(firmware.getId());
            }
            result.setItems(strings.toArray(new String[0])); 
            result.select(0);
       }
        GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, true, true);
        layoutData.widthHint = COMBO_WIDTH;
        result.setLayoutData(layoutData);
        return result;
    }

    private void setComboEnabled(final Combo combo, final boolean enabled) {
        // Expects ElementFactory to have stored the control's Label under the key "control_label",
        // so the label greys out together with the control.
        Label label = (Label) combo.getData("control_label");
        label.setEnabled(enabled);
        combo.setEnabled(enabled);
    }

    private void setCheckBoxEnabled(final Button checkBox, final boolean enabled) {
        Label label = (Label) checkBox.getData("control_label");
        label.setEnabled(enabled);
        checkBox.setEnabled(enabled);
    }
    
    /**
     * Bold title spanning both grid columns above the target table.
     */
    private void createTableHeadline(final Composite parent) {
        Label label = new Label(parent, SWT.NONE);
        label.setText("Target Gateways");
        label.setFont(GuiHelper.getNormalFont(SWT.BOLD));
        // span 2 columns to match the other elements in the Composite
        label.setLayoutData(new GridData(SWT.CENTER, 
                SWT.TOP, true, true, 2, 1));
    }
    
    /**
     * Spans all columns of the parent and explains how past execution times are handled.
     */
    private void createHelpText(final Composite parent) {
        Label help = new Label(parent, SWT.NONE);
        help.setFont(GuiHelper.getSmallFont());
        help.setLayoutData(new GridData(SWT.CENTER, 
                SWT.FILL, true, true, GuiHelper.getColumns(parent), 1));
        help.setText("Choosing a point of time in the past will schedule the job for the current server time.");
        help.pack();
    }
    
    private GatewayTableService.RefreshCallBack createRefreshCallBack() {
        GatewayTableService.RefreshCallBack refreshCallBack = new GatewayTableService.RefreshCallBack() {
            @Override
            public List<Target> getMembers() {
                // Returns the live list rather than a snapshot, so each refresh shows the latest
                // removals and drops.
                return targets;
            }
        };
        return refreshCallBack;
    }
    
    /**
     * Checks run in a fixed order and only the first failure is reported. For example, with
     * FIRMWARE selected, targets present and no firmware images loaded, the tooltip reads "No
     * firmware image selected".
     */
    private void validate() {
        JobType jobType = (jobCombo.getSelectionIndex() != -1) ? jobIndex.get(jobCombo.getSelectionIndex()) : null;
        String toolTip = null;
        if (jobType == null) {
            toolTip = "No Job Type Selected";
        }
        // The target count is taken from the table, while the IP check below walks the targets
        // list.
        if (toolTip == null && gatewayTableService != null && gatewayTableService.getTable().getItemCount() == 0) {
            toolTip = "No Targets in List";
        }
        if (toolTip == null && jobType == JobType.FIRMWARE && firmwareImageCombo.getSelectionIndex() == -1) {
            toolTip = "No firmware image selected";            
        }
        if (toolTip == null) {
            // do not activate the Ok Button if there is a target without IP
            for (Target target : targets) {
                if (! Helper.hasIp(target)) {
                    toolTip = "Target [" + Helper.shortenString(target.getName(), 30) + "] has no IP";
                    break;
                }
            }
        }
        if (toolTip != null) {
            okButton.setEnabled(false);
            buttonDecoration.show();
            buttonDecoration.setDescriptionText(toolTip);
        } else {
            okButton.setEnabled(true);
            buttonDecoration.hide();
        }
    }
    
    private Menu createContextMenu() {
        final Table table = gatewayTableService.getTable();
        Menu menu = new Menu(table);
        table.setMenu(menu);
        final MenuItem remove = new MenuItem(menu, SWT.NONE);
        remove.setText("Remove from Target Gateways");
        remove.addSelectionListener(new DeleteMenuListener());

        menu.addMenuListener(new MenuAdapter() {
            public void menuShown(MenuEvent menuEvent) {
                // The Remove entry is enabled only when at least one row is selected at the moment
                // the menu opens.
                remove.setEnabled(table.getSelectionCount() > 0);
            }
        });
        return menu;
    }

    private class DeleteMenuListener extends SelectionAdapter {
        @Override
        public void widgetSelected(final SelectionEvent event) {
            final Table table = gatewayTableService.getTable();
            // Each selected row's Target is removed from the shared list, then the table is
            // redrawn and the form validated again, since the list may now be empty.
            for (TableItem tableItem : table.getSelection()) {
                Target target = getTarget(tableItem);
                targets.remove(target);
            }
            gatewayTableService.refresh();
            validate();
        }

        // get target from item data
        private Target getTarget(TableItem tableItem) {
            // Rows are expected to carry their Target under "names_target"; a row without it stops
            // the removal with a RuntimeException.
            Object object = tableItem.getData("names_target");
            if (object != null) {
                Target target = (Target) object;
                return target;
            } else {
                throw new RuntimeException("TableItem has no target data");
            }
        }
    }
    
    private class OkListener extends SelectionAdapter {
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
            // The job time is built from the pickers with seconds forced to 0; milliseconds are
            // left from the current instant.
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, datePicker.getYear());
            cal.set(Calendar.MONTH, datePicker.getMonth());
            cal.set(Calendar.DAY_OF_MONTH, datePicker.getDay());
            cal.set(Calendar.HOUR_OF_DAY, timePicker.getHours());
            cal.set(Calendar.MINUTE, timePicker.getMinutes());
            cal.set(Calendar.SECOND, 0);
            logger.debug("Date [{}]", cal.getTime());
            logger.debug("Interval [{}/{}]", intervalCombo.getText(), intervalCombo.getSelectionIndex());
            XMLGregorianCalendar xmlGreg = null;
            // Only a future time is converted. Otherwise xmlGreg stays null and jobs are sent
            // without an execution time, which the help text describes as scheduling at the
            // current server time.
            if (cal.after(Calendar.getInstance())) {
                try {
                    xmlGreg = Helper.getXmlDate(cal);
                } catch (DatatypeConfigurationException e) {
                    Helper.throwRuntimeException("Error while converting calendar to xml", logger, cal);
                } 
            }
            JobService jobService = SoapHelper.getJobService();
            // One job is created per target in turn; a failed request shows an error box and the
            // loop continues with the next target.
            for (Target target : targets) {
                createJob(jobService, target.getId(), xmlGreg);    
            }
            // The window closes after every target has been tried, whether or not each request
            // succeeded.
            getShell().dispose();
        }
    }
    
    private void createJob(final JobService jobService, final long targetId,
            final XMLGregorianCalendar xmlGreg) {
        JobPending job = new JobPending();
        job.setExecutionTime(xmlGreg);
        job.setTargetId(targetId);
        job.setJobType(jobIndex.get(jobCombo.getSelectionIndex()).getServiceInteger());
        // The interval is sent as its 1-based position in JobInterval.getNames().
        job.setInterval(intervalCombo.getSelectionIndex() + 1);
        job.setAllowReset(allowResetCheckBox.getSelection() ? 1 : 0);
        // Flags are inverted here: a checked Leave Copy sends deleteOldData 0, and a checked Delay
        // Reset sends resetType 0; unchecked boxes send 1.
        job.setDeleteOldData(leaveCopyAfterDownload.getSelection() ? 0 : 1);
        job.setResetType(delayedResetCheckBox.getSelection() ? 0 : 1);
        // The firmware combo keeps its selection while disabled, so once images have loaded a
        // fileRef is set for every job type.
        if (firmwareImageCombo.getSelectionIndex() != -1) {
            job.setFileRef(firmwareIds.get(firmwareImageCombo.getSelectionIndex()));    
        }
        job.setSecureMode(1);

        try {
            jobService.createJob(job);
        } catch (SoapRequestException e) {
            DialogFactory.createErrorMessageBox("Job creation failed", e, logger);
        }
    }

    private class DropTable implements DropTargetTable {
        @Override
        public void addTarget(final List<Target> newTargets) {
            // Existing target ids are collected first, so dropped targets whose id is already in
            // the list are skipped.
            Set<Long> contain = new HashSet<>();
            for (Target target : targets) {
                contain.add(target.getId());
            }
            for (Target target : newTargets) {
                if (! contain.contains(target.getId())) {
                    targets.add(target);
                }
            }
            gatewayTableService.refresh();
            validate();
        }
    }
}
