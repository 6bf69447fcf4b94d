/*
 * Pending job snapshot whose conversion constructor copies job data via Job and adds no fields of
 * its own.
 */
package de.lorvarel.names.datatypes;

import java.io.Serializable;

public class JobPending extends Job implements Serializable {
	
	private static final long serialVersionUID = 410298881776580323L;


	public JobPending() {
        
    }
	
	public JobPending(de.lorvarel.names.jobs.Job job) {
        super(job);
    }
}
