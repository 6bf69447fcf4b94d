/*
 * Lets the user pick gateways and a time window, then either download their CDR data as a file or
 * start an immediate CDR job per gateway. The targets list is shared: the table's refresh callback
 * reads it, while drag and drop and the context menu change it, refresh the table and rerun
 * validate(). Start and end are each built from a time picker plus a date picker. Two selection
 * listeners keep start from lying after end.
 */
package de.lorvarel.names.gui.targetdata;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.FileService;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.GuiImage;
import de.lorvarel.names.gui.dnd.DropTargetTable;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.gui.targets.GatewayTableService;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.JobService;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MenuAdapter;
import org.eclipse.swt.events.MenuEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CdrDownloadComposite extends Composite {
	private static final Logger logger = LoggerFactory.getLogger(CdrDownloadComposite.class);
	
	private final GatewayTableService 	gatewayTableService;
	/**
	 * The same list object the provider was given; this composite changes it in place.
	 */
	private final List<Target>			targets; 
	private final Button				downloadButton;
	/**
	 * Warning marker on the download button, shown by validate() when no target remains.
	 */
	private final ControlDecoration		buttonDecoration;
	private final DateTime 				startTime;
	private final DateTime 				startDate;
	private final DateTime 				endTime;
	private final DateTime 				endDate;
	
	public CdrDownloadComposite(Composite parent, int style, List<Target> targets) {
		super(parent, SWT.NONE);
		this.targets = targets;
		setLayout(new GridLayout());
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ElementFactory.setGridLayoutSpacing(this, 20, 20);
		ElementFactory.setGridLayoutMargin(this, 20, 20);
		
		// The callback hands the table the live targets list, so refresh() draws whatever the list
		// holds at that moment.
		this.gatewayTableService = new GatewayTableService(this, createRefreshCallBack(), GuiHelper.getColumns(this));
		gatewayTableService.addDndDropSupport(new DropTable());
		ElementFactory.setGridDataHeight(gatewayTableService.getTable(), 120);
		createContextMenu();
		
		// The order is fixed by createDateTimeSelection: start time, start date, end time, end
		// date.
		DateTime[] pickers = createDateTimeSelection(this);
		startTime = pickers[0];
		startDate = pickers[1];
		endTime = pickers[2];
		endDate = pickers[3];
		
		Composite buttons = ElementFactory.createContentComposite(this, 3, GuiHelper.getColumns(this), false);
		downloadButton = createDownloadCdrsButton(buttons);
		createJobButton(buttons);
		createCloseButton(buttons);
		
		this.buttonDecoration = new ControlDecoration(downloadButton, SWT.RIGHT | SWT.TOP);
		this.buttonDecoration.setImage(GuiHelper.getWarningDecoration());
		this.buttonDecoration.setShowOnlyOnFocus(false);
		this.buttonDecoration.setDescriptionText("Target list must not be empty");
		buttonDecoration.hide();
	}
	
	/**
	 * Not run at construction. The provider rejects an empty list, so the button starts enabled
	 * with the marker hidden.
	 */
	private void validate() {
		if (!targets.isEmpty()) {
			buttonDecoration.hide();
			downloadButton.setEnabled(true);
		}
		else {
			buttonDecoration.show();
			downloadButton.setEnabled(false);
		}
	}
	
	private DateTime[] createDateTimeSelection(Composite parent) {
		Composite composite = ElementFactory.createContentComposite(parent, 3);
		
		ElementFactory.createLabel(composite, "Start");
		DateTime startTime = ElementFactory.createTimePicker(composite);
		DateTime startDate = ElementFactory.createDatePicker(composite);
		// The default window covers a whole day: start at 00:00:00 and end at 23:59:59, on the
		// pickers' initial dates.
		startTime.setHours(0);
		startTime.setMinutes(0);
		startTime.setSeconds(0);
		startTime.addSelectionListener(new StartValidator());
		startDate.addSelectionListener(new StartValidator());

		ElementFactory.createLabel(composite, "End");
		DateTime endTime = ElementFactory.createTimePicker(composite);
		DateTime endDate = ElementFactory.createDatePicker(composite);
		endTime.setHours(23);
		endTime.setMinutes(59);
		endTime.setSeconds(59);
		endTime.addSelectionListener(new EndValidator());
		endDate.addSelectionListener(new EndValidator());
		
		return new DateTime[] {startTime, startDate, endTime, endDate};
	}
	
	private Button createDownloadCdrsButton(Composite parent) {
		Button downloadCdrsButton = new Button(parent, SWT.PUSH);
		downloadCdrsButton.setText("Download CDRs");
		downloadCdrsButton.setToolTipText("Download all managed CDRs for the selected limits and gateways");		
		downloadCdrsButton.setImage(GuiImage.SAVEFILE.getImage());
		downloadCdrsButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		
		downloadCdrsButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				try {
					// Sends the current targets and window and offers the returned bytes as
					// cdrs.mdb. Only SOAP failures are reported in a dialog.
					byte[] data = SoapHelper.getTargetService().getCdrData(targets, getStart(), getEnd());
					FileService.sendDownload(data, "cdrs.mdb", CdrDownloadComposite.this);
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while requesting CDRs", e, logger);
				}
			}
		});
		
		return downloadCdrsButton;
	}

	private void createCloseButton(Composite parent) {
		Button closeButton = new Button(parent, SWT.PUSH);
		closeButton.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		closeButton.setText("Close");
		closeButton.addSelectionListener(new ElementFactory.CloseListener(parent));	
	}
	
	private void createJobButton(Composite parent) {
		Button downloadLogButton = new Button(parent, SWT.PUSH);
		downloadLogButton.setImage(GuiImage.RUNNING.getImage());
		downloadLogButton.setText("Get latest CDR entries");
		downloadLogButton.setToolTipText("Start a Download CDRs Job [leave copy on gateway: NO]");
		downloadLogButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		downloadLogButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				JobService jobService = SoapHelper.getJobService();
				try {
					// Creates one immediate CDR job per target. A failure ends the loop, so
					// targets after it get no job.
					for (Target target : targets) {
						Job job = Helper.createImmediateJob(target, JobType.CDR, false, false, false, 0L);
						jobService.createJob(job);
					}
				} catch (SoapRequestException e) {
					DialogFactory.createErrorMessageBox("Error while creating download CDRs job", e, logger);
				}
			}
		});
	}
	
	private Calendar getStart() {
		return getTimeStamp(startTime, startDate);
	}
	
	private Calendar getEnd() {
		return getTimeStamp(endTime, endDate);
	}

	private Calendar getTimeStamp(DateTime timePicker, DateTime datePicker) {
		// getInstance carries the current milliseconds, which set() leaves untouched. SWT DateTime
		// and Calendar both count months from 0, so the picker month passes straight through.
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDay(), timePicker.getHours(), timePicker.getMinutes(), timePicker.getSeconds());
		return calendar;
	}
	
	private class StartValidator extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent event) {
			// Moving start past end drags end along: end takes start's date, hours and minutes but
			// keeps its own seconds. For example, start 10:30:00 against end 09:00:59 on the same
			// day makes end 10:30:59.
			if (getStart().after(getEnd())) {
				endTime.setMinutes(startTime.getMinutes());
				endTime.setHours(startTime.getHours());
				endDate.setDate(startDate.getYear(), startDate.getMonth(), startDate.getDay());
			}
		}
	}
	
	private class EndValidator extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent event) {
			// Mirrors StartValidator: start takes end's date, hours and minutes and keeps its own
			// seconds. For example, end 08:15:59 against start 09:00:00 makes start 08:15:00.
			if (getStart().after(getEnd())) {
				startTime.setMinutes(endTime.getMinutes());
				startTime.setHours(endTime.getHours());
				startDate.setDate(endDate.getYear(), endDate.getMonth(), endDate.getDay());
			}
		}
	}
	
	private Menu createContextMenu() {
		final Table table = this.gatewayTableService.getTable();
		Menu menu = new Menu(table);
		table.setMenu(menu);
		
		MenuItem remove = new MenuItem(menu, SWT.NONE);
		remove.setText("Remove from list");
		remove.addSelectionListener(new DeleteMenuListener());
		menu.addMenuListener(new MenuAdapter() {
            @Override
            public void menuShown(MenuEvent menuEvent) {
            	// Checked each time the menu opens, so removal is offered only while rows are
            	// selected.
            	remove.setEnabled(table.getSelectionCount() > 0);
            }
        });
		return menu;
	}

	private class DeleteMenuListener extends SelectionAdapter {
		@Override
		public void widgetSelected(SelectionEvent event) {
			Table table = gatewayTableService.getTable();
			// Removes by the Target stored under the names_target key. A selected row without it
			// raises a RuntimeException and aborts the loop.
			for (TableItem tableItem : table.getSelection()) {
				Target target = getTarget(tableItem);
				targets.remove(target);
			}
			gatewayTableService.refresh();
			validate();
		}
		
		private Target getTarget(TableItem tableItem) {
			Object object = tableItem.getData("names_target");
			if (object != null) {
				Target target = (Target)object;
				return target;
			}
			else {
				throw new RuntimeException("TableItem has no target data");
			}
		}
	}
	
	private GatewayTableService.RefreshCallBack createRefreshCallBack() {
		GatewayTableService.RefreshCallBack refreshCallBack = new GatewayTableService.RefreshCallBack() {			
			@Override
			public List<Target> getMembers() {
				return targets;
			}
		};
		return refreshCallBack;
	}

	private class DropTable implements DropTargetTable {
		@Override
		public void addTarget(List<Target> newTargets) {
			// Skips dropped targets whose id is already in the list, so dropping the same gateway
			// again does not add it twice.
			Set<Long> contain = new HashSet<Long>();
			for (Target target : targets) {
				contain.add(target.getId());
			}
			for (Target target : newTargets) {
				if (!contain.contains(target.getId())) {
					targets.add(target);
				}
			}
			gatewayTableService.refresh();
			validate();
		}	
	}
}
