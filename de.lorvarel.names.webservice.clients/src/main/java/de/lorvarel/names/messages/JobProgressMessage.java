/*
 * JAXB root-element message holding one snapshot of a job's progress: its id, its state, two int
 * counters and a failure text. Each value is read and written through its own getter and setter.
 */
package de.lorvarel.names.messages;

import de.lorvarel.names.webservice.clients.JobState;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JobProgressMessage {

    /**
     * Unset fields keep Java's defaults: 0 for the id and both counters, and null for the state
     * and the failure cause.
     */
    private long jobId;
    private JobState jobState;
    private int activity;
    private int progress;
    private String failureCause;


    public long getJobId() {
        return jobId;
    }


    public void setJobId(long jobId) {
        this.jobId = jobId;
    }


    public JobState getJobState() {
        return jobState;
    }


    public void setJobState(JobState jobState) {
        this.jobState = jobState;
    }


    public int getActivity() {
        return activity;
    }


    public void setActivity(int activity) {
        this.activity = activity;
    }


    public int getProgress() {
        return progress;
    }


    public void setProgress(int progress) {
        this.progress = progress;
    }


    public String getFailureCause() {
        return failureCause;
    }


    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

}
