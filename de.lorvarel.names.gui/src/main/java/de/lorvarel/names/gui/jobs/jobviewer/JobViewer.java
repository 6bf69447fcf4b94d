/*
 * A job list panel: a search field, filter menus for job state, type and interval, and a virtual
 * table of jobs with sortable columns and a context menu. Each filter, sort or search change calls
 * refreshContent, which builds a new JobModel from the current sort column, search text,
 * exact-match flag and the three shared filter sets, then sets it as the table input. Delete,
 * edit, retry and reactivate act on the JobElement stored on each selected TableItem and call the
 * SOAP job service. The constructor registers the viewer in the RWT UI session under its id, so
 * the static setFilter can reach it until it is disposed.
 */
package de.lorvarel.names.gui.jobs.jobviewer;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.custom.ConfirmationComposite;
import de.lorvarel.names.gui.jobs.JobDoubleClickListener;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Interval;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.JobType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.rap.rwt.RWT;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobViewer extends Composite {

	/**
	 * Check-menu listener that shows or hides one column. The width to restore is read from the
	 * JobColumn once, at construction.
	 */
	private class ColumnMenuLister extends SelectionAdapter {

		private final TableViewerColumn tableViewerColumn;

		private final int width;

		private ColumnMenuLister(JobColumn jobColumn, TableViewerColumn tableViewerColumn) {
			this.tableViewerColumn = tableViewerColumn;
			width = jobColumn.getWidth();
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			MenuItem menuItem = (MenuItem) selectionEvent.widget;
			// Unchecking sets the width to 0, which hides the column. Checking restores the enum's
			// width, not any width the column had before.
			tableViewerColumn.getColumn().setWidth(menuItem.getSelection() ? width : 0);
		}

	}

	private class DeleteMenuListener extends SelectionAdapter {

		private final Table table;

		private DeleteMenuListener(Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			// The description list is built now, but the jobs to delete are read from the
			// selection again when the user confirms.
			if (table.getSelectionCount() > 0) {
				ConfirmationComposite.ConfirmationCallBack callBack = new ConfirmationComposite.ConfirmationCallBack() {
					@Override
					public void actionConfirmed() {
						List<Job> deleteList = new LinkedList<Job>();
						for (TableItem tableItem : table.getSelection()) {
							deleteList.add(getJob(tableItem));
						}
						// A failed delete shows an error box and the loop goes on with the
						// remaining jobs, so one refresh follows all attempts.
						for (Job job : deleteList) {
							try {
								SoapHelper.getJobService().deleteJob(job);
							} catch (SoapRequestException e) {
								DialogFactory.createErrorMessageBox("Error while deleting job [" + job + "]", e, logger);
							}
						}
						refreshContent();
					}
				};
				List<String> list = new LinkedList<String>();
				for (TableItem tableItem : table.getSelection()) {
					Job job = getJob(tableItem);
					list.add(new JobElement(job).getJobDescription());
				}
				// Plural suffix for the dialog text: two selected rows give "Delete Jobs", one
				// gives "Delete Job".
				String s = table.getSelectionCount() > 1 ? "s" : "";
				DialogFactory.createConfirmationDialog("Delete Job" + s, "Delete the following job" + s + "?", list, callBack);
			}
		}

	}

	private class EditMenuListener extends SelectionAdapter {
		private final Table table;

		private EditMenuListener(Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			// Editing needs exactly one selected row. The context menu also disables the item for
			// other counts.
			if (table.getSelectionCount() == 1) {
				TableItem tableItem = table.getSelection()[0];
				Job job = getJob(tableItem);
				DialogFactory.editJobDetails(job);
			}
		}
	}

	/**
	 * Hash set that starts empty but keeps every element given at construction, so fill() can put
	 * them all back. Used by "Select all" after "Deselect all" has cleared the set.
	 */
	private class FillableHashSet<T> extends HashSet<T> {

		private final Set<T> elements = new HashSet<T>();

		public FillableHashSet(T[] elementArray) {
			this.elements.addAll(Arrays.asList(elementArray));
		}

		/**
		 * Adds every value passed to the constructor, here all values of the SOAP enum, not only
		 * those reached through the menu's own entries.
		 */
		public void fill() {
			this.addAll(elements);
		}

	}

	/**
	 * Opens a drop-down menu under a tool bar item when the item is pushed.
	 */
	private class MenuItemListener extends SelectionAdapter {

		private final Menu menu;

		private final ToolItem toolItem;

		private final ToolBar toolBar;

		private MenuItemListener(Menu menu, ToolItem toolItem) {

			if (menu == null) {
				throw new IllegalArgumentException("Argument 'menu' must not be null");
			}
			if (toolItem == null) {
				throw new IllegalArgumentException("Argument 'toolItem' must not be null");
			}
			this.menu = menu;
			this.toolItem = toolItem;
			this.toolBar = toolItem.getParent();
		}

		@Override
		public void widgetSelected(SelectionEvent event) {
			Rectangle rectangle = toolItem.getBounds();
			// Bottom-left corner of the item in tool bar coordinates. For bounds (10, 0, 80, 24)
			// the point is (10, 24). It is then converted to display coordinates, which
			// Menu.setLocation expects.
			Point point = new Point(rectangle.x, rectangle.y + rectangle.height);
			point = toolBar.toDisplay(point);
			menu.setLocation(point.x, point.y);
			menu.setVisible(true);
		}

	}

	/**
	 * Refreshes on both plain and default selection. The exact-match check box uses it, so
	 * toggling the box reloads the table at once.
	 */
	private class RefreshListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent selectionEvent) {
			refreshContent();
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			refreshContent();
		}

	}

	private class RetryMenuListener extends SelectionAdapter {

		private final Table table;

		private RetryMenuListener(Table table) {
			this.table = table;
		}

		@Override
		public void widgetSelected(SelectionEvent selectionEvent) {
			// Each selected row is handled on its own: a failed job is re-queued as a new pending
			// job, and an obsolete job is reactivated. The table is refreshed once after all rows.
			if (table.getSelectionCount() > 0) {
				for (TableItem tableItem : table.getSelection()) {
					Job job = getJob(tableItem);
					JobElement jobElement = new JobElement(job);
					if (jobElement.isFailed()) {
						// The new pending job copies the target, type, interval, reset, delete,
						// secure-mode and file settings of the failed job, with a null execution
						// time.
						JobPending retry = new JobPending();
						retry.setExecutionTime(null);
						retry.setTargetId(job.getTargetId());
						retry.setJobType(job.getJobType());
						retry.setInterval(job.getInterval());
						retry.setAllowReset(job.getAllowReset());
						retry.setResetType(job.getResetType());
						retry.setDeleteOldData(job.getDeleteOldData());
						retry.setSecureMode(job.getSecureMode());
						retry.setFileRef(job.getFileRef());
						try {
							SoapHelper.getJobService().createJob(retry);
						} catch (SoapRequestException e) {
							DialogFactory.createErrorMessageBox("Error while retrying job", e, logger);
						}
					}
					if (jobElement.isObsolete()) {
						try {
							SoapHelper.getJobService().reactivateJob(job);
						} catch (SoapRequestException e) {
							DialogFactory.createErrorMessageBox("Error while reactivating job", e, logger);
						}
					}
				}
				refreshContent();
			}
		}
	}

	/**
	 * Key under which each TableItem holds its JobElement. getJob reads it back.
	 */
	public static final String NAMES_JOB = "names_job";

	/**
	 * Key under which each TableColumn holds its JobColumn. refreshContent uses it to turn the
	 * table's sort column into a JobModel sort key.
	 */
	private static final String COL_ENUM = "job_column_enum";

	/**
	 * Key under which the search Text holds the exact-match check box.
	 */
	private static final String CHECK_BOX = "check_box";

	/**
	 * Prefix of the UI session attribute name. The viewer id is appended, so each id maps to one
	 * viewer per session.
	 */
	private static final String JOB_VIEWER = JobViewer.class.getName();

	private static final Font FONT = GuiHelper.getSmallFont(1);

	private static final Logger logger = LoggerFactory.getLogger(JobViewer.class);

	/**
	 * Lets other code set the search text and exact flag of the viewer registered under id, then
	 * reload it. If no viewer is registered under that id, it only logs.
	 */
	public static void setFilter(String id, String search, boolean exact) {
		JobViewer jobViewer = (JobViewer) RWT.getUISession().getAttribute(JOB_VIEWER + id);
		if (jobViewer != null) {
			jobViewer.searchText.setText(search);
			Button checkBox = (Button) jobViewer.searchText.getData(CHECK_BOX);
			checkBox.setSelection(exact);
			jobViewer.refreshContent();
		} else {
			logger.debug("[setFilter] No JobViewer found for current UI session");
		}
	}

	/** Valid filter values of all column filters */
	private final FillableHashSet<JobType> selectedJobTypes = new FillableHashSet<JobType>(JobType.values());

	/** Valid filter values of all column filters */
	private final FillableHashSet<Interval> selectedIntervals = new FillableHashSet<Interval>(Interval.values());

	/** Valid filter values of all column filters */
	private final Set<JobState> selectedJobStates = new HashSet<JobState>();

	/** Stores the filter values of the search field (column 'Target') */
	private final Text searchText;

	/**
	 * Virtual multi-select table viewer, fed by JobProvider from the current JobModel.
	 */
	private final TableViewer tableViewer;

	/**
	 * The three show flags follow from the initial states, and the constructor requires exactly
	 * one of them to be true. They decide which menu items and columns exist.
	 */
	private final boolean showPendingJobs;

	private final boolean showObsoleteJobs;

	private final boolean showProcessedJobs;

	/**
	 * Unmodifiable copy of the states passed in. It decides the view kind and which entries the
	 * state filter menu shows.
	 */
	private final Set<JobState> initJobStates;

	/** Object to retrieve values from webservice backend */
	private JobModel jobModel;

	public JobViewer(String id, Composite parent, int height, Set<JobState> jobStates) {
		super(parent, SWT.NONE);

		// The state filter set starts with the given states. The state menu, if one is built, adds
		// the same states again.
		this.selectedJobStates.addAll(jobStates);
		this.initJobStates = Collections.unmodifiableSet(new HashSet<JobState>(jobStates));

		this.showPendingJobs = initJobStates.contains(JobState.PENDING);
		// The processed view needs both DONE and FAILED. For example, {DONE, FAILED} gives the
		// processed view, {PENDING} the pending view, {DONE} alone gives no flag, and {PENDING,
		// OBSOLETE} gives two flags; both of the last two fail the check below.
		this.showProcessedJobs = initJobStates.contains(JobState.DONE) && initJobStates.contains(JobState.FAILED);
		this.showObsoleteJobs = initJobStates.contains(JobState.OBSOLETE);

		requireExactlyOne(showPendingJobs, showProcessedJobs, showObsoleteJobs);

		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// The filter composite must be built before the model: its menus fill the type and
		// interval sets, which start empty, and the state set.
		this.searchText = createFilterComposite(this);
		this.tableViewer = createTableViewer(height);
		tableViewer.setContentProvider(new JobProvider());

		try {
			// The first load sorts by execution time, descending, with no search text. This
			// matches the sort column and DOWN direction that createColumns sets.
			jobModel = new JobModel(JobColumn.ExecutionTime, false, "", false, selectedJobTypes, selectedIntervals, selectedJobStates);
		} catch (SoapRequestException e) {
			e.printStackTrace();
		}

		tableViewer.setInput(jobModel);
		// The context menu must exist before the columns, because createTableViewerColumn appends
		// the column check items to the table's menu.
		createContextMenu();
		createColumns(JobColumn.values());
		ElementFactory.createCloseButton(this);

		// A second viewer with the same id in one session replaces this entry, and disposing
		// either viewer clears the attribute.
		RWT.getUISession().setAttribute(JOB_VIEWER + id, this);
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent event) {
				RWT.getUISession().setAttribute(JOB_VIEWER + id, null);
			}
		});
	}

	/**
	 * Rebuilds the model from the current UI state and sets it as input. It returns without work
	 * once the composite is disposed, because listeners may still fire after that.
	 */
	public void refreshContent() {
		logger.trace("{} -> refreshContent()", this);

		if (isDisposed()) {
			logger.debug("JobViewer composite {} is disposed", Integer.valueOf(this.hashCode()));
			return;
		}

		Table table = tableViewer.getTable();
		table.clearAll();
		TableColumn sortColumn = table.getSortColumn();
		JobColumn sort = sortColumn == null ? null : (JobColumn) sortColumn.getData(COL_ENUM);
		// Only SWT.UP counts as ascending, so SWT.DOWN or no direction gives a descending sort.
		boolean ascending = table.getSortDirection() == SWT.UP;

		try {
			jobModel = new JobModel(sort, ascending, searchText.getText(), exactMatch(), selectedJobTypes, selectedIntervals, selectedJobStates);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while refreshing jobs", e, logger);
		}

		tableViewer.setInput(jobModel);
		// Fires the table's selection listeners with an empty event after the new input is set.
		table.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * Reads the JobElement stored on a row under NAMES_JOB. A row without one goes to
	 * Helper.throwRuntimeException.
	 */
	private static Job getJob(TableItem tableItem) {
		JobElement jobElement = (JobElement) tableItem.getData(NAMES_JOB);
		if (jobElement == null) {
			Helper.throwRuntimeException("TableItem has no job data", logger);
		}
		return jobElement.getJob();
	}

	/**
	 * Creates and initializes a TableViewer instance for the job table.
	 * 
	 * @param height
	 *            The preferred height of the table viewer
	 * 
	 * @return The TableViewer instance
	 */
	private TableViewer createTableViewer(int height) {
		Composite composite = new Composite(this, SWT.BORDER);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true);
		layoutData.heightHint = height;
		composite.setLayoutData(layoutData);
		// SWT.VIRTUAL lets the table create row items as they are needed. SWT.MULTI allows the
		// multi-row delete and retry actions.
		TableViewer result = new TableViewer(composite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.VIRTUAL);
		Table table = result.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(false);

		table.addMouseListener(new JobDoubleClickListener(table));

		table.setLayout(new GridLayout());
		GridData gridData = new GridData(SWT.CENTER, SWT.TOP, true, true);
		// The table's height hint leaves room for the header inside the requested height.
		gridData.heightHint = height - table.getHeaderHeight();
		table.setLayoutData(gridData);
		// Markup is enabled so the HTML link text from GuiHelper.getTargetLinkText renders in the
		// target column.
		table.setData(RWT.MARKUP_ENABLED, Boolean.TRUE);
		table.addSelectionListener(GuiHelper.getTargetLinkSelectionListener());

		table.setFont(FONT);

		return result;
	}

	/**
	 * Builds the row menu. Delete is always present, Edit only in the pending view, and a Retry or
	 * Reactivate item only in the processed or obsolete view.
	 */
	private Menu createContextMenu() {
		final Table table = tableViewer.getTable();
		Menu menu = new Menu(table);
		table.setMenu(menu);

		MenuItem delete = new MenuItem(menu, SWT.NONE);
		delete.setText("Delete");
		delete.addSelectionListener(new DeleteMenuListener(table));

		final MenuItem edit;
		if (showPendingJobs) {
			edit = new MenuItem(menu, SWT.NONE);
			edit.setText("Edit");
			edit.addSelectionListener(new EditMenuListener(table));
		} else {
			edit = null;
		}

		final MenuItem retry;
		if (showProcessedJobs || showObsoleteJobs) {
			retry = new MenuItem(menu, SWT.NONE);
			retry.setText(showProcessedJobs ? "Retry" : "Reactivate");
			retry.addSelectionListener(new RetryMenuListener(table));
		} else {
			retry = null;
		}

		// Enablement is recomputed each time the menu opens, from the selection at that moment.
		menu.addMenuListener(new MenuAdapter() {
			@Override
			public void menuShown(MenuEvent menuEvent) {
				if (edit != null) {
					edit.setEnabled(table.getSelectionCount() == 1);
				}
				if (retry != null) {
					retry.setEnabled(false);
					if (table.getSelectionCount() > 0) {
						// Retry is enabled if any selected job failed. A selected job with a
						// target id below 1 disables it and ends the check, whatever its position
						// in the selection.
						if (showProcessedJobs) {
							for (TableItem tableItem : table.getSelection()) {
								Job job = getJob(tableItem);
								JobElement jobElement = new JobElement(job);
								if (jobElement.isFailed()) {
									retry.setEnabled(true);
								}
								if (jobElement.getTargetId() < 1) {
									retry.setEnabled(false);
									break;
								}
							}
						}
						// Reactivate is enabled when at least one row is selected and none of the
						// selected rows has a target id below 1.
						if (showObsoleteJobs) {
							for (TableItem tableItem : table.getSelection()) {
								Job job = getJob(tableItem);
								JobElement jobElement = new JobElement(job);
								if (jobElement.getTargetId() < 1) {
									retry.setEnabled(false);
									break;
								}
								retry.setEnabled(true);
							}
						}
					}
				}
				delete.setEnabled(table.getSelectionCount() > 0);
			}
		});

		// One separator is added if any column has a menu entry. The column check items created
		// later go below it.
		for (JobColumn column : JobColumn.values()) {
			if (column.hasMenuEntry()) {
				new MenuItem(menu, SWT.SEPARATOR);
				break;
			}
		}

		return menu;
	}

	/**
	 * Creates one column per enum value in the given order. Interval is left out of the obsolete
	 * view and State appears only in the processed view. An unhandled value goes to
	 * Helper.throwRuntimeException.
	 */
	private void createColumns(JobColumn[] jobColumns) {
		for (JobColumn jobColumn : jobColumns) {
			switch (jobColumn) {
			case ExecutionTime: {
				TableViewerColumn executionTimeColumn = createTableViewerColumn(jobColumn);
				executionTimeColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						return verticalAlign(((JobElement) element).getExecutionTime());
					}
				});
				// Marks execution time as the initial sort column, descending, in line with the
				// first JobModel.
				tableViewer.getTable().setSortColumn(executionTimeColumn.getColumn());
				tableViewer.getTable().setSortDirection(SWT.DOWN);
				break;
			}
			case Interval: {
				if (!showObsoleteJobs) {
					TableViewerColumn intervalColumn = createTableViewerColumn(jobColumn);
					intervalColumn.setLabelProvider(new ColumnLabelProvider() {
						@Override
						public String getText(Object element) {
							return verticalAlign(((JobElement) element).getInterval().toString());
						}
					});
				}
				break;
			}
			case JobType: {
				TableViewerColumn targetColumn = createTableViewerColumn(jobColumn);
				targetColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						return verticalAlign(((JobElement) element).getJobType().toString());
					}
				});
				break;
			}
			case State: {
				if (showProcessedJobs) {
					TableViewerColumn stateColumn = createTableViewerColumn(jobColumn);
					stateColumn.setLabelProvider(new ColumnLabelProvider() {
						@Override
						public String getText(Object element) {
							return verticalAlign(((JobElement) element).getState());
						}

						@Override
						public String getToolTipText(Object element) {
							JobElement jobElement = (JobElement) element;
							String toolTip = null;
							if (jobElement.isFailed()) {
								toolTip = jobElement.getFailMessage();
								// Fail messages longer than 255 characters are cut to their first
								// 255 characters. The tooltip shows for 2000 ms.
								if (toolTip != null && toolTip.length() > 255) {
									toolTip = toolTip.substring(0, 255);
								}
							}
							return toolTip;
						}

						@Override
						public int getToolTipTimeDisplayed(Object object) {
							return 2000;
						}
					});
					// Tooltip support has to be enabled on the viewer, or the label provider's
					// tooltip methods are not used.
					ColumnViewerToolTipSupport.enableFor(stateColumn.getViewer());
				}
				break;
			}
			case Target: {
				TableViewerColumn targetColumn = createTableViewerColumn(jobColumn);
				targetColumn.setLabelProvider(new ColumnLabelProvider() {
					@Override
					public String getText(Object element) {
						JobElement jobElement = (JobElement) element;
						return verticalAlign(GuiHelper.getTargetLinkText(jobElement.getTargetId(), jobElement.getTarget()));
					}
				});
				break;
			}
			default:
				Helper.throwRuntimeException("Column enum [%s] is not supported", logger, jobColumn.name());

			}
		}
	}

	private String verticalAlign(String string) {
		return string;
	}

	/**
	 * Creates a new TableViewer column together with the corresponding menu item.
	 * 
	 * @param columnEnum
	 *            The column enum to create a column for
	 * @return The created TableViewerColumn instance
	 */
	private TableViewerColumn createTableViewerColumn(JobColumn columnEnum) {
		final TableViewerColumn tableViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tableColumn = tableViewerColumn.getColumn();
		// A column that is not visible by default is created with width 0, and its menu check item
		// starts unchecked.
		tableColumn.setWidth(columnEnum.isVisible() ? columnEnum.getWidth() : 0);
		tableColumn.setMoveable(false);
		tableColumn.setResizable(false);
		tableColumn.setText(columnEnum.toString());
		tableColumn.setAlignment(columnEnum.getAlignment());
		if (columnEnum.isSortable()) {
			tableColumn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent event) {
					Table table = tableViewer.getTable();
					TableColumn column = (TableColumn) event.widget;
					// The direction toggles table-wide, not per column. If the table is UP,
					// clicking any sortable column gives DOWN, so the first click on execution
					// time after startup sorts ascending.
					int direction = table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP;
					table.setSortDirection(direction);
					table.setSortColumn(column);
					refreshContent();
				}
			});
		}
		tableColumn.setData(COL_ENUM, columnEnum);

		if (columnEnum.hasMenuEntry()) {
			// The check item goes into the table's context menu, after the separator from
			// createContextMenu.
			MenuItem menuItem = addSubMenuItem(tableViewer.getTable().getMenu(), columnEnum.toString(), columnEnum.isVisible());
			menuItem.addSelectionListener(new ColumnMenuLister(columnEnum, tableViewerColumn));
		}
		return tableViewerColumn;
	}

	private MenuItem addSubMenuItem(Menu menu, String text, boolean selected) {
		final MenuItem menuItem = new MenuItem(menu, SWT.CHECK);
		menuItem.setText(text);
		menuItem.setSelection(selected);
		return menuItem;
	}

	/**
	 * Lays out three cells: the search field, the exact-match box and a tool bar with the filter
	 * menus. It returns the search field, and the box is kept on it as data.
	 */
	private Text createFilterComposite(Composite parent) {
		Composite composite = new Composite(parent, SWT.BORDER);
		GridLayout gridLayout = new GridLayout(3, false);
		composite.setLayout(gridLayout);
		GridData layoutData = new GridData(SWT.FILL, SWT.FILL, true, true, GuiHelper.getColumns(parent), 1);
		layoutData.minimumHeight = 64;
		composite.setLayoutData(layoutData);

		final Text searchText = new Text(composite, SWT.BORDER | SWT.SEARCH | SWT.ICON_CANCEL | SWT.ICON_SEARCH);
		searchText.setToolTipText("Filter by Target Name");
		GridData searchTextGridData = new GridData(180, SWT.DEFAULT);
		searchTextGridData.horizontalAlignment = SWT.LEFT;
		searchTextGridData.verticalAlignment = SWT.CENTER;
		searchText.setLayoutData(searchTextGridData);

		// The search runs only on default selection, such as pressing Enter or clicking a search
		// icon, not on each keystroke.
		searchText.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetDefaultSelected(SelectionEvent selectionEvent) {
				// If the cancel icon was clicked, deselect exact match
				if (selectionEvent.detail == 256) {
					Button checkBox = (Button) searchText.getData(CHECK_BOX);
					checkBox.setSelection(false);
				}
				refreshContent();
			}
		});

		final Button exact = new Button(composite, SWT.CHECK);
		exact.setText("Exact match");
		exact.setData(RWT.TOOLTIP_MARKUP_ENABLED, Boolean.TRUE);
		exact.setToolTipText("If checked the target name must match <i>exactly</i> the filter (case sensitive)");
		exact.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true));
		exact.addSelectionListener(new RefreshListener());
		// Storing the box on the Text lets setFilter and exactMatch reach it without a field.
		searchText.setData(CHECK_BOX, exact);

		ToolBar toolBar = new ToolBar(composite, SWT.HORIZONTAL);
		GridData toolBarGridData = new GridData(SWT.FILL, SWT.FILL, true, true);
		toolBar.setLayoutData(toolBarGridData);

		createJobStateMenu(toolBar);

		createJobTypeMenu(toolBar);

		createJobIntervalMenu(toolBar);

		composite.pack();

		return searchText;
	}

	private boolean exactMatch() {
		Button checkBox = (Button) searchText.getData(CHECK_BOX);
		return checkBox.getSelection();
	}

	/**
	 * A state menu is built only when more than one initial state exists, so the processed view
	 * gets one and the pending and obsolete views do not. HashSet iteration decides the order of
	 * the entries.
	 */
	private void createJobStateMenu(ToolBar toolBar) {

		if (initJobStates.size() > 1) {
			ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
			toolItem.setText("Job State");
			toolItem.setToolTipText("Only jobs of the selected state will be shown");
			toolItem.setImage(GuiImage.FILTER.getImage());
			Menu menu = new Menu(toolItem.getParent());
			for (final JobState jobState : initJobStates) {
				final MenuItem itemCheck = new MenuItem(menu, SWT.CHECK);
				itemCheck.setText(Helper.upperCaseOnlyFirst(jobState.toString()));
				itemCheck.setSelection(true);
				selectedJobStates.add(jobState);

				itemCheck.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						if (itemCheck.getSelection()) {
							selectedJobStates.add(jobState);
						} else {
							selectedJobStates.remove(jobState);
						}
						refreshContent();
					}
				});
			}
			toolItem.addSelectionListener(new MenuItemListener(menu, toolItem));
		}

	}

	private void createJobTypeMenu(ToolBar toolBar) {
		ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
		toolItem.setText("Job Type");
		toolItem.setToolTipText("Only jobs of the selected types will be shown");
		toolItem.setImage(GuiImage.FILTER.getImage());
		Menu menu = new Menu(toolItem.getParent());
		// The entries come from the GUI JobType enum, and each is mapped to the SOAP type before
		// it touches the filter set.
		for (final de.lorvarel.names.gui.jobs.JobType jobType : de.lorvarel.names.gui.jobs.JobType.values()) {
			final MenuItem itemCheck = new MenuItem(menu, SWT.CHECK);
			itemCheck.setText(jobType.toString());
			itemCheck.setSelection(true);
			selectedJobTypes.add(jobType.toSoapType());
			itemCheck.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (itemCheck.getSelection()) {
						selectedJobTypes.add(jobType.toSoapType());
					} else {
						selectedJobTypes.remove(jobType.toSoapType());
					}
					refreshContent();
				}
			});
		}
		// Select/Deselect-all items go after a separator, below the check entries.
		addSelectDeselect(menu, selectedJobTypes);
		toolItem.addSelectionListener(new MenuItemListener(menu, toolItem));
	}

	private void createJobIntervalMenu(ToolBar toolBar) {
		ToolItem toolItem = new ToolItem(toolBar, SWT.PUSH);
		toolItem.setText("Job Interval");
		toolItem.setToolTipText("Only jobs of the selected intervals will be shown");
		toolItem.setImage(GuiImage.FILTER.getImage());
		Menu menu = new Menu(toolItem.getParent());
		for (final JobInterval jobInterval : JobInterval.values()) {
			final MenuItem itemCheck = new MenuItem(menu, SWT.CHECK);
			itemCheck.setText(jobInterval.toString());
			itemCheck.setSelection(true);
			selectedIntervals.add(jobInterval.toSoapType());
			itemCheck.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					if (itemCheck.getSelection()) {
						selectedIntervals.add(jobInterval.toSoapType());
					} else {
						selectedIntervals.remove(jobInterval.toSoapType());
					}
					refreshContent();
				}
			});
		}
		addSelectDeselect(menu, selectedIntervals);
		toolItem.addSelectionListener(new MenuItemListener(menu, toolItem));
	}

	/**
	 * Select all checks every entry and refills the set with all enum values. Deselect all
	 * unchecks every entry and empties the set. Both then reload the table.
	 */
	private void addSelectDeselect(final Menu menu, final FillableHashSet<?> set) {
		new MenuItem(menu, SWT.SEPARATOR);

		MenuItem selectAll = new MenuItem(menu, SWT.PUSH);
		selectAll.setText("Select all");
		selectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// getItems also returns the separator and the two push items. Only the check items
				// keep a checked state.
				for (MenuItem menuItem : menu.getItems()) {
					menuItem.setSelection(true);
				}
				set.fill();
				refreshContent();
			}
		});
		MenuItem deSelectAll = new MenuItem(menu, SWT.PUSH);
		deSelectAll.setText("Deselect all");
		deSelectAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for (MenuItem menuItem : menu.getItems()) {
					menuItem.setSelection(false);
				}
				set.clear();
				refreshContent();
			}
		});
	}

	/**
	 * Counts the true flags and raises unless exactly one is true. A null or empty argument counts
	 * as zero and also raises.
	 */
	private void requireExactlyOne(boolean... bools) {
		int count = 0;
		if (bools != null && bools.length > 0) {
			for (boolean bool : bools) {
				if (bool) {
					count++;
				}
			}
		}
		if (count != 1) {
			Helper.throwRuntimeException("Flag count mismatch: %s", logger, Arrays.toString(bools));
		}
	}

}
