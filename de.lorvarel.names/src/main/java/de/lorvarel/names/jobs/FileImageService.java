package de.lorvarel.names.jobs;

import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.util.List;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service for firmware images and music-on-hold files.
 */
@Component
public class FileImageService implements FileImageServiceIf {

	private static final Logger logger = LoggerFactory.getLogger(FileImageService.class);

	@Autowired
	private FirmwareImageDao firmwareImageDao;
	@Autowired
	private MohDao mohDao;
	@Autowired
	private JobServiceIf jobService;

	@Override
	public List<FirmwareImageEntity> getFirmwareImages() {
		return firmwareImageDao.find();
	}

	@Override
	public FirmwareImageEntity getFirmwareImageById(long id) {
		return firmwareImageDao.find(id);
	}

	@Override
	@Transactional
	public FirmwareImageEntity createFirmwareImage(String name, String description, byte[] file) {
		FirmwareImageEntity firmwareImage = new FirmwareImageEntity(name, description, file);
		firmwareImageDao.persist(firmwareImage);
		firmwareImageDao.flush();
		logger.debug("Created {}", firmwareImage);
		return firmwareImage;
	}

	/**
	 * Stores an uploaded firmware image; the second argument is kept as its description.
	 */
	@Override
	@Transactional
	public FirmwareImageEntity saveFirmwareImage(String filename, String path, byte[] file) {
		return createFirmwareImage(filename, path, file);
	}

	@Override
	@Transactional
	public void setFirmwareDescription(FirmwareImageEntity firmwareImage, String description) {
		FirmwareImageEntity entity = firmwareImageDao.find(firmwareImage.getId());
		entity.setDescription(description);
		firmwareImageDao.merge(entity);
	}

	/**
	 * Removes the image together with the jobs using it, unless one of them is waiting or active.
	 * 
	 * @return false if the image is still in use
	 */
	@Override
	@Transactional
	public boolean removeFirmwareImage(FirmwareImageEntity firmwareImage) {
		FirmwareImageEntity entity = firmwareImageDao.find(firmwareImage.getId());
		if (entity == null) {
			logger.debug("No firmware image found for {}", firmwareImage);
			return false;
		}
		if (!jobService.removeJobs(entity)) {
			return false;
		}
		firmwareImageDao.delete(entity);
		logger.debug("Removed {}", entity);
		return true;
	}

	@Override
	public List<MusicOnHoldEntity> getMohImages() {
		return mohDao.find();
	}

	@Override
	public MusicOnHoldEntity getMohImageById(long id) {
		return mohDao.find(id);
	}

	/**
	 * Stores a music-on-hold file under a key after checking that it is an audio file.
	 * 
	 * @param name
	 *            file name
	 * @param description
	 *            description
	 * @param fileName
	 *            key (MoH name) the file is stored under
	 * @param file
	 *            audio data
	 * @throws UnsupportedAudioFileException
	 *             if the data is no supported audio file
	 * @throws FileAlreadyExistsException
	 *             if the key is already in use
	 */
	@Override
	@Transactional
	public MusicOnHoldEntity createMusicOnHold(String name, String description, String fileName, byte[] file)
			throws UnsupportedAudioFileException, IOException {
		AudioFileFormat format = AudioSystem.getAudioFileFormat(new ByteArrayInputStream(file));
		logger.debug("Music on hold {} has format {}", name, format);
		if (mohDao.findByKey(fileName) != null) {
			throw new FileAlreadyExistsException("Music-on-hold key '" + fileName + "' is already in use");
		}
		MusicOnHoldEntity musicOnHold = new MusicOnHoldEntity(name, description, fileName, file);
		mohDao.persist(musicOnHold);
		mohDao.flush();
		return musicOnHold;
	}

	@Override
	@Transactional
	public void setMohDescription(MusicOnHoldEntity musicOnHold, String description) {
		MusicOnHoldEntity entity = mohDao.find(musicOnHold.getId());
		entity.setDescription(description);
		mohDao.merge(entity);
	}

	@Override
	@Transactional
	public void removeMusicOnHold(MusicOnHoldEntity musicOnHold) {
		mohDao.delete(mohDao.find(musicOnHold.getId()));
	}
}
