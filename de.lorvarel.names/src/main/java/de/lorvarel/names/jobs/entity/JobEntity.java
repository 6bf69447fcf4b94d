package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.jobs.property.JobProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Base entity of all jobs. The subclasses are stored in one table and told apart by the JOBTYPE
 * discriminator (FIRMWARE, LOG, CERTIFICATE, CDR, RESET, TRACE).
 * 
 * @domainObject
 */
@Entity
@Table(name = "JOB")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "JOBTYPE")
@NamedQueries({
		@NamedQuery(name = "JobEntity.jobcount", query = "SELECT COUNT(j) FROM JobEntity j WHERE j.jobState IN :jobStates AND j.interval IN :jobIntervals AND TYPE(j) IN :jobTypes"),
		@NamedQuery(name = "JobEntity.jobcountExact", query = "SELECT COUNT(j) FROM JobEntity j LEFT JOIN j.target t WHERE t.deviceEntity.name = :targetFilter AND j.jobState IN :jobStates AND j.interval IN :jobIntervals AND TYPE(j) IN :jobTypes"),
		@NamedQuery(name = "JobEntity.jobcountLike", query = "SELECT COUNT(j) FROM JobEntity j LEFT JOIN j.target t WHERE t.deviceEntity.name LIKE CONCAT('%', CONCAT(:targetFilter, '%')) AND j.jobState IN :jobStates AND j.interval IN :jobIntervals AND TYPE(j) IN :jobTypes") })
@SuppressWarnings("serial")
public abstract class JobEntity implements Serializable {

	/**
	 * States of a job. CALLHOME_TEMPLATE jobs never run themselves; copies of them do.
	 */
	public enum JobState {
		CALLHOME_TEMPLATE, OBSOLETE, PENDING, WAITING, ACTIVE, DONE, FAILED, DELETED
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID")
	private Long id;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "CREATED")
	private Calendar created;

	@ManyToOne
	@JoinColumn(name = "CREATINGUSER_ID")
	private UserEntity creatingUser;

	/**
	 * Planned start; null for an immediate job.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STARTTIME")
	private Calendar startTime;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STARTED")
	private Calendar started;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "FINISHED")
	private Calendar finished;

	@Enumerated(EnumType.STRING)
	@Column(name = "JOBSTATE")
	private JobState jobState;

	@Enumerated(EnumType.STRING)
	@Column(name = "JOBINTERVAL")
	private Interval interval;

	@ManyToOne
	@JoinColumn(name = "TARGET_ID")
	private TargetEntity target;

	@Column(name = "ENCRYPTED")
	private boolean encrypted;

	@Lob
	@Column(name = "FAILMESSAGE")
	private String failMessage;

	@OneToMany(mappedBy = "job", cascade = CascadeType.ALL, orphanRemoval = true, fetch = FetchType.EAGER)
	private List<JobProperty> properties = new ArrayList<>();

	@Enumerated(EnumType.STRING)
	@Column(name = "CALLHOMEEVENT")
	private CallHomeTrigger.CallHomeEvent callHomeEvent;

	/**
	 * For JPA.
	 */
	protected JobEntity() {
	}

	/**
	 * @param creatingUser
	 *            user creating the job
	 * @param target
	 *            target the job runs on
	 * @param startTime
	 *            planned start, null for an immediate job
	 * @param interval
	 *            repetition interval
	 * @param encrypted
	 *            job data has to be encrypted?
	 * @param obsolete
	 *            the job starts in state OBSOLETE instead of PENDING
	 */
	protected JobEntity(UserEntity creatingUser, TargetEntity target, Calendar startTime, Interval interval,
			boolean encrypted, boolean obsolete) {
		if (interval == null) {
			throw new IllegalArgumentException("Interval must not be null");
		}
		this.creatingUser = creatingUser;
		this.target = target;
		this.startTime = startTime;
		this.interval = interval;
		this.encrypted = encrypted;
		this.created = Calendar.getInstance();
		this.jobState = obsolete ? JobState.OBSOLETE : JobState.PENDING;
	}

