/*
 * Checked exception for import failures, optionally prefixed with a line number.
 */
package de.lorvarel.names.jobs.importjob;

public class ImportException extends Exception {

    private static final long serialVersionUID = 1L;

    public ImportException(Throwable e) {
        super(e);
    }

    public ImportException(String message) {
        super(message);
    }

    public ImportException(String message, int line) {
        super(line > 0 ? "Error at line " + line + ": " + message : message);
    }

}
