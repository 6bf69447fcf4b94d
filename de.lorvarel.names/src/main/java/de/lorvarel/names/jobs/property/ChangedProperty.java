package de.lorvarel.names.jobs.property;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.JobEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Records which user changed which setting of a job, and when.
 */
@Entity
@DiscriminatorValue("CHANGED")
@SuppressWarnings("serial")
public class ChangedProperty extends JobProperty {

	/**
	 * The job settings whose changes are recorded.
	 */
	public enum Change {
		STARTTIME, TARGET, INTERVAL, ENCRYPTED, REACTIVATED, FIRMWAREIMAGE, DELETEAFTERDOWNLOAD, CERTIFICATEAUTHORITY, DELAYEDRESET
	}

	@ManyToOne
	@JoinColumn(name = "USER_ID")
	private UserEntity user;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CHANGETIME")
	private Calendar changeTime;

	@Enumerated(EnumType.STRING)
	@Column(name = "CHANGETYPE")
	private Change change;

	/**
	 * For JPA.
	 */
	protected ChangedProperty() {
	}

	public ChangedProperty(JobEntity job, UserEntity user, Change change) {
		super(job);
		this.user = user;
		this.change = change;
		this.changeTime = Calendar.getInstance();
	}

	public Calendar getChangeTime() {
		return changeTime;
	}
}
