package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * Stored under discriminator RESET; this value must differ from those of the other job subclasses.
 */
@Entity
@DiscriminatorValue("RESET")
public class ResetJobEntity extends JobEntity {
	static final long serialVersionUID = -8245030332477640923L;

	@Column(name = "DELAYEDRESET")
	private boolean delayedReset;
	
	private ResetJobEntity() {
		// Default constructor for the ORM
	}
	
	public ResetJobEntity(UserEntity creatingUser, TargetEntity target, Calendar startTime, boolean delayedReset, Interval interval, boolean encrypted, boolean obsolete) {
		super(creatingUser, target, startTime, interval, encrypted, obsolete);
		this.delayedReset = delayedReset;
	}

	/**
	 * Method that copies all relevant parameters of this job to a new one.
	 * 
	 * @return The newly created job which is a copy of this job entity.
	 */
	@Override
	public ResetJobEntity getCopy() {
		// Only whether the job state is OBSOLETE is passed on; the delayed-reset flag is carried
		// over with the other parameters.
		return new ResetJobEntity(getCreatingUser(), getTarget(), getStartTime(), getDelayedReset(), getInterval(), isEncrypted(), getJobState() == JobState.OBSOLETE);
	}

	/**
	 * Method that returns the runnable job representing this reset job.
	 * 
	 * @return The job that has to be run in order to reset the system this job represents.
	 */
	@Override
	public ResetSystemJob getJob() {
		return new ResetSystemJob(this);
	}
	
	public void setDelayedReset(boolean delayedReset, UserEntity changingUser) {
		// Unchanged values are neither logged nor written; the change is logged before the field
		// is updated.
		if(this.delayedReset != delayedReset) {
			logChange(changingUser, ChangedProperty.Change.DELAYEDRESET);
			this.delayedReset = delayedReset;
		}
	}
	
	public boolean getDelayedReset() {
		return delayedReset;
	}
}
