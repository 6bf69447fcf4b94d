package de.lorvarel.names.jobs.callhome;

import de.lorvarel.device.alarms.ASRBelowThreshold;
import de.lorvarel.device.alarms.Alarm;
import de.lorvarel.device.alarms.AlarmStateType;
import de.lorvarel.device.alarms.CPUUsage;
import de.lorvarel.device.alarms.CallDataStorageFull;
import de.lorvarel.device.alarms.CallSetupTime;
import de.lorvarel.device.alarms.InvalidFWLicense;
import de.lorvarel.device.alarms.Layer1Active;
import de.lorvarel.device.alarms.Layer1Inactive;
import de.lorvarel.device.alarms.Layer2Active;
import de.lorvarel.device.alarms.Layer2Inactive;
import de.lorvarel.device.alarms.LogStorageFull;
import de.lorvarel.device.alarms.MemoryUsage;
import de.lorvarel.device.alarms.SystemHasDefaultTime;
import de.lorvarel.device.alarms.SystemModeType;
import de.lorvarel.device.alarms.SystemStarted;
import de.lorvarel.device.alarms.TLSCertificateInvalidInOneWeek;
import de.lorvarel.device.alarms.TLSOwnChainInvalid;
import de.lorvarel.device.alarms.TLSUnlicensed;
import de.lorvarel.device.alarms.TraceError;
import de.lorvarel.device.alarms.TraceFatal;
import de.lorvarel.device.alarms.TraceStorageFull;
import de.lorvarel.device.alarms.TraceWarning;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobIf;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.target.TargetDao;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Call-home jobs: a job template (state CALLHOME_TEMPLATE) is linked to its target by a
 * {@link CallHomeTrigger}. When the device reports an alarm that maps to the trigger's event, a copy
 * of the template is handed out to be run.
 */
@Component
public class CallHomeJobService implements CallHomeJobServiceIf {

	private static final Logger logger = LoggerFactory.getLogger(CallHomeJobService.class);

	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private TargetDao targetDao;

	/**
	 * Turns the job into a template for the event, saves it and adds the trigger to its target.
	 */
	@Override
	@Transactional
	public Job createCallHomeJob(final CallHomeTrigger.CallHomeEvent deviceEvent, final Job job, final boolean runOnce) {
		job.setTemplate();
		job.getJobEntity().setCallHomeEvent(deviceEvent);
		if (job.getId() == null) {
			jobService.saveNewJob(job);
		} else {
			jobService.saveJob(job);
		}

		TargetEntity targetEntity = targetService.getTargetEntity(job.getTarget());
		CallHomeTrigger trigger = new CallHomeTrigger(deviceEvent, jobService.getJobEntity(job));
		trigger.setRunOnce(runOnce);
		targetEntity.addCallHomeTrigger(trigger);
		targetDao.merge(targetEntity);
		logger.debug("Created call home job {} for {} on {}", job, deviceEvent, targetEntity);
		return job;
	}

	@Override
	@Transactional
	public void updateCallHomeTriggerEvent(TargetIf target, JobIf job, CallHomeTrigger.CallHomeEvent triggerEvent) {
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		CallHomeTrigger trigger = targetEntity.getCallHomeTrigger(job.getId());
		if (trigger == null) {
			logger.debug("No call home trigger found for {} on {}", job, target);
			return;
		}
		JobEntity jobEntity = trigger.getJob();
		jobEntity.setCallHomeEvent(triggerEvent);
		if (job instanceof Job) {
			((Job) job).getJobEntity().setCallHomeEvent(triggerEvent);
		}
		CallHomeTrigger newTrigger = new CallHomeTrigger(triggerEvent, jobEntity);
		newTrigger.setRunOnce(trigger.getRunOnce());
		targetEntity.removeCallHomeTrigger(trigger);
		targetEntity.addCallHomeTrigger(newTrigger);
		targetDao.merge(targetEntity);
	}

	/**
	 * @return new jobs, copies of the templates of the device's target triggered by the alarm; a
	 *         template that runs once is removed
	 */
	@Override
	@Transactional
	public List<Job> getCallHomeJobs(Device device, Alarm alarm) {
		List<Job> result = new ArrayList<>();
		CallHomeTrigger.CallHomeEvent event = getCallHomeEvent(alarm);
		if (event == CallHomeTrigger.CallHomeEvent.UNKNOWN) {
			logger.debug("No call home event for {}", alarm);
			return result;
		}
		TargetEntity targetEntity = targetService.getTargetEntityByDevice(device);
		if (targetEntity == null) {
			logger.debug("No target for {}", device);
			return result;
		}
		return getCallHomeJobs(targetEntity, event);
	}

	@Override
	@Transactional
	public List<Job> getCallHomeJobs(TargetIf target, CallHomeTrigger.CallHomeEvent event) {
		return getCallHomeJobs(targetService.getTargetEntity(target), event);
	}

	/** copies of the target's templates triggered by the event; a template that runs once is removed */
	private List<Job> getCallHomeJobs(TargetEntity targetEntity, CallHomeTrigger.CallHomeEvent event) {
		List<Job> result = new ArrayList<>();
		for (CallHomeTrigger trigger : targetEntity.getCallHomeTriggers(event)) {
			Job template = jobService.getJob(trigger.getJob());
			result.add(trigger.getJob().getCopy().getJob());
			logger.debug("{} triggered {}", event, template);
			if (trigger.getRunOnce()) {
				removeCallHomeJobUnrestricted(template);
			}
		}
		return result;
	}

