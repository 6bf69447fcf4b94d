package de.lorvarel.names.scheduler.events;

import de.lorvarel.event.Event;

/**
 * This class represents a state change of the system:
 * the system is about to shutdown.
 *
 */
public class ShutdownEvent  extends Event
{
    private boolean graceful;

    /**
     * The flag is fixed at construction and is the only state this event carries.
     */
    public ShutdownEvent(boolean graceful)
    {
        this.graceful = graceful;
    }

    public boolean isGraceful()
    {
        return graceful;
    }
}
