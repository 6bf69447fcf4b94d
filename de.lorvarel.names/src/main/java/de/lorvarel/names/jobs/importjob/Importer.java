package de.lorvarel.names.jobs.importjob;

/**
 * Functional interface for the import process
 */
public interface Importer {

    /**
     * Imports the given byte array
     * 
     * @param parser
     *            the {@link Parser} responsible for the data
     * @param data
     *            to be parsed
     * @return result of the import
     * @throws ImportException
     *             if an error occurs
     */
    ImportResult importData(Parser parser, byte[] data) throws ImportException;

    /**
     * Supported job types
     */
    enum JobType {
        /**
         * INVALID_JOB is the first constant, so it has ordinal 0 and sorts before every real job
         * type.
         */
        INVALID_JOB,
        UPLOAD_FIRMWARE,
        DOWNLOAD_TRACE,
        DOWNLOAD_LOG,
        DOWNLOAD_CDR,
        RESET,
        SIGN_CERTIFICATES;
    }
}