	@Override
	public List<Job> getCallHomeJobs() {
		return jobService.getJobsByState(JobEntity.JobState.CALLHOME_TEMPLATE);
	}

	/**
	 * Removes a call-home template and its trigger.
	 * 
	 * @throws IllegalArgumentException
	 *             if the job is no call-home template
	 */
	@Override
	@Transactional
	public void removeCallHomeJob(Job job) {
		if (!job.isCallHomeTemplate()) {
			throw new IllegalArgumentException(job + " is not a call home template");
		}
		removeCallHomeJobUnrestricted(job);
	}

	/**
	 * Removes the job and, if it has one, its trigger.
	 */
	@Override
	@Transactional
	public void removeCallHomeJobUnrestricted(Job job) {
		if (job.getTarget() != null) {
			TargetEntity targetEntity = targetService.getTargetEntity(job.getTarget());
			CallHomeTrigger trigger = targetEntity.getCallHomeTrigger(job.getId());
			if (trigger != null) {
				targetEntity.removeCallHomeTrigger(trigger);
				targetDao.merge(targetEntity);
				targetDao.flush();
			}
		}
		jobService.removeJob(job);
	}

	/**
	 * Maps a device alarm to its call-home event; UNKNOWN if none fits.
	 */
	static CallHomeTrigger.CallHomeEvent getCallHomeEvent(Alarm alarm) {
		if (alarm instanceof SystemStarted) {
			return ((SystemStarted) alarm).getMode() == SystemModeType.DEFAULT ? CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_DEFAULT
					: CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_NORMAL;
		} else if (alarm instanceof TraceWarning) {
			return CallHomeTrigger.CallHomeEvent.WARNING_OCCURED;
		} else if (alarm instanceof TraceError) {
			return CallHomeTrigger.CallHomeEvent.ERROR_OCCURRED;
		} else if (alarm instanceof TraceFatal) {
			return CallHomeTrigger.CallHomeEvent.FATAL_OCCURRED;
		} else if (alarm instanceof LogStorageFull) {
			return CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
		} else if (alarm instanceof TraceStorageFull) {
			return CallHomeTrigger.CallHomeEvent.TRACE_FULL;
		} else if (alarm instanceof CallDataStorageFull) {
			return CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
		} else if (alarm instanceof ASRBelowThreshold) {
			switch (((ASRBelowThreshold) alarm).getContext()) {
			case ISDN_NETWORK:
				return CallHomeTrigger.CallHomeEvent.LOW_ISDN_ASR;
			case SIP_NETWORK:
				return CallHomeTrigger.CallHomeEvent.LOW_SIP_ASR;
			default:
				return CallHomeTrigger.CallHomeEvent.LOW_ASR;
			}
		} else if (alarm instanceof Layer1Active) {
			return CallHomeTrigger.CallHomeEvent.LAYER_1_ACTIVE;
		} else if (alarm instanceof Layer1Inactive) {
			return CallHomeTrigger.CallHomeEvent.LAYER_1_INACTIVE;
		} else if (alarm instanceof Layer2Active) {
			return CallHomeTrigger.CallHomeEvent.LAYER_2_ACTIVE;
		} else if (alarm instanceof Layer2Inactive) {
			return CallHomeTrigger.CallHomeEvent.LAYER_2_INACTIVE;
		} else if (alarm instanceof CPUUsage && ((CPUUsage) alarm).getCondition() == AlarmStateType.ALARM) {
			return CallHomeTrigger.CallHomeEvent.CPU_USAGE_THRESHOLD;
		} else if (alarm instanceof MemoryUsage && ((MemoryUsage) alarm).getCondition() == AlarmStateType.ALARM) {
			return CallHomeTrigger.CallHomeEvent.FREE_RAM_THRESHOLD;
		} else if (alarm instanceof CallSetupTime && ((CallSetupTime) alarm).getCondition() == AlarmStateType.ALARM) {
			return CallHomeTrigger.CallHomeEvent.CALL_SETUP_TIME_THRESHOLD_ALERT;
		} else if (alarm instanceof InvalidFWLicense) {
			return CallHomeTrigger.CallHomeEvent.INVALID_FW_LICENCE;
		} else if (alarm instanceof TLSUnlicensed) {
			return CallHomeTrigger.CallHomeEvent.INVALID_TLS_LICENCE;
		} else if (alarm instanceof TLSCertificateInvalidInOneWeek) {
			return CallHomeTrigger.CallHomeEvent.TLS_CERTIFICATE_INVALID_IN_ONE_WEEK;
		} else if (alarm instanceof TLSOwnChainInvalid) {
			return CallHomeTrigger.CallHomeEvent.TLS_OWN_CHAIN_INVALID;
		} else if (alarm instanceof SystemHasDefaultTime) {
			return CallHomeTrigger.CallHomeEvent.TLS_HAS_DEFAULT_TIME;
		}
		return CallHomeTrigger.CallHomeEvent.UNKNOWN;
	}
}
