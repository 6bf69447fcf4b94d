package de.lorvarel.names.jobs.event;

/**
 * 
 * This event is triggered if job is updated.
 */
public class JobUpdateEvent extends JobEvent{

}
