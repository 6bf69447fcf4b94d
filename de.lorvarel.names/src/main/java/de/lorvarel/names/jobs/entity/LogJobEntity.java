package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Stored in the job hierarchy under discriminator LOG, so this value must stay unique among the
 * job entity subclasses.
 */
@Entity
@DiscriminatorValue("LOG")
public class LogJobEntity extends JobEntity {
	static final long serialVersionUID = -386127809858326134L;
	
	@Column(name = "DELETEDATA")
	private boolean deleteAfterDownload;

	/**
	 * This constructor is needed for the ORM
	 */
	private LogJobEntity() {
		// "Default" constructor for ORM
	}

	public LogJobEntity(UserEntity creatingUser, TargetEntity target, Calendar startTime, boolean deleteAfterDownload, Interval interval, boolean encrypted, boolean obsolete) {
		super(creatingUser, target, startTime, interval, encrypted, obsolete);
		this.deleteAfterDownload = deleteAfterDownload;
	}
	
	/**
	 * Method that copies all relevant parameters of this job to a new one.
	 * 
	 * @return The newly created job which is a copy of this job entity.
	 */
	@Override
	public LogJobEntity getCopy() {
		// Only whether the job state is OBSOLETE is passed on; any other job state is not handed
		// to the new job.
		return new LogJobEntity(getCreatingUser(), getTarget(), getStartTime(), getDeleteAfterDownload(), getInterval(), isEncrypted(), getJobState() == JobState.OBSOLETE);
	}

	/**
	 * Method that returns the runnable job representing this log job.
	 * 
	 * @return The job that has to be run in order to get the log file this job represents.
	 */
	@Override
	public DownloadLogJob getJob() {
		return new DownloadLogJob(this);
	}
	
	public void setDeleteAfterDownload(boolean deleteAfterDownload, UserEntity changingUser) {
		// Only an actual change is logged, and the log entry is written before the field takes the
		// new value.
		if(this.deleteAfterDownload != deleteAfterDownload) {
			logChange(changingUser, ChangedProperty.Change.DELETEAFTERDOWNLOAD);
			this.deleteAfterDownload = deleteAfterDownload;
		}
	}
	
	public boolean getDeleteAfterDownload() {
		return deleteAfterDownload;
	}
}
