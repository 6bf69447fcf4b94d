package de.lorvarel.names.gui.jobs.jobviewer;

import de.lorvarel.names.gui.GuiHelper;
import de.lorvarel.names.gui.jobs.JobInterval;
import de.lorvarel.names.gui.jobs.JobStatus;
import de.lorvarel.names.gui.jobs.JobType;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;

import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper for a {@link Job} in the Job Table views.
 */
public class JobElement {
	private static final Logger logger = LoggerFactory.getLogger(JobElement.class);

	/** The contained {@link Job} object */
	private Job job;

	/** The index of this job in the {@link JobModel} */
	private int index;

	/**
	 * Initially construct a Job definition using a {@link Job}
	 * 
	 * @param job
	 *            The Job to wrap
	 */
	public JobElement(Job job) {
		// Null is rejected here so that the accessors below can dereference job without checks.
		if (job == null) {
			throw new IllegalArgumentException("Argument 'job' must not be null");
		}

		this.job = job;
	}

	/**
	 * @return the wrapped job object
	 */
	public Job getJob() {
		return job;
	}

	public void setJob(Job job) {
		this.job = job;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @return The ID of the job
	 */
	public long getId() {
		return job.getId();
	}

	/**
	 * @return true, if the corresponding job failed
	 */
	public boolean isFailed() {
		return JobState.FAILED.equals(job.getJobState());
	}

	/**
	 * @return true, if the job completed successfully
	 */
	public boolean isDone() {
		return JobState.DONE.equals(job.getJobState());
	}

	/**
	 * @return whether the job is obsolete
	 */
	public boolean isObsolete() {
		return JobState.OBSOLETE.equals(job.getJobState());
	}

	/**
	 * Get a human-readable description of the job, including job type, target and time.
	 * 
	 * @return the description
	 */
	public String getJobDescription() {
		return getJobType() + " on " + getTarget() + " at " + getExecutionTime();
	}

	/**
	 * @return the job type
	 */
	public JobType getJobType() {
		return JobType.fromServiceInteger(job.getJobType());
	}

	/**
	 * @return the job's interval
	 */
	public JobInterval getInterval() {
		return JobInterval.fromServiceInteger(job.getInterval());
	}

	/**
	 * Convenience method for {@link #isDone()} or {@link #isFailed()}.
	 * 
	 * @return the job's state
	 */
	public String getState() {
		// Any state other than DONE or FAILED, including pending and obsolete, reads as "Unknown".
		return isDone() ? "Done" : (isFailed() ? "Failed" : "Unknown");
	}

	/**
	 * @return a status description string
	 */
	public String getStatus() {
		String result = "Unknown";

		// Only a JobPending carries a status; every other job reports "Unknown".
		if (job instanceof JobPending) {
			JobStatus status = JobStatus.fromServiceInteger(((JobPending) job).getStatus());
			result = status.toString();
		}

		return result;
	}

	/**
	 * Get the job's target.
	 * 
	 * @return the target, or a [deleted] hint
	 */
	public String getTarget() {
		String result = "[deleted]";

		// A target id of 0 or below, or a missing target name, is shown as "[deleted]".
		if (job.getTargetId() > 0) {
			String targetName = job.getTargetName();
			if (targetName != null) {
				result = targetName;
			}
		}

		return result;
	}

	/**
	 * @return the ID of the target
	 */
	public long getTargetId() {
		return job.getTargetId();
	}

	/**
	 * Get the job's progress.
	 * 
	 * @return the progress, or -1 if not available
	 */
	public int getProgress() {
		// -1 means the job is not a JobPending and so has no progress value.
		int result = -1;

		if (job instanceof JobPending) {
			result = ((JobPending) job).getProgress();
		}

		return result;
	}

	/**
	 * Get an error message
	 * 
	 * @return The error message, or a hint if no message is available
	 */
	public String getFailMessage() {
		// Callers must check isFailed first. A null or empty cause is replaced by a hint text.
		if (!isFailed()) {
			throw new IllegalStateException("Job has no error message: not failed");
		}

		String result = job.getCause();
		if (result == null || result.isEmpty()) {
			result = "No error message available";
		}

		return result;
	}

	/**
	 * Get the file description
	 * 
	 * @return The file description
	 */
	public String getFileDescription() {
		return job.getFileDescription();
	}

	/**
	 * A flag to indicate, that existing data is to be deleted prior to executing an import job.
	 * 
	 * @return true, if existing data is to be deleted
	 */
	public boolean getDeleteData() {
		return job.getDeleteOldData() != 0;
	}

	/**
	 * A flag to indicate a delayed reset for the job.
	 * 
	 * @return true, if the reset type is delayed
	 */
	public boolean getDelayedReset() {
		// Reset type 0 means delayed; any other value counts as not delayed.
		return job.getResetType() == 0;
	}

	/**
	 * Whether the job is allowed to trigger resets.
	 * 
	 * @return true, if resets are allowed
	 */
	public boolean getAllowReset() {
		return job.getAllowReset() != 0;
	}

	/**
	 * @return whether the job uses the secure (TLS) mode
	 */
	public boolean getUseTls() {
		// Only secure mode 1 counts as TLS; 0 and every other value do not.
		return job.getSecureMode() == 1;
	}

	/**
	 * @return the execution time in milliseconds from the unix timestamp epoch. If no execution time is set, creation
	 *         time is returned.
	 */
	public long getExecutionTimeMillis() {
		XMLGregorianCalendar executionCal = job.getExecutionTime();
		XMLGregorianCalendar creationCal = job.getCreationTime();

		// Falls back to creation time, then to the current time, so a job with neither date still
		// sorts, but its value changes on every call.
		long millis = System.currentTimeMillis();
		if (executionCal == null) {
			if (creationCal != null) {
				millis = creationCal.toGregorianCalendar().getTimeInMillis();
			}
		} else {
			millis = executionCal.toGregorianCalendar().getTimeInMillis();
		}

		return millis;
	}

	/**
	 * Get the job's creation time.
	 * 
	 * @return the creation time as a human-readable String, or "immediate" if not available
	 */
	public String getCreated() {
		return convertDate(job.getCreationTime());
	}

	/**
	 * Get the job's execution time.
	 * 
	 * @return the execution time as a human-readable String
	 */
	public String getExecutionTime() {
		return GuiHelper.getTimestamp(getExecutionTimeMillis());
	}

	/**
	 * Get the job's finish time.
	 * 
	 * @return always "not supported by service"
	 */
	public String getFinishedTime() {
		return "not supported by service";
	}

	/**
	 * Get the job's start time.
	 * 
	 * @return the start time as a human-readable String, or "immediate" if not available
	 */
	public String getStartedTime() {
		// Only done or failed jobs have a start time. Otherwise the helper is asked to throw, and
		// null is returned only if it does not.
		if (isDone() || isFailed()) {
			return convertDate(job.getInitExecutionTime());
		}

		Helper.throwRuntimeException("Job is neither done nor failed", JobElement.logger);
		return null;
	}

	/**
	 * Convert the given date to a human-readable string. If the given date is null, returns "immediate".
	 * 
	 * @param calendar null or a calendar
	 * @return The date converted to a human-readable String if not null, else "immediate"
	 */
	private String convertDate(XMLGregorianCalendar calendar) {
		String result = "immediate";
		if (calendar != null) {
			Date date = calendar.toGregorianCalendar().getTime();
			result = GuiHelper.getTimestamp(date);
		}
		return result;
	}

	/**
	 * Hash and equality use only the job ID, so an element wrapping a refreshed Job equals the old
	 * one. JobModel relies on this for list removal and its binary search.
	 */
	@Override
	public int hashCode() {
		return Long.hashCode(job.getId());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}

		JobElement other = (JobElement) obj;

		if (other.job.getId() == this.job.getId()) {
			return true;
		} else {
			return false;
		}
	}

}
