/*
 * Supplies the shell manager with a job viewer limited to a fixed set of job states, identified by
 * an id and shown under a title. The constructor checks and stores its arguments, getContent
 * builds a new JobViewer on each call, and getShellId appends the id so that providers with
 * different ids get different shell ids.
 */
package de.lorvarel.names.gui.jobs.jobviewer;

import de.lorvarel.names.gui.shellmanager.ContentProvider;
import de.lorvarel.names.webservice.clients.JobState;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.swt.widgets.Composite;

public class JobViewerProvider extends ContentProvider {
	public final static String JOB_VIEWER_SCHEDULED = "scheduled";
	public final static String JOB_VIEWER_PROCESSED = "processed";
	public final static String JOB_VIEWER_OBSOLETE = "obsolete";

	private final String id;
	private final String title;
	private final Set<JobState> jobStates;

	public JobViewerProvider(String id, String title, JobState... jobStates) {
		super();
		if (id == null) {
			throw new IllegalArgumentException("Argument 'id' must not be null");
		} 
		if (title == null) {
			throw new IllegalArgumentException("Argument 'title' must not be null");
		}
		if ((jobStates == null) || (jobStates.length == 0)) {
			throw new IllegalArgumentException("Argument 'jobStates' must not be null nor empty");
		}
		this.id = id;
		this.title = title;
		// Duplicate states collapse in the set, so passing WAITING twice yields a one-element set.
		this.jobStates = new HashSet<JobState>(Arrays.asList(jobStates));
	}

	@Override
	public Composite getContent(Composite parent, int style) {
		// The parent and id are passed on, but the style argument is not used here.
		return new JobViewer(id, parent, 450, jobStates);
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getShellId() {
		return super.getShellId() + id;
	}
}
