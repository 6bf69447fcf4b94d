package de.lorvarel.names.jobs.messaging;

import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.jobs.Job;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Sent when a job is updated; carries the job as a JobPending.
 */
@XmlRootElement
public class JobUpdatedMessage {
	private JobPending	job;

	/**
	 * JAXB needs a no-argument constructor.
	 */
	public JobUpdatedMessage() {}

	public JobUpdatedMessage(Job job) {
		this.job= new JobPending(job);
	}

	public void setJob(JobPending job) {
		this.job= job;
	}

	public JobPending getJob() {
		return job;
	}
}
