package de.lorvarel.names.jobs;

/**
 * Job listener
 */
public interface JobChangeListener {

	/**
	 * This event occurs when a Job is created
	 *
	 * @param job
	 *            The job
	 */
	public void jobCreated(Job job);

	/**
	 * This event occurs when a Job is removed
	 *
	 * @param job
	 *            The job
	 */
	public void jobRemoved(Job job);

	/**
	 * This event occurs when a Job is reactivated
	 *
	 * @param job
	 *            The job
	 */
	public void jobReactivated(Job job);
}
