/*
 * Event carrying a Job, matched by EventManager on this exact class.
 */
package de.lorvarel.names.eventmanager;

import de.lorvarel.names.webservice.clients.Job;

public class JobCreatedEvent extends JobEvent {

	public JobCreatedEvent(Object source, Job job) {
		super(source, job);
	}

}
