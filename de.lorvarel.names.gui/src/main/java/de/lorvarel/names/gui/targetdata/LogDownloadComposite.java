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
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;

import java.util.Calendar;
import java.util.EventObject;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View for one target: pick a time range, download its stored log, or start a log job. The job
 * button follows job events.
 */
public class LogDownloadComposite extends Composite implements Subscriber {

	private static final Logger logger = LoggerFactory.getLogger(LogDownloadComposite.class);

	private final Target target;
	private final Button downloadLogButton;
	
	private final DateTime startTime;
	private final DateTime startDate;
	private final DateTime endTime;
	private final DateTime endDate;
	
	public LogDownloadComposite(Composite parent, int style, Target target) {
		super(parent, SWT.NONE);
		if (parent == null) {
			throw new IllegalArgumentException("Argument 'parent' must not be null");
		}
		this.target = target;
		
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 20, 20);
		ElementFactory.setGridLayoutMargin(this, 20, 20);
		
		// Order fixed by createDateTimeSelection: start time, start date, end time, end date.
		DateTime[] pickers = createDateTimeSelection(this);
		startTime = pickers[0];
		startDate = pickers[1];
		endTime = pickers[2];
		endDate = pickers[3];
		
		Composite buttons = ElementFactory.createContentComposite(this, 3, GuiHelper.getColumns(this), false);
		
		createDownloadFileButton(buttons);
		downloadLogButton = createJobButton(buttons);
		createCloseButton(buttons);

		// The listener ends the event subscriptions when this composite is disposed.
		addDisposeListener(GuiHelper.getUnsubscribeListener(this));
		EventManager.subscribe(this, JobStartedEvent.class);
		EventManager.subscribe(this, JobFinishedEvent.class);
	}
	
	public void eventTriggered(final EventObject event) {
		// Only log jobs on this target count: a started job disables the job button and a finished
		// one enables it again.
		if (event instanceof JobFinishedEvent) {
			Job job = ((JobFinishedEvent) event).getJob();
			if (job.getTargetId() == target.getId() && job.getJobType() == JobType.LOG.getServiceInteger()) {
				setDownloadButtonEnabled(true);
			}
		}
		if (event instanceof JobStartedEvent) {
			Job job = ((JobStartedEvent) event).getJob();
			if (job.getTargetId() == target.getId() && job.getJobType() == JobType.LOG.getServiceInteger()) {
				setDownloadButtonEnabled(false);
			}
		}
	}
	
	private void setDownloadButtonEnabled(final boolean enabled) {
		// Events may arrive off the UI thread, so the button is changed through asyncExec. If the
		// widget or display is already gone, all subscriptions are dropped instead.
		if (!isDisposed() && !getDisplay().isDisposed()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					getDisplay().asyncExec(new Runnable() {
						@Override
						public void run() {
							if (downloadLogButton.isDisposed()) {
								return;
							}
							downloadLogButton.setEnabled(enabled);
						}
					});
				}
			}).start();
		} else {
			EventManager.unsubscribeAll(this);
		}
	}
	
	private DateTime[] createDateTimeSelection(Composite parent) {
		Composite composite = ElementFactory.createContentComposite(parent, 3);
		
		ElementFactory.createLabel(composite, "Start");
		
		final DateTime startTime = ElementFactory.createTimePicker(composite);
		final DateTime startDate = ElementFactory.createDatePicker(composite);

		// Start 00:00:00 and end 23:59:59, so one date picked on both sides covers the whole day.
		startTime.setHours(0);
		startTime.setMinutes(0);
		startTime.setSeconds(0);
		
		// Each picker gets its own validator, so changing any start field keeps start no later
		// than end, and the end validators do the reverse.
		startTime.addSelectionListener(new StartValidator());
		startDate.addSelectionListener(new StartValidator());

		ElementFactory.createLabel(composite, "End");

		final DateTime endTime = ElementFactory.createTimePicker(composite);
		final DateTime endDate = ElementFactory.createDatePicker(composite);
		
		endTime.setHours(23);
		endTime.setMinutes(59);
		endTime.setSeconds(59);

		endTime.addSelectionListener(new EndValidator());
		endDate.addSelectionListener(new EndValidator());

		return new DateTime[] {startTime, startDate, endTime, endDate};
	}
	
	private void createDownloadFileButton(Composite parent) {
		Button downloadFileButton = new Button(parent, SWT.PUSH);
		downloadFileButton.setText("Download Log");
		downloadFileButton.setToolTipText("Download log file containing all managed entries for the selected limits");
		downloadFileButton.setImage(GuiImage.SAVEFILE.getImage());
		downloadFileButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		downloadFileButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent event) {
				try {
					byte[] data = SoapHelper.getTargetService().getLogData(target, getStart(), getEnd());
					FileService.sendDownload(data, "logfile.ti", LogDownloadComposite.this);
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting log data", e, logger);
				}
			}
		});
	}
	
	private void createCloseButton(Composite parent) {
		Button closeButton = new Button(parent, SWT.PUSH);
		closeButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		closeButton.setText("Close");
		closeButton.addSelectionListener(new ElementFactory.CloseListener(parent));
	}
	
	private Button createJobButton(Composite parent) {
		Button downloadLogButton = new Button(parent, SWT.PUSH);
		downloadLogButton.setImage(GuiImage.RUNNING.getImage());
		downloadLogButton.setText("Get latest Log Entries");
		downloadLogButton.setToolTipText("Start a Download Log Job [leave copy on gateway: NO]");
		downloadLogButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		downloadLogButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent event) {
				JobService jobService = SoapHelper.getJobService();
				try {
					Job job = Helper.createImmediateJob(target, JobType.LOG, false, false, false, 0L);
					jobService.createJob(job);
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while creating download log job", e, logger);
				}
			}
		});
		return downloadLogButton;
	}
	
	private Calendar getStart() {
		return getTimeStamp(startTime, startDate);
	}
	
	private Calendar getEnd() {
		return getTimeStamp(endTime, endDate);
	}
	
	/**
	 * Milliseconds keep the value of the current time. DateTime months are zero-based like
	 * Calendar's.
	 */
	private Calendar getTimeStamp(DateTime timePicker, DateTime datePicker) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay(), timePicker.getHours(), timePicker.getMinutes(), timePicker.getSeconds());
		return calendar;
	}
	
	private class StartValidator extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Moves the end to the start's date, hour and minute. Seconds are not copied: start
			// 10:30:00 with end 10:29:59 gives end 10:30:59.
			if (getStart().after(getEnd())) {
				endTime.setMinutes(startTime.getMinutes());
				endTime.setHours(startTime.getHours());
				endDate.setDate(startDate.getYear(), startDate.getMonth(), startDate.getDay());
			}
		}
	}
	
	private class EndValidator extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Moves the start back to the end's date, hour and minute, keeping its own seconds:
			// end 09:15:59 with start 09:20:00 gives start 09:15:00.
			if (getStart().after(getEnd())) {
				startTime.setMinutes(endTime.getMinutes());
				startTime.setHours(endTime.getHours());
				startDate.setDate(endDate.getYear(), endDate.getMonth(), endDate.getDay());
			}
		}
	}
}
