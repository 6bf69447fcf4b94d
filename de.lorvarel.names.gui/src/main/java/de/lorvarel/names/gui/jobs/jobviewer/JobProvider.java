package de.lorvarel.names.gui.jobs.jobviewer;

import java.util.Map;

import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Virtual content and selection provider for {@link de.lorvarel.names.gui.jobs.jobviewer.JobModel JobModels}. Table
 * viewers using this content provider must use SWT#VIRTUAL.
 * 
 * The model must support being called concurrently.
 */
public class JobProvider implements ILazyContentProvider {
	private static final Logger LOGGER = LoggerFactory.getLogger(JobProvider.class);

	/** The model associated to this provider */
	private JobModel model;

	/** The table that this provider fills */
	private TableViewer viewer;

	@Override
	public void dispose() {
		viewer = null;
		model = null;
	}

	@Override
	public synchronized void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Only a TableViewer is accepted; any other viewer throws, even when the new input is
		// null.
		if (viewer instanceof TableViewer) {
			this.viewer = (TableViewer) viewer;
		} else {
			throw new IllegalArgumentException("Not a TableViewer: " + viewer);
		}

		if (!(newInput instanceof JobModel) && newInput != null) {
			throw new IllegalArgumentException("Not a JobModel: " + newInput);
		}

		// The previous model is unsubscribed so it stops reacting to events for a table it no
		// longer fills.
		if (model != null) {
			model.unsubscribe();
		}
		model = (JobModel) newInput;
		if (model != null) {
			model.setProvider(this);

			// force update, so we actually get the correct number of items:
			this.viewer.getTable().clearAll();
			this.viewer.setItemCount(model.getJobCount());
		}
	}

	@Override
	public void updateElement(int index) {
		// After dispose or a null input, row requests are dropped.
		if (model != null) {
			model.loadJob(index);
		}
	}

	/**
	 * Updates jobs after they have been successfully loaded. Called from model implementations.
	 * 
	 * @param loaded
	 *            the loaded jobs by their table index
	 */
	synchronized void jobsLoaded(Map<Integer, JobElement> loaded) {
		if (viewer != null && model != null) {
			for (Map.Entry<Integer, JobElement> entry : loaded.entrySet()) {
				LOGGER.debug("Updating entry {} in the table with job {}", entry.getKey(), entry.getValue());
				updateJob(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Updates the job at the index. Called from model implementations.
	 * 
	 * @param index
	 *            the table index
	 * @param job
	 *            the job to show
	 */
	synchronized void updateJob(int index, JobElement job) {
		if (job == null || viewer == null || model == null) {
			return;
		}

		// The model may call this from the loader thread, so the table change is posted to the
		// display thread.
		final TableViewer target = viewer;
		target.getTable().getDisplay().asyncExec(() -> {
			// a row that a later removal has already taken from the table is skipped
			if (target.getTable().isDisposed() || index >= target.getTable().getItemCount()) {
				return;
			}
			target.replace(job, index);
			// The element is also stored on the TableItem under "names_job" so it can be read back
			// from the item.
			target.getTable().getItem(index).setData("names_job", job);
		});
	}

	/**
	 * Inserts the job at the given index. Called from model implementations.
	 * 
	 * @param index
	 *            the table index
	 * @param job
	 *            the job to insert
	 */
	synchronized void insertJob(int index, JobElement job) {
		if (job == null || viewer == null || model == null) {
			return;
		}

		LOGGER.debug("Inserting {} at index {}...", job, index);
		final TableViewer target = viewer;
		target.getTable().getDisplay().asyncExec(() -> {
			if (target.getTable().isDisposed()) {
				return;
			}
			target.insert(job, index);
			target.getTable().getItem(index).setData("names_job", job);
			target.refresh();
		});
	}

	/**
	 * Remove the given job from the table. Called from model implementations.
	 * 
	 * @param job
	 *            the job to remove
	 */
	synchronized void removeJob(JobElement job) {
		if (job == null || viewer == null || model == null) {
			return;
		}

		LOGGER.debug("Removing {} (ID: {})...", job, job.getId());
		// the whole table is refreshed, as the index of the removed job is not known here
		final TableViewer target = viewer;
		// the row count of this moment, as the insertions posted after this task add their rows
		final int count = model.getJobCount();
		target.getTable().getDisplay().asyncExec(() -> {
			if (target.getTable().isDisposed()) {
				return;
			}
			target.setItemCount(count);
			target.refresh();
		});
	}
}
