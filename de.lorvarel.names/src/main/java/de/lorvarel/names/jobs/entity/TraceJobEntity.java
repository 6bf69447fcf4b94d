/*
 * Persists a job entity stored under the discriminator "TRACE" that adds one flag: whether data on
 * the target is deleted after download. getJob wraps the entity in a new DownloadTraceJob, and
 * getCopy builds a new entity from the current getters. The setter logs a change against the given
 * user only when the value really changes.
 */
package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

/**
 * 
 * The entity object for Download Trace Jobs
 *
 */
@Entity
@DiscriminatorValue("TRACE")
public class TraceJobEntity extends JobEntity {
	
static final long serialVersionUID = 1751439830755109307L;


	/**
	 * Whether the data on the target is deleted after the download.
	 */
	@Column(name="DELETEDATA")
	private boolean deleteAfterDownload = false;
	
	
	public TraceJobEntity(	final UserEntity creatingUser, final TargetEntity target, 
                            final Calendar startTime,final boolean deleteAfterDownload,
                            final Interval interval, final boolean encrypted, final boolean obselete){
    	
		super(creatingUser, target, startTime, interval, encrypted, obselete);
		
    	this.deleteAfterDownload = deleteAfterDownload;
	}
	
	@SuppressWarnings("unused")
	private TraceJobEntity(){ }
	
	@Override
	public TraceJobEntity getCopy() {
		// The obsolete argument is derived from the current state. It is true only when
		// getJobState() is OBSOLETE, and false for any other state.
		return new TraceJobEntity(getCreatingUser(), getTarget(), getStartTime(), 
								this.getDeleteAfterDownload(), getInterval(),
								this.isEncrypted(), this.getJobState()==JobState.OBSOLETE);
	}
	
	@Override
	public DownloadTraceJob getJob() {
		return new DownloadTraceJob(this);
	}

    public void setDeleteAfterDownload(final boolean deleteAfterDownload, final UserEntity user) {
    	// Returning early means nothing is logged when the value is unchanged. For example,
    	// setting true when the flag is already true leaves both the flag and the change log
    	// untouched.
    	if (this.deleteAfterDownload == deleteAfterDownload) return;
        // The change is logged under DELETEAFTERDOWNLOAD before the field takes its new value.
        logChange(user, ChangedProperty.Change.DELETEAFTERDOWNLOAD);
        this.deleteAfterDownload = deleteAfterDownload;
    }

    public boolean getDeleteAfterDownload(){
    	return this.deleteAfterDownload;
    }
}
