/*
 * Builds a two-column, read-only view of one Target: label/value rows, optional CCU and chassis
 * serial rows, a scheduled-jobs row and a close button. Most values come through a TargetElement
 * wrapper; the serials and password come straight from the Target. When no CCU serial is known and
 * the target is ONLINE, a link opens the CcuSerialSetListener dialog, which also closes this shell
 * after a successful set. While the view is built, the constructor asks the job service for the
 * target's PENDING jobs, and a non-empty result becomes a link that opens the job scheduler
 * filtered by the target name.
 */
package de.lorvarel.names.gui.targets.detail;

import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.targets.targettable.TargetElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.Status;
import de.lorvarel.names.webservice.clients.Target;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetDetailComposite extends Composite {

	private static final Logger logger = LoggerFactory.getLogger(TargetDetailComposite.class);
	/**
	 * Job states passed to the job query; it holds only PENDING, so "scheduled jobs" here counts
	 * pending jobs.
	 */
	private static final Set<JobState> jobState = new HashSet<JobState>() {
		{
			add(JobState.PENDING);
		}
	};

	public TargetDetailComposite(Composite parent, int style, Target target) {
		super(parent, style);
		TargetElement targetElement = new TargetElement(target);

		setLayout(new GridLayout(2, false));
		ElementFactory.setGridLayoutMargin(this, 50, 30);
		ElementFactory.setGridLayoutSpacing(this, 30, -1);
		setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		ElementFactory.createLabelWithDescription(this, "Name", targetElement.getName(40));
		ElementFactory.createLabelWithDescription(this, "Address", targetElement.getAddress());
		ElementFactory.createLabelWithDescription(this, "Backplane ID", targetElement.getBackplane());
		// Three cases: a known serial is shown; no serial with status ONLINE gives a "click to
		// set" link; otherwise no CCU row is added at all.
		if (target.getCcuSerial() != null) {
			ElementFactory.createLabelWithDescription(this, "CCU Serial Number", target.getCcuSerial());
		} else if (Status.ONLINE.equals(target.getStatus())) {
			ElementFactory.createDescriptionLabel(this, "CCU Serial Number");
			Link link = new Link(this, 0);
			link.setText("<a href=\"" + target.getId() + "\">click to set</a>");
			link.addSelectionListener(new CcuSerialSetListener(getShell(), target));
		}
		if (target.getChassisSerial() != null) {
			ElementFactory.createLabelWithDescription(this, "Chassis Serial Number", target.getChassisSerial());
		}
		ElementFactory.createLabelWithDescription(this, "Login", targetElement.getLogin());
		ElementFactory.createLabelWithDescription(this, "Location", targetElement.getLocation());
		// Only the presence of a password is shown: null or empty gives NO, any other value gives
		// YES, and the value itself is not displayed.
		ElementFactory.createLabelWithDescription(this, "Password Protected",
				target.getPassword() != null && !target.getPassword().isEmpty() ? "YES" : "NO");
		ElementFactory.createLabelWithDescription(this, "SSL Context", targetElement.getSSLContext());
		ElementFactory.insertVerticalSpacer(this, 20);
		createScheduledJobsLine("Scheduled jobs", target);

		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createCloseButton(this);
	}

	/**
	 * Adds one two-cell row. If the request fails, an error box is shown and jobs stays null,
	 * which falls through to the same "No scheduled jobs found" text as an empty list.
	 */
	private void createScheduledJobsLine(String description, Target target) {
		List<Job> jobs = null;
		try {
			jobs = SoapHelper.getJobService().getJobsByTarget(target, jobState);
		} catch (SoapRequestException e) {
			DialogFactory.createErrorMessageBox("Error while requesting job list for target [" + target.getName()
					+ "]", e, logger);
		}
		if (jobs != null && !jobs.isEmpty()) {
			ElementFactory.createDescriptionLabel(this, description);

			// For example, three pending jobs give the link text "Found 3 scheduled jobs".
			final String text = "Found " + jobs.size() + " scheduled jobs";
			Link link = new Link(this, 0);
			link.setText("<a href=\"" + target.getId() + "\">" + text + "</a>");
			link.addSelectionListener(new ScheduledJobsForTargetListener(target));
		} else {
			ElementFactory.createLabelWithDescription(this, description, "No scheduled jobs found for this target");
		}
	}

	private class ScheduledJobsForTargetListener extends SelectionAdapter {

		private final Target target;

		public ScheduledJobsForTargetListener(Target target) {
			this.target = target;
		}

		@Override
		public void widgetSelected(SelectionEvent event) {
			// The scheduler is shown first, and only then is its filter set to this target's name.
			DialogFactory.showJobScheduler();
			DialogFactory.setFilterJobScheduler(target.getName(), true);
		}
	}
}
