package de.lorvarel.names.jobs.event;

/**
 * 
 * This event is triggered if a Job is done.
 */
public class JobDoneEvent extends JobEvent {
}
