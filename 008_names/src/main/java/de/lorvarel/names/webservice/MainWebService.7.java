package de.lorvarel.names.webservice;

import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private final static Logger LOGGER = org.slf4j.LoggerFactory.getLogger(MainWebService.class);
	
	@Autowired
	private TargetServiceIf targetService;
	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private CallHomeJobServiceIf callHomeJobService;

	@Override
	public JobCallHome selectJobCallHomeById(User user, long jobId) {
		Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return null;
		}
		return new JobCallHome(job);
	}

	@Override
	public boolean insertJobCallHomeObject(User user, JobCallHome jobCallHome) {
		TargetIf target = targetService.getTargetById(jobCallHome.getTarget_id());
		if (target == null) {
			LOGGER.debug("No target found for ID: {}", jobCallHome.getTarget_id());
			return false;
		}
		
		CallHomeTrigger.CallHomeEvent callHomeEvent = jobCallHome.getCallHomeEvent();
		if (callHomeEvent == null) {
			// map the numeric trigger event to a call home event
			switch (jobCallHome.getTriggerEvent()) {
				case 1:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
					break;
				case 8:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.TRACE_FULL;
					break;
				case 7:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
					break;
				case 10:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_NORMAL;
					break;
				case 12:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.TLS_HAS_DEFAULT_TIME;
					break;
				case 13:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.FREE_RAM_THRESHOLD;
					break;
				case 14:
					callHomeEvent = CallHomeTrigger.CallHomeEvent.DHCP_APP_NMS;
					break;
				default:
					LOGGER.debug("Unkown call home event: {}", jobCallHome.getTriggerEvent());
					return false;
			}
		}
		
		JobCallHome result = null;
		try {
			result = createCallHomeTrigger(user, jobCallHome, callHomeEvent, false);
		} catch (Exception e) {
			LOGGER.debug("Exception in createCallHomeTrigger", e);
			return false;
		}
		
		return result != null;
	}

	@Override
	public boolean updateJobCallHomeObject(User user, JobCallHome jobCallHome) {
		TargetIf target;
		Job callHomeJob = jobService.getJob(jobCallHome.getId());
		if (callHomeJob == null) {
			LOGGER.info("No call home job found for ID: {}", jobCallHome.getId());
			return false;
		}

		CallHomeTrigger.CallHomeEvent newCallHomeEvent = jobCallHome.getCallHomeEvent();
		if (newCallHomeEvent == null) {
			// map the numeric trigger event to a call home event
			switch (jobCallHome.getTriggerEvent()) {
				case 1:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.CALLDATA_FULL;
					break;
				case 8:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.TRACE_FULL;
					break;
				case 7:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL;
					break;
				case 10:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.SYSTEMBOOT_NORMAL;
					break;
				case 12:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.TLS_HAS_DEFAULT_TIME;
					break;
				case 13:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.FREE_RAM_THRESHOLD;
					break;
				case 14:
					newCallHomeEvent = CallHomeTrigger.CallHomeEvent.DHCP_APP_NMS;
					break;
				default:
					LOGGER.debug("Unkown call home event: {}", jobCallHome.getTriggerEvent());
					return false;
			}
		}

		target = targetService.getTargetById(jobCallHome.getTarget_id());
		if (target == null) {
			LOGGER.info("No target found for ID: {}", jobCallHome.getTarget_id());
			return false;
		}

		if (target.getCallHomeTriggers().contains(newCallHomeEvent)) {
			LOGGER.debug("{} has already a call home job for event {}", target, newCallHomeEvent);
		}

		boolean deleteOldData = jobCallHome.getDelete_Old_Data() != 0;
		boolean delayedReset = jobCallHome.getResetType() == 0;
		boolean useTls = jobCallHome.getSecureMode() == 1;

		LOGGER.debug("type={}, targetId={}", jobCallHome.getJobTypeEnum(), jobCallHome.getTarget_id());
		switch (jobCallHome.getJobTypeEnum()) {
		case DOWNLOAD_TRACE:
			if (!(callHomeJob instanceof DownloadTraceJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				insertJobCallHomeObject(user, jobCallHome);
				return true;
			}
			jobService.setDeleteAfterDownload((DownloadTraceJob) callHomeJob, deleteOldData);
			break;
		case DOWNLOAD_LOG:
			if (!(callHomeJob instanceof DownloadLogJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				insertJobCallHomeObject(user, jobCallHome);
				return true;
			}
			jobService.setDeleteAfterDownload((DownloadLogJob) callHomeJob, deleteOldData);
			break;
		case RESET_SYSTEM:
			if (!(callHomeJob instanceof ResetSystemJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				insertJobCallHomeObject(user, jobCallHome);
				return true;
			}
			jobService.setDelayedReset((ResetSystemJob) callHomeJob, delayedReset);
			break;
		case DOWNLOAD_CDR:
			if (!(callHomeJob instanceof DownloadCdrJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				insertJobCallHomeObject(user, jobCallHome);
				return true;
			}
			jobService.setDeleteAfterDownload((DownloadCdrJob) callHomeJob, deleteOldData);
			break;
		case UPLOAD_FIRMWARE:
			LOGGER.info("UploadFirmware is not a valid call home job");
			return false;
		case SIGN_CSR:
			if (!(callHomeJob instanceof SignCsrJob) || !callHomeJob.getTarget().getId().equals(jobCallHome.getTarget_id())) {
				// job type or target does not match, create new one
				callHomeJobService.removeCallHomeJobUnrestricted(callHomeJob);
				insertJobCallHomeObject(user, jobCallHome);
				return true;
			}
			break;
		default:
			LOGGER.warn("CallHomeJob update not possible - JobType \"" + jobCallHome.getJobTypeEnum() + "\" not supported");
			return false;
		}

		if (useTls != callHomeJob.isEncrypted()) {
			jobService.setEncrypted(callHomeJob, useTls);
		}
		callHomeJobService.updateCallHomeTriggerEvent(target, callHomeJob, newCallHomeEvent);
		jobService.saveJob(callHomeJob);

		return true;
	}

	@Override
	public boolean deleteJobCallHome(User user, long jobId) {
		Job job = jobService.getJob(jobId);
		if (job == null) {
			LOGGER.debug("No job found for ID: {}", jobId);
			return false;
		}

		if (job.getCallHomeEvent() == null) {
			LOGGER.debug("{} has no call home event", job);
			return false;
		}

		callHomeJobService.removeCallHomeJob(job);

		return true;
	}
}
