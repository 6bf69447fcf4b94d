/*
 * Each call to getContent builds a new ActiveJobsComposite, which loads the active jobs and
 * registers for progress refreshes; getTitle gives the fixed heading.
 */
package de.lorvarel.names.gui.jobs.active;

import de.lorvarel.names.gui.shellmanager.ContentProvider;

import org.eclipse.swt.widgets.Composite;

/**
 * Content provider for the ActiveJobs Composite.
 * 
 * 
 * @see ContentProvider
 */
public class ActiveJobsProvider extends ContentProvider {

	@Override
	public Composite getContent(Composite parent, int style) {
		return new ActiveJobsComposite(parent, style);
	}

	@Override
	public String getTitle() {
		return "Active Jobs";
	}
}
