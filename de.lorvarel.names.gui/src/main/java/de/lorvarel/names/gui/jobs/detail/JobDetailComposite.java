/*
 * Builds a read-only, two-column detail view of one job, reading every value through a JobElement
 * that wraps the given Job. Rows are added to the grid in the order they should appear, with
 * vertical spacers between groups. Which rows appear depends on the job type and on whether the
 * job has finished or failed. The target row resolves the target by id and shows a link, an error
 * text or a deleted marker. A close button ends the view.
 */
package de.lorvarel.names.gui.jobs.detail;

import de.lorvarel.names.gui.ElementFactory;
import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.Target;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite for displaying job details
 * 
 * 
 */
public class JobDetailComposite extends Composite {

	// constructors -----------------------------------------------------------
	public JobDetailComposite(Composite parent, int style, Job job) {
		super(parent, style);
		GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 30;
		this.setLayout(layout);
		ElementFactory.setGridLayoutMargin(this, 50, 20);
		this.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// widgets

		JobElement jobElement = new JobElement(job);
		ElementFactory.createLabelWithDescription(this, "Job Type", jobElement.getJobType().toString());
		createTargetLine(jobElement);
		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createLabelWithDescription(this, "Created", jobElement.getCreated()); 
		ElementFactory.createLabelWithDescription(this, "Planned", jobElement.getExecutionTime());
		// The start time is shown only once the job has finished, whether it succeeded or failed.
		if (jobElement.isDone() || jobElement.isFailed()) {
			ElementFactory.createLabelWithDescription(this, "Started", jobElement.getStartedTime());	
		}
		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createLabelWithDescription(this, "Interval", jobElement.getInterval().toString());
		ElementFactory.createLabelWithDescription(this, "Use TLS", jobElement.getUseTls() ? "Yes" : "No");
		// Each job type needs a case here, because any other value throws IllegalArgumentException
		// and the view is not built. CERTIFICATE jobs add no extra row.
		switch (jobElement.getJobType()) {
		case CDR:
		case LOG:
		case TRACE:
			// The shown answer is the inverse of the delete flag: deleteData true displays "No".
			ElementFactory.createLabelWithDescription(this, "Leave copy on gateway", jobElement.getDeleteData() ? "No" : "Yes");
			break;
		case FIRMWARE:
			ElementFactory.createLabelWithDescription(this, "Firmware", jobElement.getFileDescription());
			break;
		case CERTIFICATE:
			break;
		case RESET:
			ElementFactory.createLabelWithDescription(this, "Delayed reset", jobElement.getDelayedReset() ? "Yes" : "No");
			break;
		default:
			throw new IllegalArgumentException("Unkown JobType");
		}
		if (jobElement.isFailed()) {
			// The failure message is wrapped at 50 using the platform line separator, and trimmed
			// so no trailing break is left.
			ElementFactory.createLabelWithDescription(this, "Error Message", Helper.wordWrap(jobElement.getFailMessage(), System.lineSeparator(), 50).trim());
		}

		ElementFactory.insertVerticalSpacer(this);
		ElementFactory.createCloseButton(this);
	}

	private void createTargetLine(JobElement jobElement) {
		ElementFactory.createDescriptionLabel(this, "Target");
		// A target id of zero or below is shown as deleted without any lookup.
		if (jobElement.getTargetId() > 0) {
			Target target = GuiHelper.getTarget(jobElement.getTargetId());
			// A null result from the lookup is reported as a failed request rather than as a
			// deleted target.
			if (target != null) {
				GuiHelper.createTargetDetailLink(this, target, target.getName());
			} else {
				ElementFactory.createLabel(this, "Error on requesting target");
			}
		} else {
			ElementFactory.createLabel(this, "[deleted]");
		}
	}
}
