/*
 * Turns a firmware image into JAXB fields (description, filename, hash and raw bytes) and
 * recreates the image on import. On export the data is read eagerly, and a hash failure is
 * reported as XMLExportException. On import, a firmware whose hash already exists is skipped.
 * Otherwise the image is created through the file image service, and its resulting hash is
 * compared with the exported one.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.InvalidHashException;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Container class for XML (un-)marshalling of {@link FirmwareImageEntity}s.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLFirmware {

    private String description;
    private String filename;
    /**
     * Serves both as the key for detecting duplicates on import and as the value the recreated
     * image must match.
     */
    private String hash;
    private byte[] data;

    public XMLFirmware(FirmwareImageEntity firmware) throws XMLExportException {
        if (firmware == null) {
            throw new IllegalArgumentException("Firmware must not be null");
        }
        this.description = firmware.getDescription();
        this.filename = firmware.getFilename();
        this.hash = firmware.getHash();
        try {
            // getData can fail with InvalidHashException; wrapping it keeps a single checked
            // exception type for export.
            this.data = firmware.getData();
        } catch (InvalidHashException e) {
            throw new XMLExportException(e);
        }
        XMLLogger.getInstance(this).info("Exported %s", firmware);
    }

    // private constructor used by JAXB
    private XMLFirmware() {
    }

    public void createFirmware(FileImageServiceIf fileImageService, XMLImportService xmlImportService)
            throws XMLImportException {
        if (fileImageService == null) {
            throw new IllegalArgumentException("FileImageService must not be null");
        }
        if (xmlImportService == null) {
            throw new IllegalArgumentException("XMLImportService must not be null");
        }

        XMLLogger logger = XMLLogger.getInstance(this);

        // skip if an entity with this hash exists
        if (xmlImportService.getFirmware(hash) != null) {
            logger.warn("Found existing firmware for hash: skipping import of '%s'", description);
            return;
        }

        FirmwareImageEntity createdFirmware = null;
        try {
            createdFirmware = fileImageService.createFirmwareImage(filename, description, data);
        } catch (Exception e) {
            throw new XMLImportException("Error during firmware creation", e);
        }

        // check if the hash after the import matches the original hash
        if (!createdFirmware.getHash().equals(hash)) {
            throw new XMLImportException(
                    "Hash differs after import: imported=" + hash + ", created=" + createdFirmware.getHash());
        }

        logger.info("Imported %s", createdFirmware);
    }

    @Override
    public String toString() {
        return String.format("XMLFirmware [description=%s, filename=%s, hash=%s]", description, filename, hash);
    }
}
