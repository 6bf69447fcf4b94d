/*
 * Snapshot of a finished job that takes the actual start as execution time and, for scheduled
 * jobs, the planned start as initial execution time.
 */
package de.lorvarel.names.datatypes;

import java.util.Date;

public class JobDone extends Job {

	private static final long serialVersionUID = 6748913420053402326L;

	private Date initExecutionTime;
	
	public JobDone(de.lorvarel.names.jobs.Job job) {
		super(job);
		
		if(job.isStarted()) {
			this.setExecutionTime(new java.util.Date(job.getStarted().getTimeInMillis()));
		}
		
		// Immediate jobs have no planned start, so the initial execution time stays null.
		if(!job.isImmediate())
			this.initExecutionTime = new java.util.Date(job.getStartTime().getTimeInMillis());
		else
			this.initExecutionTime = null;
	}
	
	public JobDone() {
		
	}

	@Override
    public Date getInitExecutionTime() {
        return initExecutionTime;
    }
    
    @Override
    public void setInitExecutionTime(Date initExecutionTime) {
        this.initExecutionTime = initExecutionTime;
    }
}
