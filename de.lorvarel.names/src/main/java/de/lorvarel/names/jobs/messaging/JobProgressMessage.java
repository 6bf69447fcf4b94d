/*
 * XML-bindable snapshot of a job's progress, taken from a Job when the message is constructed. The
 * job's activity is stored as an integer code, and the failure cause is filled in only for failed
 * jobs.
 */
package de.lorvarel.names.jobs.messaging;

import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.Job.JobActivity;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JobProgressMessage {
	private long			jobId;
	private JobState		jobState;
	private int				activity;
	private int				progress;
	private String			failureCause;

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public JobProgressMessage() {}

	public JobProgressMessage(Job job) {
		setJobId(job.getId());
		setJobState(job.getJobState());
		setActivity(job.getActivity());
		setProgress(job.getProgress());

		// For every state other than FAILED, failureCause stays null.
		if(getJobState().equals(JobState.FAILED)) {
			setFailureCause(job.getFailMessage());
		}
	}

	public long getJobId() {
		return jobId;
	}
	
	public void setJobId(long jobId) {
		this.jobId= jobId;
	}

	public JobState getJobState() {
		return jobState;
	}

	public void setJobState(JobState jobState) {
		this.jobState= jobState;
	}

	public int getActivity() {
		return activity;
	}

	public void setActivity(int activity) {
		this.activity= activity;

	}

	/**
	 * Maps each activity to a fixed code from WAITING as 0 to UPDATING as 5, so DOWNLOADING
	 * becomes 3. Any other constant throws IllegalStateException, and the message cannot be built.
	 */
	private void setActivity(JobActivity activity) {
		switch(activity) {
			case WAITING:
				setActivity(0);
				break;
			case CONNECTING:
				setActivity(1);
				break;
			case WORKING:
				setActivity(2);
				break;
			case DOWNLOADING:
				setActivity(3);
				break;
			case UPLOADING:
				setActivity(4);
				break;
			case UPDATING:
				setActivity(5);
				break;
			default:
				throw new IllegalStateException(activity + " is not supported");
		}
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress= progress;
	}

	public String getFailureCause() {
		return failureCause;
	}

	public void setFailureCause(String failureCause) {
		this.failureCause= failureCause;
	}
}
