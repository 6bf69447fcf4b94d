/*
 * Declares the operations for firmware images and music-on-hold entries: listing, lookup by id,
 * creation from raw file bytes, description changes and removal.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;

import java.io.IOException;
import java.util.List;

import javax.sound.sampled.UnsupportedAudioFileException;

public interface FileImageServiceIf {

    public List<FirmwareImageEntity> getFirmwareImages();
    
    public FirmwareImageEntity getFirmwareImageById(long id);
    
    public FirmwareImageEntity createFirmwareImage(String name, String description, byte[] file);
    
    public void setFirmwareDescription(FirmwareImageEntity firmwareImage, String description);
    
    /**
     * Returns a boolean result, unlike removeMusicOnHold, which reports nothing.
     */
    public boolean removeFirmwareImage(FirmwareImageEntity firmwareImage);
    
    public List<MusicOnHoldEntity> getMohImages();
    
    public MusicOnHoldEntity getMohImageById(long id);
    
    /**
     * Callers must handle the declared audio-format and I/O exceptions, which can be raised when
     * the given bytes cannot be read as audio.
     */
    public MusicOnHoldEntity createMusicOnHold(String name, String description, String fileName, byte[] file) throws UnsupportedAudioFileException, IOException;
        
    public void setMohDescription(MusicOnHoldEntity musicOnHold, String description);
    
    public void removeMusicOnHold(MusicOnHoldEntity musicOnHold);
    
    public FirmwareImageEntity saveFirmwareImage(String filename, String path, byte[] file);
}
