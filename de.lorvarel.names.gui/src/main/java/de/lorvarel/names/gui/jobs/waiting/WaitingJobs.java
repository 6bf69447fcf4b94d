/*
 * Shows jobs in the WAITING state in a table and keeps it current by polling the job service on a
 * background thread every 500 ms. The poller stores each result in waitingJobs and queues a
 * TableUpdate on the display, which clears and rebuilds the rows on the UI thread. A RAP server
 * push session runs for the widget's lifetime so that changes made outside a client request reach
 * the browser. The session stops on dispose, and the poll loop also ends once the widget is
 * disposed.
 */
package de.lorvarel.names.gui.jobs.waiting;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.rap.rwt.service.ServerPushSession;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WaitingJobs extends Composite {
	
	private static final Logger logger = LoggerFactory.getLogger(WaitingJobs.class);
	/**
	 * Pause between poll requests; a full cycle takes this plus the time of the request itself.
	 */
	private static final long REQUEST_PERIOD_MILLIS = 500;

	private final JobService jobService = SoapHelper.getJobService();
	private final ServerPushSession pushSession = new ServerPushSession();
	private final Table table;
	/**
	 * Written by the request thread and read by TableUpdate on the UI thread.
	 */
	private List<Job> waitingJobs;
	
	public WaitingJobs(Composite parent, int style) {
		super(parent, style);
		
		setLayout(new GridLayout ());
		setLayoutData(new GridData (SWT.CENTER, SWT.TOP, true, true));

		table = createTable();
		// Started before the poller so that updates it schedules can be pushed to the client
		// without waiting for a user request.
		pushSession.start();
		
		addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent event) {
				pushSession.stop();
			}
		});
	
		Thread requestActiveJobs = new Thread(new RequestWaitingJobs());
		requestActiveJobs.start();
	}

	private Table createTable() {
		Table table = new Table (this, SWT.BORDER | SWT.FULL_SELECTION | SWT.HIDE_SELECTION | SWT.V_SCROLL);
		table.setLinesVisible (false);
		table.setHeaderVisible (true);
		// Lets cells hold markup; the target-name column's text comes from
		// GuiHelper.getTargetLinkText.
		table.setData (RWT.MARKUP_ENABLED, Boolean.TRUE);
		table.addSelectionListener (GuiHelper.getTargetLinkSelectionListener());
		GridData tableLayoutData = new GridData (SWT.CENTER, SWT.FILL, true, true);
		tableLayoutData.heightHint = 400;
		table.setLayoutData (tableLayoutData);
		createColumns (table);
		return table;
	}

	private void createColumns (Table table) {
		// Columns are created in enum declaration order, so each constant's ordinal is its column
		// index, which TableUpdate relies on when setting cell text.
		for (WaitingJobsColumn jobsColumn : WaitingJobsColumn.values()) { 
			TableColumn tableColumn = new TableColumn (table, jobsColumn.getAlignment());
			tableColumn.setText (jobsColumn.getText());
			tableColumn.setWidth (jobsColumn.getWidth());
			tableColumn.setResizable (false);
		}
	}
	
	private class TableUpdate implements Runnable {

		@Override
		public void run() {
			// Updates are queued asynchronously, so one can run after the widget is gone.
			if (table.isDisposed()) {
				logger.debug("WaitingJobsTable was disposed");
				return;
			}
			// Rows are removed before the empty check, so a null or empty result leaves an empty
			// table.
			table.removeAll();

			// Copied to a local so that the list is read once, even if the poller replaces the
			// field meanwhile.
			List<Job> jobs = waitingJobs;
			if (jobs == null || jobs.isEmpty()) {
				return;
			}

			for (Job job : jobs) {
				if (job.getActive() != 0) {
				
				}
				
				JobElement jobElement = new JobElement(job);
				
				TableItem tableItem = new TableItem (table, SWT.NONE);
				tableItem.setText (WaitingJobsColumn.JOBTYPE.ordinal(), jobElement.getJobType().toString());
				tableItem.setText (WaitingJobsColumn.TARGETNAME.ordinal(), GuiHelper.getTargetLinkText(jobElement.getTargetId(), jobElement.getTarget()));
				tableItem.setText (WaitingJobsColumn.EXPECTED_START.ordinal(), jobElement.getExecutionTime());
			}
		}
	}
	
	private class RequestWaitingJobs implements Runnable {

		@Override
		public void run() {
			logger.debug("Starting request thread");
			// Disposal is checked once per cycle, so the thread can run one more request after the
			// widget is disposed.
			while (!isDisposed()) {
				try {
					Set<JobState> jobStates = new HashSet<JobState>();
					jobStates.add(JobState.WAITING);
					waitingJobs = jobService.getJobsByState(jobStates);
					updateJobs();
				} catch (SoapRequestException exception) {
					logger.warn("Error while requesting active jobs", exception);
				}
				
				try {
					Thread.sleep(REQUEST_PERIOD_MILLIS);
				} catch (InterruptedException e) {
					// An interrupt only shortens the pause; the loop continues until the widget is
					// disposed.
					logger.debug("Interrupted RequestActiveJobs Thread");
				}
			}
			
			logger.debug("Request thread ended");
		}
		
		/**
		 * Each call starts a new thread whose only work is to queue a TableUpdate with asyncExec;
		 * the table is then rebuilt later on the UI thread from whatever waitingJobs holds at that
		 * moment.
		 */
		private void updateJobs() {
			Runnable runnable =  new Runnable() {
				@Override
				public void run() {
					getDisplay().asyncExec(new TableUpdate());
				}
			};
			new Thread(runnable).start();
		}
	}
}
