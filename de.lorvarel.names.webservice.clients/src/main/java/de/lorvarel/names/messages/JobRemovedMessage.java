package de.lorvarel.names.messages;

import de.lorvarel.names.webservice.clients.JobPending;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element; unmarshalling relies on the implicit no-arg constructor.
 */
@XmlRootElement
public class JobRemovedMessage {

	private JobPending job;

	
	public void setJob(JobPending job) {
		this.job = job;
	}

	
	public JobPending getJob() {
		return job;
	}


}
