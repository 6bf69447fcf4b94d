package de.lorvarel.names.jobs.event;

/**
 * 
 * Denotes an event regarding a failed job.
 */
public class JobFailedEvent extends JobEvent {

    /**
     * Stays null if setCause is never called.
     */
    private Exception e;

    public void setCause(Exception e) {
        this.e = e;
    }

    public Exception getCause() {
        return this.e;
    }
}
