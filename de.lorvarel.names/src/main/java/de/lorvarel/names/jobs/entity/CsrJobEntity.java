package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;

/**
 * Certificate signing job entity. See {@link SignCsrJob}.
 * 
 * @domainObject
 * 
 */

@Entity
@DiscriminatorValue("CERTIFICATE")
public class CsrJobEntity extends JobEntity {

	/**
	 * Same column name as the delete flag in CdrJobEntity, so both job kinds store this flag in
	 * DELETEDATA.
	 */
	@Column(name = "DELETEDATA")
	private boolean deleteAfterDownload;

	@JoinColumn(name = "CA")
	private CertificateAuthority certificateAuthority;

	/**
	 * Creates a new certificate signing job.
	 * 
	 * @param creatingUser
	 *            user creating the job
	 * @param targetDevice
	 *            device from which to get the CSRs
	 * @param startTime
	 *            start time of the job
	 * @param certificateAuthority
	 *            CA signing the CSRs
	 * @param deleteAfterDownload
	 *            CSRs have to be deleted on the device after signing?
	 * @param interval
	 *            interval of the job: can be set or NONE for a one-time job
	 * @param encrypted
     *            job data has to be encrypted?
	 */
	public CsrJobEntity(UserEntity creatingUser, TargetEntity targetDevice, Calendar startTime,
			CertificateAuthority certificateAuthority, boolean deleteAfterDownload, Interval interval,
			boolean encrypted, boolean isObsolete) {
		// The superclass constructor runs before the CA check, so a null CA still fails, but only
		// after the base fields are set.
		super(creatingUser, targetDevice, startTime, interval, encrypted, isObsolete);

		// A CSR job without a CA cannot sign anything, so null is rejected here and in the setter.
		if (certificateAuthority == null) {
			throw new IllegalArgumentException("CertifcateAuthority must not be null");
		}

		this.certificateAuthority = certificateAuthority;
		this.deleteAfterDownload = deleteAfterDownload;
	}

	/**
	 * For JPA.
	 */
	@SuppressWarnings("unused")
	private CsrJobEntity() {
		// JPA constructor
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public CsrJobEntity getCopy() {
		// The copy refers to the same CA object as this job; only the OBSOLETE state carries over
		// as a flag.
		return new CsrJobEntity(this.getCreatingUser(), this.getTarget(), this.getStartTime(),
				this.getCertificateAuthority(), this.getDeleteAfterDownload(), this.getInterval(),
				this.isEncrypted(), this.getJobState() == JobState.OBSOLETE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public SignCsrJob getJob() {
		return new SignCsrJob(this);
	}

	/**
	 * Sets whether or not the job data(i.e. CSRs) should be deleted on the
	 * target device after signing.
	 * 
	 * @param deleteAfterDownload
	 *            signed CSRs are deleted on target?
	 * @param user
	 *            user making the change
	 */
	public void setDeleteAfterDownload(boolean deleteAfterDownload, UserEntity user) {
		// Setting the current value again returns here, so no change entry is logged for a no-op.
		if (this.deleteAfterDownload == deleteAfterDownload) {
			return;
		}
		this.logChange(user, ChangedProperty.Change.DELETEAFTERDOWNLOAD);

		this.deleteAfterDownload = deleteAfterDownload;
	}

	/**
	 * Tells whether the job data can be deleted or not.
	 * 
	 * @return data can be deleted?
	 */
	public boolean getDeleteAfterDownload() {
		return deleteAfterDownload;
	}

	/**
	 * Returns the CA that is used to sign the CSRs.
	 * 
	 * @return CA
	 */
	public CertificateAuthority getCertificateAuthority() {
		return this.certificateAuthority;
	}

	/**
	 * Sets the CA that is used to sign the CSRs.
	 * 
	 * @param certificateAuthority
	 *            CA
	 * @param user
	 *            user making the change
	 */
	public void setCertificateAuthority(CertificateAuthority certificateAuthority, UserEntity user) {
		// Null is rejected before the id comparison, which keeps the non-null rule from the
		// constructor.
		if (certificateAuthority == null) {
			throw new IllegalArgumentException("CertificationAuthority must not be null");
		}
		// Two CAs with the same id count as the same CA: nothing is logged and the reference is
		// kept.
		if (this.certificateAuthority.getId() == certificateAuthority.getId()) {
			return;
		}
		// The change is logged before the new CA is assigned.
		this.logChange(user, ChangedProperty.Change.CERTIFICATEAUTHORITY);

		this.certificateAuthority = certificateAuthority;
	}
}
