/*
 * Abstract base for job events, carrying the affected target in a settable field.
 */
package de.lorvarel.names.jobs.event;

import de.lorvarel.event.Event;
import de.lorvarel.names.target.TargetIf;

/**
 * 
 * Denotes an event regarding a job.
 */
public abstract class JobEvent extends Event {

    /**
     * This field stays null until setTarget is called.
     */
    private TargetIf target;

    public void setTarget(TargetIf target) {
        this.target = target;
    }

    public TargetIf getTarget() {
        return target;
    }

}
