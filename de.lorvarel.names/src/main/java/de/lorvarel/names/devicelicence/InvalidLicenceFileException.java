package de.lorvarel.names.devicelicence;

/**
 * A Exception thrown if a Device Licence File is invalid.
 *
 */
public class InvalidLicenceFileException extends Exception {
    
    /**
     * Thrown out of addLicenceRequest, so the request gets no response.
     */
    public InvalidLicenceFileException(String message) {
        super(message);
    }
}
