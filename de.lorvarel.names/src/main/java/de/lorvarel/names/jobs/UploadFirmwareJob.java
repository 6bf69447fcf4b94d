/*
 * Uploads a firmware image to the target gateway in one request. startRequest reads the image
 * bytes from the job entity and wraps them in a stream. It hands the stream and its length to the
 * gateway upload, whose return value becomes the request result. A hash error or an IOException
 * fails the job, and 0 is returned.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.InvalidHashException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UploadFirmwareJob extends Job {

	private static final Logger logger = LoggerFactory.getLogger(UploadFirmwareJob.class);

	public UploadFirmwareJob(FirmwareJobEntity firmwareJobEntity) {
		super(firmwareJobEntity);
	}

	@Override
	protected int startRequest() {
		isOnlineAfterExecution(false);

		int ret = 0;
		byte[] image;

		try {
			// getData can throw InvalidHashException, in which case the job fails before any byte
			// is sent.
			image = getFirmwareImage().getData();
		} catch (InvalidHashException e) {
			jobFailed(e);
			return ret;
		}

		InputStream inputStream = new ByteArrayInputStream(image);

		try {
			ret = getGateway().uploadFirmware(inputStream, image.length);
		} catch (IOException e) {
			logger.error("Error while uploading " + getFirmwareImage() + " to " + getTarget(), e);
			jobFailed(e);
		}

		return ret;
	}

	@Override
	protected void cleanUp() {
		logger.debug("Cleaning: {}", this);
	}

	protected void setFirmwareImage(FirmwareImageEntity firmwareImage, UserEntity user) {
		((FirmwareJobEntity) jobEntity).setFirmwareImage(firmwareImage, user);
	}

	public FirmwareImageEntity getFirmwareImage() {
		return ((FirmwareJobEntity) getJobEntity()).getFirmwareImage();
	}

	@Override
	protected long getTimeout() {
		// Five minutes in milliseconds, i.e. 300000.
		return 5 * 60 * 1000;
	}

}
