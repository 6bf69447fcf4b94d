/*
 * Lets the shell manager open the waiting-jobs view titled "Queued Jobs", building a new
 * WaitingJobs widget, and with it a new poller, on each getContent call.
 */
package de.lorvarel.names.gui.jobs.waiting;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

public class WaitingJobsProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new WaitingJobs(parent, style);
	}

	@Override
	public String getTitle() {
		return "Queued Jobs";
	}
}
