/*
 * Declares how jobs tied to call-home events are created, updated, looked up and removed. Lookups
 * can go by device and alarm, by target and event, or take no filter at all.
 */
package de.lorvarel.names.jobs.callhome;

import de.lorvarel.device.alarms.Alarm;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobIf;
import de.lorvarel.names.target.TargetIf;

import java.util.List;

/**
 * Service contract for jobs driven by call-home events; the event values come from
 * CallHomeTrigger.CallHomeEvent.
 */
public interface CallHomeJobServiceIf {

	/**
	 * Takes the triggering event, a job and a runOnce flag, and returns a Job.
	 */
	public Job createCallHomeJob(final CallHomeTrigger.CallHomeEvent deviceEvent, final Job job, final boolean runOnce);

	public void updateCallHomeTriggerEvent(TargetIf target, JobIf job, CallHomeTrigger.CallHomeEvent triggerEvent);
	
	public List<Job> getCallHomeJobs(Device device, Alarm alarm);

	public List<Job> getCallHomeJobs(TargetIf target, CallHomeTrigger.CallHomeEvent event);

	/**
	 * Overload without filter arguments.
	 */
	public List<Job> getCallHomeJobs();

	public void removeCallHomeJob(Job job);

	/**
	 * Takes the same Job argument as removeCallHomeJob.
	 */
	public void removeCallHomeJobUnrestricted(Job job);
}
