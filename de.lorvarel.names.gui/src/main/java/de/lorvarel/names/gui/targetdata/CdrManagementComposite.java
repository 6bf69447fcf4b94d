package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.RefreshService;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.gui.jobs.jobviewer.JobProvider;
import de.lorvarel.names.gui.jobs.jobviewer.SynchronizedTableViewer;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.EventObject;
import java.util.List;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View over several targets: pick a time range, start a CDR download job on every target, or
 * export the CDRs of that range as one file.
 */
public class CdrManagementComposite extends Composite implements RefreshService.ContentUpdater {

	private static final Logger LOGGER = LoggerFactory.getLogger(CdrManagementComposite.class);
	private static final Font FONT = GuiHelper.getSmallFont(1);
	
	private final List<Target> targets;
	private final DateTime fromDate;
	private final DateTime fromTime;
	private final DateTime toDate;
	private final DateTime toTime;

	public CdrManagementComposite(Composite parent, int style, List<Target> targets) {
		super(parent, SWT.NONE);
		this.targets = targets;
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		setLayoutData(layoutData);
		// Two equal columns, so the tool bar below, spanning both, gets the full width.
		setLayout(new GridLayout(2, true));
		
		Composite toolBar = new Composite(this, SWT.NONE);
		toolBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		// Two columns: the "from" row and the button box share the first line, and the "to" row
		// wraps onto the second.
		toolBar.setLayout(new GridLayout(2, true));
		
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		Calendar calendar = Calendar.getInstance();
		dateFormat.setCalendar(calendar);
		
		Composite from = new Composite(toolBar, SWT.NONE);
		from.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		from.setLayout(new GridLayout(3, false));
		Label fromLabel = new Label(from, SWT.NONE);
		fromLabel.setText("From:");
		fromDate = new DateTime(from, SWT.DATE | SWT.DROP_DOWN);
		fromTime = new DateTime(from, SWT.TIME);
		// The start defaults to 00:00:00 and the end to 23:59:59, so picking the same date on both
		// sides covers that whole day.
		fromTime.setTime(0, 0, 0);
		
		Composite buttons = new Composite(toolBar, SWT.NONE);
		buttons.setLayoutData(new GridData(SWT.END, SWT.FILL, true, true));
		buttons.setLayout(new GridLayout(2, true));
		
		Composite to = new Composite(toolBar, SWT.NONE);
		to.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		to.setLayout(new GridLayout(3, false));
		Label toLabel = new Label(to, SWT.NONE);
		toLabel.setText("To:");
		toDate = new DateTime(to, SWT.DATE | SWT.DROP_DOWN);
		toTime = new DateTime(to, SWT.TIME);
		toTime.setTime(23, 59, 59);
		
		
		Button refreshButton = new Button(buttons, SWT.PUSH);
		refreshButton.setText("Refresh");
		refreshButton.setToolTipText("Retrieve any new records from the included devices.");
		refreshButton.setImage(GuiImage.REFRESH.getImage());
		refreshButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		refreshButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent event) {
				// All jobs are created in one try block: if creating a job fails, the targets
				// after it get no job and a single error box is shown.
				try {
					for (Target target : targets) {
						Job job = Helper.createImmediateJob(target, JobType.CDR, false, false, false, 0L);
						SoapHelper.getJobService().createJob(job);
					}
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while starting CDR download jobs", e, LOGGER);
				}
			}
		});
		
		Button exportButton = new Button(buttons, SWT.PUSH);
		exportButton.setText("Export");
		exportButton.setToolTipText("Download .mdb file containing selected CDRs.");
		exportButton.setImage(GuiImage.SAVEFILE.getImage());
		exportButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		exportButton.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent event) {
				try {
					// The range is read from the pickers at click time and sent with all targets
					// in one request.
					byte[] data = SoapHelper.getTargetService().getCdrData(targets, getStart(), getEnd());
					FileService.sendDownload(data, "cdr.mdb", CdrManagementComposite.this);
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting CDR data", e, LOGGER);
				}
			}
		});
		
	}

	/**
	 * Calendar.getInstance starts from the current time, so fields not set here, such as
	 * milliseconds, keep their current values. DateTime months are zero-based like Calendar.MONTH,
	 * so they pass through unchanged. The fields are only resolved on the next read, so setting
	 * the day before the month cannot push the date over a month end.
	 */
	private Calendar getStart() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, fromDate.getDay());
		calendar.set(Calendar.MONTH, fromDate.getMonth());
		calendar.set(Calendar.YEAR, fromDate.getYear());
		calendar.set(Calendar.HOUR_OF_DAY, fromTime.getHours());
		calendar.set(Calendar.MINUTE, fromTime.getMinutes());
		calendar.set(Calendar.SECOND, fromTime.getSeconds());
		return calendar;
	}
	
	/**
	 * Same as getStart, built from the "to" pickers.
	 */
	private Calendar getEnd() {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, toDate.getDay());
		calendar.set(Calendar.MONTH, toDate.getMonth());
		calendar.set(Calendar.YEAR, toDate.getYear());
		calendar.set(Calendar.HOUR_OF_DAY, toTime.getHours());
		calendar.set(Calendar.MINUTE, toTime.getMinutes());
		calendar.set(Calendar.SECOND, toTime.getSeconds());
		return calendar;
	}
	
	private TableViewer createTableViewer(Composite parent) {
		TableViewer result = new SynchronizedTableViewer(parent, SWT.VIRTUAL|SWT.BORDER|SWT.H_SCROLL|SWT.V_SCROLL|SWT.MULTI);
		Table table = result.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayout(new GridLayout());
		createColumns(result, CdrColumn.values());
		result.setContentProvider(new JobProvider());
		result.setInput(null);
		table.setFont(FONT);
		return result;
	}

	private void createColumns(final TableViewer viewer, CdrColumn[] cdrColumns) {
		for (final CdrColumn cdrColumn : cdrColumns) {
			TableViewerColumn column = createTableViewerColumn(viewer, cdrColumn);
			column.setLabelProvider(new ColumnLabelProvider() {
				@Override public String getText(Object element) {
					return ((JobElement)element).getExecutionTime();
				}});
		}
	}
	
	private TableViewerColumn createTableViewerColumn(TableViewer viewer,
			CdrColumn columnEnum) {
		TableViewerColumn tableViewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		// Hidden columns get width 0 instead of being left out, so the table keeps one column per
		// CdrColumn value, in the same order.
		tableColumn.setWidth(columnEnum.isVisible() ? columnEnum.getWidth() : 0);
		tableColumn.setMoveable(columnEnum.isMovable());
		tableColumn.setResizable(columnEnum.isMovable());
		tableColumn.setText(columnEnum.toString());
		tableColumn.setAlignment(columnEnum.getAlignment());
		return tableViewerColumn;
	}

	@Override
	public boolean isRefreshNecessary(EventObject event) {
		// Only a finished job on one of the shown targets asks for a refresh; any other event
		// returns false.
		if (event instanceof JobFinishedEvent) {
			for (Target target : targets) {
				if (target.getId() == ((JobFinishedEvent) event).getJob().getTargetId()) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void refreshContent() {
	}

}
