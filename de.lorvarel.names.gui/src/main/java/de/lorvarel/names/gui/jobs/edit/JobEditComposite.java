/*
 * Builds a form for rescheduling a pending job and sends the edited values to the job service. The
 * constructor rejects null jobs and refuses done or failed ones. It then lays out the target, the
 * type, date and time pickers and an interval combo, followed by per-type widgets.
 * calculateCheckBoxVisibility decides which of those widgets exist, and it must run before they
 * are created. Widgets that are not shown stay null, and the OK listener skips them. On OK the
 * listener merges the pickers into one calendar, maps the widget states onto a JobPending, calls
 * updateJob and disposes the shell.
 */
package de.lorvarel.names.gui.jobs.edit;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.FirmwareUpdate;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Composite for job modification
 * 
 */
public class JobEditComposite extends Composite {

	// constants --------------------------------------------------------------

	private static final Logger logger = LoggerFactory.getLogger(JobEditComposite.class);

	/**
	 * Warning image shared by all instances; validate shows it on the OK button when input is
	 * incomplete.
	 */
	private static final Image DEC_WARN = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING)
			.getImage();

	/**
	 * Width hint in pixels for the firmware combo.
	 */
	private static final int WIDTH = 275;

	/**
	 * Key under which the firmware combo stores its label as widget data.
	 */
	private static final String LABEL = "control_label";

	// fields -----------------------------------------------------------------

	private final Job job;
	/**
	 * Wrapper through which the job type and flags are read.
	 */
	private final JobElement jobElement;

	private final DateTime datePicker;
	private final DateTime timePicker;
	private final Combo intervalCombo;
	private final Combo firmwareImageCombo;
	private final Button allowResetCheckBox;
	private final Button delayedResetCheckBox;
	private final Button leaveCopyAfterDownload;
	private final Button okButton;
	private final ControlDecoration buttonDecoration;

	/**
	 * Firmware image ids kept in the same order as the combo items, so a selection index maps
	 * directly to an id.
	 */
	private final List<Long> firmwareIds = new ArrayList<Long>();
	/**
	 * These flags are set by calculateCheckBoxVisibility and decide which check boxes the
	 * constructor creates.
	 */
	private boolean showReset = false;
	private boolean showDelayed = false;
	private boolean leaveCopy = false;

	// constructors -----------------------------------------------------------

	public JobEditComposite(Composite parent, int style, Job job) {
		super(parent, style);

		if (job == null) {
			throw new IllegalArgumentException("Argument 'job' must not be null");
		}
		this.job = job;
		jobElement = new JobElement(job);
		// Editing is refused for jobs that are already done or failed.
		if (jobElement. isDone() || jobElement.isFailed()) {
			Helper.throwRuntimeException("Edit failed: job is %s", logger, jobElement.isDone () ? "done" : "failed");
		}

		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 30;
		this.setLayout(layout);
		ElementFactory.setGridLayoutMargin(this, 50, 20);
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// widgets

		createTargetLine();

		ElementFactory.createLabelWithDescription(this, "JobType", jobElement.getJobType().toString());

		// The time picker is created first, so it sits left of the date picker in the two-column
		// picker composite.
		Composite pickerComposite = createPickerComposite();
		timePicker = createTimePicker(pickerComposite);
		datePicker = createDatePicker(pickerComposite);

		intervalCombo = createIntervalCombo();
		ElementFactory.insertVerticalSpacer(this);

		// Only firmware jobs get an image combo; validate and the OK listener touch it only in
		// that case or after a null check.
		firmwareImageCombo = (jobElement.getJobType() == JobType.FIRMWARE) ? createFirmwareImageCombo() : null;

		calculateCheckBoxVisibility();
		if (showReset) {
			allowResetCheckBox = ElementFactory.createCheckBox(this, "Allow Gateway Reset", jobElement.getAllowReset());
		} else {
			allowResetCheckBox = null;
		}
		if (showDelayed) {
			delayedResetCheckBox = ElementFactory.createCheckBox(this, "Delay Reset", jobElement.getDelayedReset());
		} else {
			delayedResetCheckBox = null;
		}
		if (leaveCopy) {
			// The box is checked when the job does not delete its data.
			leaveCopyAfterDownload = ElementFactory.createCheckBox(this, "Leave Copy on Gateway", !jobElement.getDeleteData());
		} else {
			leaveCopyAfterDownload = null;
		}

		okButton = ElementFactory.createOkCancelButtons(this);
		okButton.addSelectionListener(new OkListener());

		// The decoration sits at the top right of the OK button and stays visible without focus
		// while validate shows it.
		buttonDecoration = new ControlDecoration(okButton, SWT.TOP | SWT.RIGHT);
		buttonDecoration.setImage(DEC_WARN);
		buttonDecoration.setShowOnlyOnFocus(false);

		createHelpText();
		// Sets the OK button's initial state from the preselected firmware image.
		validate();
	}

	private void createTargetLine () {
		createLabel("Target");
		Target target = GuiHelper.getTarget(job.getTargetId());
		// A null target is reported as a failed request.
		if (target != null) {
			GuiHelper.createTargetDetailLink(this, target, target.getName());
		} else {
			ElementFactory.createLabel(this, "Error on requesting target");
		}
	}

	private Label createLabel(String text) {
		Label label = ElementFactory.createDescriptionLabel(this, text);
		// The label's layout data is expected to be a GridData; its height hint is raised to 32
		// pixels.
		GridData layoutData = (GridData) label.getLayoutData();
		layoutData.heightHint = 32;
		return label;
	}

	private Composite createPickerComposite() {
		createLabel("Execution Time/Date");
		Composite result = new Composite(this, SWT.NONE);
		result.setLayout(new GridLayout(2, false));
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		return result;
	}

	private DateTime createDatePicker(Composite parent) {
		DateTime result = new DateTime(parent, SWT.DATE | SWT.BORDER);
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));

		Calendar cal = Helper.getCalendar(job.getExecutionTime());
		// Calendar months and SWT DateTime months are both zero-based, so the month passes through
		// unchanged.
		result.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
		return result;
	}

	private DateTime createTimePicker(Composite parent) {
		DateTime result = new DateTime(parent, SWT.TIME | SWT.SHORT | SWT.BORDER);
		result.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));

		Calendar cal = Helper.getCalendar(job.getExecutionTime());
		// Seconds are set even though the SHORT style shows only hours and minutes.
		result.setTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND));
		return result;
	}

	private Combo createIntervalCombo() {
		Combo result = ElementFactory.createCombo(this, "Interval", true);

		result.setItems(JobInterval.getNames());
		// Intervals are 1-based while combo indices are 0-based: interval 3 selects index 2, and
		// the OK listener adds 1 back.
		result.select(job.getInterval() - 1);
		return result;
	}

	private Combo createFirmwareImageCombo() {
		Label label = createLabel("Firmware");

		Combo result = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		result.setData(LABEL, label);

		// If the request fails, an error box is shown and the combo stays empty.
		List<FirmwareUpdate> firmwares = null;
		try {
			firmwares = SoapHelper.getFileImageService().getFirmwareImages();
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting firmware images", e, logger);
		}
		if (firmwares != null) {
			List<String> strings = new ArrayList<>();
			for (FirmwareUpdate firmware : firmwares) {
				strings.add(firmware.getDecription());
				firmwareIds.add(firmware.getId());
			}
			result.setItems(strings.toArray(new String[0]));
		}
		// The first image is preselected. An empty or missing list leaves the selection at -1, so
		// validate disables OK.
		if (firmwares != null && !firmwares.isEmpty()) {
			result.select(0);
		}
		GridData layoutData = new GridData(SWT.LEFT, SWT.CENTER, false, false);
		layoutData.widthHint = WIDTH;
		result.setLayoutData(layoutData);
		return result;
	}

	private void createHelpText() {
		ElementFactory.insertVerticalSpacer(this);
		Label help = new Label(this, SWT.NONE);
		help.setFont(GuiHelper.getSmallFont());
		help.setLayoutData(new GridData(SWT.CENTER, SWT.FILL, true, true, 2, 1));
		help.setText("Choosing a point of time in the past will schedule the job for the current server time.");
	}

	// helper -----------------------------------------------------------------

	private void validate() {
		// A non-null tooltip means the input is incomplete.
		String toolTip = null;

		if (jobElement.getJobType() == JobType.FIRMWARE) {
			if (firmwareImageCombo.getSelectionIndex() == -1) {
				toolTip = "No firmware image selected";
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

	/**
	 * Maps the job type to its optional widgets: CDR, LOG and TRACE get the leave-copy box;
	 * FIRMWARE gets the reset and delay boxes; RESET gets only the delay box; any other type gets
	 * none.
	 */
	private void calculateCheckBoxVisibility() {
		switch (jobElement.getJobType()) {
		case CDR:
			leaveCopy = true;
		break;
		case FIRMWARE:
			showReset = true;
			showDelayed = true;
		break;
		case LOG:
			leaveCopy = true;
		break;
		case RESET:
			showDelayed = true;
		break;
		case TRACE:
			leaveCopy = true;
		break;
		default:
		break;
		}
	}

	// inner classes ----------------------------------------------------------

	private class OkListener extends SelectionAdapter {

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			// Starts from the current time, so fields not set below, such as milliseconds, keep
			// their current values; seconds are zeroed.
			Calendar cal = Calendar.getInstance();
			cal.set(Calendar.YEAR, datePicker.getYear());
			cal.set(Calendar.MONTH, datePicker.getMonth());
			cal.set(Calendar.DAY_OF_MONTH, datePicker.getDay());

			cal.set(Calendar.HOUR_OF_DAY, timePicker.getHours());
			cal.set(Calendar.MINUTE, timePicker.getMinutes());
			cal.set(Calendar.SECOND, 0);
			logger.debug("Date [{}]", cal.getTime());
			logger.debug("Interval [{}/{}]", intervalCombo.getText(), intervalCombo.getSelectionIndex());

			// a point of time in the past is sent as no execution time
			XMLGregorianCalendar xmlGreg = null;

			// A past point of time leaves xmlGreg null. For example, 10:00 chosen at 10:05 sends
			// no execution time.
			if (cal.after(Calendar.getInstance())) {
				try {
					xmlGreg = Helper.getXmlDate(cal);
				} catch (DatatypeConfigurationException e) {
					Helper.throwRuntimeException("Error while converting calendar to XML", logger, cal);
				}
			}

			JobPending pendingJob = new JobPending();
			pendingJob.setId(job.getId());
			pendingJob.setTargetId(job.getTargetId());
			pendingJob.setJobType(job.getJobType());
			pendingJob.setSecureMode(job.getSecureMode());

			pendingJob.setExecutionTime(xmlGreg);
			// Converts the 0-based combo index back to the 1-based interval.
			pendingJob.setInterval(intervalCombo.getSelectionIndex() + 1);

			if (allowResetCheckBox != null) {
				pendingJob.setAllowReset(allowResetCheckBox.getSelection() ? 1 : 0);
			}
			if (leaveCopyAfterDownload != null) {
				// Inverse mapping: a checked leave-copy box sends deleteOldData 0, an unchecked
				// one sends 1.
				pendingJob.setDeleteOldData(leaveCopyAfterDownload.getSelection() ? 0 : 1);
			}
			if (delayedResetCheckBox != null) {
				// A checked delay box sends reset type 0, an unchecked one sends 1.
				pendingJob.setResetType(delayedResetCheckBox.getSelection() ? 0 : 1);
			}
			if (firmwareImageCombo != null && firmwareImageCombo.getSelectionIndex() != -1) {
				// The selection index looks up the matching id in firmwareIds, which shares the
				// combo's order.
				pendingJob.setFileRef(firmwareIds.get(firmwareImageCombo.getSelectionIndex()));
			}
			
			JobService jobService = SoapHelper.getJobService();
			try {
				jobService.updateJob(pendingJob);
			} catch (SoapRequestException e) {
				DialogFactory.createErrorMessageBox("Job update failed", e, logger);
			}

			// The shell is disposed even after a failed update, once the error box has been shown.
			getShell().dispose();
		}

	}
}
