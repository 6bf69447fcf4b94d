/*
 * Base for the job events. Its protected constructor rejects a null job, so getJob never returns
 * null.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Job;

import java.util.EventObject;

public class JobEvent extends EventObject {

	private final Job job;

	protected JobEvent(Object source, Job job) {
		super(source);
		if (job == null) {
			throw new IllegalArgumentException("Argument 'job' must not be null");
		}
		this.job = job;
	}

	public Job getJob() {
		return job;
	}

}
