/*
 * Snapshot of a failed job that records the actual and planned start times like a finished job,
 * and adds the failure message as cause and a numeric result code.
 */
package de.lorvarel.names.datatypes;

import java.util.Date;

public class JobFailed extends Job {

	private static final long serialVersionUID = 5292021039715592207L;
	private Date initExecutionTime;
	/**
	 * The conversion constructor does not fill this, so it stays 0 until setResult is called.
	 */
	private int result;
	private String cause;
	
	public JobFailed() {
        
    }
	
	public JobFailed(de.lorvarel.names.jobs.Job job) {
        super(job);
        this.cause = job.getFailMessage();
        // A job that never started leaves the execution time unset; Calendar values become Date
        // through their millisecond instant.
        if(job.isStarted()) {
        	this.setExecutionTime(new java.util.Date(job.getStarted().getTimeInMillis()));
        }
        if(!job.isImmediate())
        	this.initExecutionTime = new java.util.Date(job.getStartTime().getTimeInMillis());
        else
        	this.initExecutionTime = null;
    }
 
    @Override
    public void setCause(String cause){
        this.cause = cause;
    }
    

    public void setResult(int result){
        this.result = result;
    }
    
    @Override
    public void setInitExecutionTime(Date initExecutionTime){
        this.initExecutionTime = initExecutionTime;
    }
    

    public int getResult(){
        return this.result;
    }
    
    @Override
    public Date getInitExecutionTime(){
        return this.initExecutionTime;
    }
    
    @Override
    public String getCause(){
        return this.cause;
    }
}
