package de.lorvarel.names.xml.elements;

import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.entity.InvalidHashException;
import de.lorvarel.names.jobs.entity.MusicOnHoldEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access lets JAXB bind the private fields without getters or setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLMoH {

    private String mohKey;
    private String description;
    private String filename;
    private String hash;
    private byte[] data;

    /**
     * JAXB needs this no-argument constructor to unmarshal; the fields are then filled directly.
     */
    private XMLMoH() {
    }

    public XMLMoH(final MusicOnHoldEntity musicOnHold) throws XMLExportException {
        if (musicOnHold == null) {
            throw new IllegalArgumentException("MoH must not be null");
        }
        this.description = musicOnHold.getDescription();
        this.filename = musicOnHold.getFilename();
        this.hash = musicOnHold.getHash();
        this.mohKey = musicOnHold.getMohName();
        try {
            // Reading the data can fail the hash check, and that aborts the export.
            this.data = musicOnHold.getData();
        } catch (InvalidHashException e) {
            throw new XMLExportException(e);
        }

        // log
        final XMLLogger log = XMLLogger.getInstance(this);
        log.info("Exported %s", musicOnHold);
    }

    public void createMoH(final FileImageServiceIf fileImageService, final XMLImportService xmlImportService) throws XMLImportException {
        if (fileImageService == null) {
            throw new IllegalArgumentException("FileImageService must not be null");
        }
        if (xmlImportService == null) {
            throw new IllegalArgumentException("XMLImportService must not be null");
        }

        // check if a music on hold with that key already exists
        MusicOnHoldEntity moh = xmlImportService.getMusicOnHold(this.mohKey);
        if (moh != null) {
            // an existing music on hold with that key must have the same hash
            if (!moh.getHash().equals(this.hash)) {
                throw new XMLImportException("Music-on-Hold key '" + this.mohKey + "' is already in use by a differing Music-on-Hold");
            }
        }

        // log
        final XMLLogger log = XMLLogger.getInstance(this);

        // An existing entry with the same key and hash means this entry was imported before, so it
        // is skipped rather than created twice.
        if (moh != null) {
            // there is already a music on hold with that key and the same hash
            log.warn("Skipping import for Music-on-Hold with key '%s': found existing MoH with same hash and key", this.mohKey);
            return;
        }

        // no existing music on hold -> import
        try {
            moh = fileImageService.createMusicOnHold(this.filename, this.description, this.mohKey, this.data);
        } catch (final Exception e) {
            throw new XMLImportException("Error during music-on-hold creation", e);
        }
        if (moh == null) {
            throw new XMLImportException("Unknown error during Music-on-hold import: service returned null value");
        }

        // the created music on hold must have the imported hash
        if (!moh.getHash().equals(this.hash)) {
            throw new XMLImportException("Hash differs after import: import=" + this.hash + ", created=" + moh.getHash());
        }

        log.info("Imported %s", moh);
    }

    @Override
    public String toString() {
        // The data bytes are left out so that log lines stay short.
        return String.format("XMLMoH [mohKey=%s, description=%s, filename=%s, hash=%s]", this.mohKey, this.description, this.filename,
                this.hash);
    }
}
