/*
 * Checked exception carrying an optional message and an optional wrapped Exception cause.
 */
package de.lorvarel.names.jobs;

public class JobException extends Exception {

    private static final long serialVersionUID = 4602069937752579076L;

	public JobException() {
        super();
    }

    public JobException(String string) {
        super(string);
    }

    public JobException(String string, Exception e) {
        super(string, e);
    }

}
