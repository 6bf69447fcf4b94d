/*
 * Bundles changed jobs with the ids of removed jobs into one update message; both lists are kept
 * as passed, not copied.
 */
package de.lorvarel.names.datatypes;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public class JobListUpdate {

	@XmlElement
	private final List<Job> jobs;
	
	@XmlElement
	private final List<Long> removed;
	
	public JobListUpdate(List<Job> jobs, List<Long> removed) {
		this.jobs = jobs;
		this.removed = removed;
	}
}
