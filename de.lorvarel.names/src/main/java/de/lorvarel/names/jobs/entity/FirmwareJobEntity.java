/*
 * Persists a job that uploads one firmware image to a target, stored in the shared job table under
 * the FIRMWARE discriminator value. The image is a lazily loaded many-to-one reference, and both
 * the constructor and the setter reject it as null. getCopy builds a new entity from the current
 * state, and getJob wraps this entity in an UploadFirmwareJob.
 */
package de.lorvarel.names.jobs.entity;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.Calendar;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity()
@DiscriminatorValue("FIRMWARE")
@SuppressWarnings("serial")
public class FirmwareJobEntity extends JobEntity {

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FIRMWARE")
	private FirmwareImageEntity firmwareImage;

	
	public FirmwareJobEntity(UserEntity creatingUser, TargetEntity target,
			Calendar startTime, FirmwareImageEntity firmwareImage, Interval interval,
			boolean isEncrypted, boolean obsolete) {
		// The superclass fields are assigned first, so the null check on the image runs only after
		// the shared job state is set.
		super(creatingUser, target, startTime, interval, isEncrypted, obsolete);

		if (firmwareImage == null) {
			throw new IllegalArgumentException("FirmwareImage must not be null");
		}
		this.firmwareImage = firmwareImage;
	}
	
	/**
	 * Constructor for JPA.
	 */
	private FirmwareJobEntity() {}
	
	@Override
	public FirmwareJobEntity getCopy() {
		return new FirmwareJobEntity(
				getCreatingUser(), 
				getTarget(),
				getStartTime(),
				getFirmwareImage(), 
				getInterval(),
				isEncrypted(),
				getJobState() == JobState.OBSOLETE
				);
	}
	
	@Override
	public UploadFirmwareJob getJob() {
		return new UploadFirmwareJob(this);
	}
	
	public void setFirmwareImage(FirmwareImageEntity firmwareImage, UserEntity user) {
		if (firmwareImage == null) {
			throw new IllegalArgumentException("FirmwareImage must not be null");
		}
		if (this.firmwareImage.getId() == firmwareImage.getId()) {
			return; // no change
		}

		// The change is recorded under the given user before the new image replaces the old one.
		logChange(user, ChangedProperty.Change.FIRMWAREIMAGE);
		this.firmwareImage = firmwareImage;
	}

	public FirmwareImageEntity getFirmwareImage() {
		return firmwareImage;
	}

}
