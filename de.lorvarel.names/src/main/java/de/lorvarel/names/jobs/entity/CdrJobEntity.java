package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * CDR download job entity. See {@link DownloadCdrJob}.
 * 
 * @domainObject
 * 
 */

@Entity
@DiscriminatorValue("CDR")
public class CdrJobEntity extends JobEntity {

	/**
	 * Same column name as the delete flag in CsrJobEntity, so both job kinds store this flag in
	 * DELETEDATA.
	 */
	@Column(name = "DELETEDATA")
	private boolean deleteAfterDownload;

	/**
	 * Creates a new CDR download job.
	 * 
	 * @param creatingUser
	 *            user creating the job
	 * @param targetDevice
	 *            device the CDRs are downloaded from
	 * @param startTime
	 *            start time of the job
	 * @param deleteAfterDownload
	 *            CDRs have to be deleted on the device after the download?
	 * @param interval
	 *            interval of the job: can be set or NONE for a one-time job
	 * @param encrypted
     *            job data has to be encrypted?
	 */
	public CdrJobEntity(UserEntity creatingUser, TargetEntity targetDevice, Calendar startTime, boolean deleteAfterDownload,
                        Interval interval, boolean encrypted, boolean isObsolete) {
		super(creatingUser, targetDevice, startTime, interval, encrypted, isObsolete);

		this.deleteAfterDownload = deleteAfterDownload;
	}

	/**
	 * For JPA.
	 */
	@SuppressWarnings("unused")
	private CdrJobEntity() {
		// JPA constructor
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CdrJobEntity getCopy() {
		// Only the OBSOLETE state carries over, as the isObsolete flag; any other job state of
		// this entity is not passed to the copy.
		return new CdrJobEntity(this.getCreatingUser(), this.getTarget(), this.getStartTime(),
				this.getDeleteAfterDownload(), this.getInterval(), this.isEncrypted(),
                this.getJobState() == JobState.OBSOLETE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public DownloadCdrJob getJob() {
		// Every call builds a new DownloadCdrJob around this entity, so callers get no shared job
		// instance.
		return new DownloadCdrJob(this);
	}

	/**
	 * Sets whether CDRs have to be deleted on the device after the download.
	 * 
	 * @param deleteAfterDownload
	 *            CDRs have to be deleted after the download?
	 * @param user
	 *            user changing the setting
	 */
	public void setDeleteAfterDownload(boolean deleteAfterDownload, UserEntity user) {
		// Setting the current value again returns here, so no change entry is logged for a no-op.
		if (this.deleteAfterDownload == deleteAfterDownload) {
			return;
		}
		// The change is logged only when the value really differs, and before the field is
		// updated.
		this.logChange(user, ChangedProperty.Change.DELETEAFTERDOWNLOAD);

		this.deleteAfterDownload = deleteAfterDownload;
	}

	/**
	 * Tells whether CDRs are deleted after download.
	 * 
	 * @return CDRs are deleted after download?
	 */
	public boolean getDeleteAfterDownload() {
		return this.deleteAfterDownload;
	}

}
