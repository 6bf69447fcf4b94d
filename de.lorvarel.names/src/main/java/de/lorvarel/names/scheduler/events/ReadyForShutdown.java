package de.lorvarel.names.scheduler.events;

import de.lorvarel.event.Event;

/**
 * This class simply represents a state change of the system:
 * the system is ready for shutdown.
 *
 */
public class ReadyForShutdown extends Event {
}