	/**
	 * @return a new, unsaved job entity with the same settings
	 */
	public abstract JobEntity getCopy();

	/**
	 * @return a new runnable job for this entity
	 */
	public abstract Job getJob();

	/**
	 * Records a change made by a user.
	 */
	protected void logChange(UserEntity user, ChangedProperty.Change change) {
		properties.add(new ChangedProperty(this, user, change));
	}

	public Long getId() {
		return id;
	}

	public Calendar getCreated() {
		return created;
	}

	public UserEntity getCreatingUser() {
		return creatingUser;
	}

	public Calendar getStartTime() {
		return startTime;
	}

	public void setStartTime(Calendar startTime, UserEntity user) {
		logChange(user, ChangedProperty.Change.STARTTIME);
		this.startTime = startTime;
	}

	public Interval getInterval() {
		return interval;
	}

	public void setJobInterval(Interval interval, UserEntity user) {
		if (interval == null) {
			throw new IllegalArgumentException("Interval must not be null");
		}
		logChange(user, ChangedProperty.Change.INTERVAL);
		this.interval = interval;
	}

	public TargetEntity getTarget() {
		return target;
	}

	public void setTarget(TargetEntity target, UserEntity user) {
		logChange(user, ChangedProperty.Change.TARGET);
		this.target = target;
	}

	/**
	 * Removes the target, e.g. when the target is deleted.
	 */
	public void clearTarget() {
		this.target = null;
	}

	public boolean isEncrypted() {
		return encrypted;
	}

	public void setEncrypted(boolean encrypted, UserEntity user) {
		logChange(user, ChangedProperty.Change.ENCRYPTED);
		this.encrypted = encrypted;
	}

	public JobState getJobState() {
		return jobState;
	}

	public boolean isStarted() {
		return started != null;
	}

	/**
	 * @return true if the job ended (DONE or FAILED)
	 */
	public boolean isFinished() {
		return jobState == JobState.DONE || jobState == JobState.FAILED;
	}

	public Calendar getStarted() {
		return started;
	}

	public void setStarted(Calendar started) {
		this.started = started;
	}

	public Calendar getFinished() {
		return finished;
	}

	public void setActive() {
		jobState = JobState.ACTIVE;
	}

	public void setWaiting() {
		jobState = JobState.WAITING;
	}

	public void setObsolete() {
		jobState = JobState.OBSOLETE;
	}

	public void setTemplate() {
		jobState = JobState.CALLHOME_TEMPLATE;
	}

	/**
	 * Puts the job back to PENDING and clears the results of its last run.
	 */
	public void reactivate(UserEntity user) {
		logChange(user, ChangedProperty.Change.REACTIVATED);
		jobState = JobState.PENDING;
		started = null;
		finished = null;
		failMessage = null;
	}

	/**
	 * Ends the job: DONE if jobDone, else FAILED; the finish time is now.
	 */
	public void setFinalState(boolean jobDone) {
		jobState = jobDone ? JobState.DONE : JobState.FAILED;
		finished = Calendar.getInstance();
	}

	public String getFailMessage() {
		return failMessage;
	}

	public void setFailMessage(String failMessage) {
		this.failMessage = failMessage;
	}

	public List<JobProperty> getProperties() {
		return properties;
	}

	/**
	 * @return time of the latest recorded change, or of the creation if there is none
	 */
	public long getLastChangeInMillis() {
		long last = created != null ? created.getTimeInMillis() : 0;
		for (JobProperty property : properties) {
			if (property instanceof ChangedProperty) {
				last = Math.max(last, ((ChangedProperty) property).getChangeTime().getTimeInMillis());
			}
		}
		return last;
	}

	public CallHomeTrigger.CallHomeEvent getCallHomeEvent() {
		return callHomeEvent;
	}

	public void setCallHomeEvent(CallHomeTrigger.CallHomeEvent callHomeEvent) {
		this.callHomeEvent = callHomeEvent;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [id=" + id + ", state=" + jobState + ", interval=" + interval + "]";
	}
}
