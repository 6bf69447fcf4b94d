/*
 * Marks a job as outdated, copying all its data through the Job superclass constructor.
 */
package de.lorvarel.names.datatypes;

public class JobOutdated extends Job {
	
	private static final long serialVersionUID = 7251301905963796641L;

	public JobOutdated() {
        
    }
	
	public JobOutdated(de.lorvarel.names.jobs.Job job) {
        super(job);
    }

}
