/*
 * Supplies the job detail view to the shell manager. The job is refreshed once, at construction,
 * and that refreshed copy feeds both the composite and the shell id.
 */
package de.lorvarel.names.gui.jobs.detail;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Job;

import org.eclipse.swt.widgets.Composite;

/**
 * Content Provider for job details
 * 
 * 
 */
public class JobDetailProvider extends ContentProvider {
	private final Job job;

	public JobDetailProvider(Job job) {
		this.job = GuiHelper.refreshJob(job);
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new JobDetailComposite(parent, style, job);
	}

	@Override
	public String getTitle() {
		return "Job Details";
	}

	@Override
	public String getShellId() {
		// Appending the job id gives the details of different jobs distinct shell ids.
		return super.getShellId() + job.getId();
	}
}
