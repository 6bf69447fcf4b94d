package de.lorvarel.names.gui.jobs.active;

import de.lorvarel.names.eventmanager.JobProgressEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.RefreshService;
import de.lorvarel.names.gui.custom.ProgressBar2;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;

import java.util.EventObject;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This table will show all active Jobs in form of a table.
 * It will automatically be updated after a JobProgressEvent.
 */
public class ActiveJobsComposite extends Composite implements RefreshService.ContentUpdater {
	private static final Logger logger = LoggerFactory.getLogger(ActiveJobsComposite.class);

	/**
	 * Each progress bar stores its TableEditor under this key, so a refresh can dispose both.
	 */
	private static final String EDITOR = "table_editor"; //Key for TableEditor to access later

	private final List<ProgressBar2> progressBars = new LinkedList<>(); //a list of all current progressbars
	private final JobService jobService = SoapHelper.getJobService();

	private final Table table;

	public ActiveJobsComposite(final Composite parent, int style) {
		super(parent, style);

		int maxRows = 0;
		// The table height depends on this value, so a failure shows the error and aborts
		// construction.
		try {
			maxRows = jobService.getMaxJobs();
		} catch(SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting max jobs", e, logger);
			throw new RuntimeException(e);
		}

		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.CENTER, SWT.TOP, true, true));

		// Create table
		table = createTable(maxRows);
		
		// Create close button
		ElementFactory.createCloseButton(this);

		// The table is filled once before registering, so it shows data before the first
		// JobProgressEvent arrives.
		refreshContent(); // Fill in the data in the table
		RefreshService.register(this.getDisplay(), this, JobProgressEvent.class);
	}

	/**
	 * Creates the table.
	 * @return the Table
	 */
	private Table createTable(int maxRows) {
		Table result = new Table(this, SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION);

		result.setLinesVisible(false);
		result.setHeaderVisible(true);
		// Needed because the target column holds link markup from GuiHelper.getTargetLinkText.
		result.setData(RWT.MARKUP_ENABLED, Boolean.TRUE); // Enables the HTML content
		result.addSelectionListener(GuiHelper.getTargetLinkSelectionListener());
		
		//the table is high enough for maxRows rows, only with more rows the user has to scroll
		GridData tableLayoutData = new GridData(SWT.CENTER, SWT.FILL, true, true);
		// For example, 5 rows of 25 px plus a 30 px header gives 155 px.
		tableLayoutData.heightHint = (maxRows * result.getItemHeight()) + result.getHeaderHeight();
		result.setLayoutData(tableLayoutData);

		// Create the columns
		createColumns(result);

		return result;
	}

	/**
	 * Creates the columns in the specified table
	 * @param table the table in which the columns will be created
	 */
	private void createColumns(Table table) {
		for(ActiveJobsColumn column : ActiveJobsColumn.values()) {
			TableColumn tableColumn = new TableColumn(table, column.getAlignment());
			tableColumn.setText(column.getText());
			tableColumn.setWidth(column.getWidth());
			tableColumn.setResizable(false);
		}
	}

	/**
	 * Refreshes the ActiveJobsTable with the current ActiveJobs.
	 * First disposing old ProgressBars and then refilling the table with the current data.
	 */
	@Override
	public void refreshContent() {
		// Once disposed, the composite unregisters itself so RefreshService stops calling it.
		if(!isDisposed() && !table.isDisposed()) {
			List<Job> activeJobs = null;
			try {
				Set<JobState> jobStates = new HashSet<>();
				jobStates.add(JobState.ACTIVE);
				activeJobs = jobService.getJobsByState(jobStates);
			} catch(SoapRequestException e) {
				// On failure activeJobs stays null, so the table is cleared below and left empty.
				DialogFactory.createErrorMessageBox("Error while requesting active jobs", e, logger);
			}
			// Remove and dispose all old progressBars
			for(ProgressBar2 bar : progressBars) {
				if(!bar.isDisposed()) {
					((TableEditor)bar.getData(EDITOR)).dispose();
					bar.dispose();
				}
			}
			progressBars.clear();
			this.table.removeAll();

			// Fill in the data in the table
			if(activeJobs != null && !activeJobs.isEmpty()) {
				// Create new TableRow for every ActiveJob
				for(Job job : activeJobs) {
					// Skip jobs that are not active
					if(job.getActive() != 1) {
						continue;
					}
					JobElement jobElement = new JobElement(job);

					// Append % to status if progress is > 0
					String appendProgress = "";
					// With progress 0 there is neither a percent suffix nor a bar, so the progress
					// cell stays empty.
					if(jobElement.getProgress() > 0) {
						appendProgress = " (" + jobElement.getProgress() + "%)";
					}

					// Set TableItems text
					TableItem tableItem = new TableItem(table, SWT.NONE);
					// Each column index is the ordinal of its ActiveJobsColumn constant.
					tableItem.setText(ActiveJobsColumn.STATUS.ordinal(), jobElement.getStatus() + appendProgress);
					tableItem.setText(ActiveJobsColumn.JOBTYPE.ordinal(), jobElement.getJobType().toString());
					tableItem.setText(ActiveJobsColumn.TARGETNAME.ordinal(), GuiHelper.getTargetLinkText(jobElement.getTargetId(), jobElement.getTarget()));

					// Create a new progressbar
					if(jobElement.getProgress() > 0) {
						ProgressBar2 progressBar = new ProgressBar2(this.table, SWT.NONE,
								ProgressBarSettings.PARTS.getValue(), ProgressBarSettings.WIDTH.getValue(), ProgressBarSettings.HEIGHT.getValue(), ProgressBarSettings.SPACING.getValue(), jobElement.getProgress());

						// Create a table editor to fit the progressbar in the column
						TableEditor tableEditor = new TableEditor(this.table);
						// The editor is never narrower than the column, which holds the full bar
						// plus margin.
						tableEditor.minimumWidth = ActiveJobsColumn.PROGRESS.getWidth();
						tableEditor.horizontalAlignment = SWT.CENTER;
						tableEditor.grabHorizontal = true;
						tableEditor.setEditor(progressBar, tableItem, ActiveJobsColumn.PROGRESS.ordinal());

						// Save the editor to access it later and dispose it to clear the old progress
						progressBar.setData(EDITOR, tableEditor);

						// Add the current progressbar to the list of progressbars
						progressBars.add(progressBar);
					}
				}
			}
		} else {
			logger.debug("ActiveJobsComposite or ActiveJobsTable was disposed");
			RefreshService.unregister(this);
		}
	}

	/** Checks if the event is a JobProgressEvent.
	 * @param event The event to be checked
	 * @return returns true if the event is a JobProgressEvent
	 */
	@Override
	public boolean isRefreshNecessary(EventObject event) {
		if(event instanceof JobProgressEvent) {
			return true;
		} else {
			return false;
		}
	}
}
