package de.lorvarel.names.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorvarel.names.jobs.entity.FileImage;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.FileAlreadyExistsException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Firmware images and music-on-hold files through the file image service.
 */
public class FileImageServiceTest {

	private static FileImageServiceIf fileImageService;

	@BeforeClass
	public static void setUp() throws Exception {
		fileImageService = TestServer.get().getBean(FileImageServiceIf.class);
		TestServer.login();
	}

	@Test
	public void firmwareImageIsStoredWithItsHashAndRemoved() throws Exception {
		byte[] data = "firmware image".getBytes("US-ASCII");
		FirmwareImageEntity created = fileImageService.saveFirmwareImage("fw.bin", "a firmware", data);

		FirmwareImageEntity stored = fileImageService.getFirmwareImageById(created.getId());
		assertArrayEquals(data, stored.getData());
		assertEquals(FileImage.generateHash(data), stored.getHash());
		assertEquals("a firmware", stored.getDescription());

		assertTrue(fileImageService.removeFirmwareImage(stored));
		assertNull(fileImageService.getFirmwareImageById(created.getId()));
	}

	@Test
	public void musicOnHoldAcceptsAudioOnlyAndUniqueKeys() throws Exception {
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		ByteArrayOutputStream wav = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[1600]), format, 800), AudioFileFormat.Type.WAVE, wav);

		MusicOnHoldEntity moh = fileImageService.createMusicOnHold("moh.wav", "silence", "MOH1", wav.toByteArray());
		assertEquals("MOH1", fileImageService.getMohImageById(moh.getId()).getMohName());

		try {
			fileImageService.createMusicOnHold("text.wav", "no audio", "MOH2", "no audio at all".getBytes("US-ASCII"));
			fail("non-audio file accepted");
		} catch (UnsupportedAudioFileException expected) {
		}
		try {
			fileImageService.createMusicOnHold("other.wav", "same key", "MOH1", wav.toByteArray());
			fail("key used twice");
		} catch (FileAlreadyExistsException expected) {
		}
	}
}
