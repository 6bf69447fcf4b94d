/*
 * Supplies the job edit form to the shell manager. The job is refreshed once, at construction, and
 * that copy feeds both the composite and the shell id.
 */
package de.lorvarel.names.gui.jobs.edit;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.Job;

import org.eclipse.swt.widgets.Composite;

/**
 * Content Provider for job modification
 * 
 */
public class JobEditProvider extends ContentProvider {
	private final Job job;

	public JobEditProvider(Job job) {
		this.job = GuiHelper.refreshJob(job);
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		return new JobEditComposite(parent, style, job);
	}

	@Override
	public String getTitle() {
		return "Edit Job";
	}

	@Override
	public String getShellId() {
		// Appending the job id gives the edit forms of different jobs distinct shell ids.
		return super.getShellId() + job.getId();
	}
}
