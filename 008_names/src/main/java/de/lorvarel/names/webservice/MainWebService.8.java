package de.lorvarel.names.webservice;

import de.lorvarel.event.EventBroker;
import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserIf;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.crypto.ssl.SSLContextInformation;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.jobs.importjob.ImportException;
import de.lorvarel.names.jobs.importjob.ImportManager;
import de.lorvarel.names.jobs.importjob.ImportResult;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.scheduler.LogJobIf;
import de.lorvarel.names.scheduler.events.ShutdownEvent;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.TargetEntity;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@WebService(endpointInterface = "de.lorvarel.names.webservice.WebServiceIf")
public class MainWebService implements WebServiceIf {

	private static final Logger LOGGER = LoggerFactory.getLogger(MainWebService.class);
	
	@Autowired private UserServiceIf userService;
	@Autowired private TargetServiceIf targetService;
	@Autowired private FileImageServiceIf fileImageService;
	@Autowired private CallHomeJobServiceIf callHomeJobService;
	@Autowired private SessionCache sessionCache;
	@Autowired private CertificateAuthorityService certificateAuthorityService;
	@Autowired private SSLContextService sslContextManager;
	@Autowired private ImportManager importManager;
	@Autowired private LogJobIf logJob;
	
	/**
	 * Builds a one-shot job of the requested type for an existing target and registers it to run
	 * when the given call home event occurs. An unknown target ID or an unsupported job type
	 * throws IllegalArgumentException.
	 */
	@Override
	public JobCallHome createCallHomeTrigger(User user, de.lorvarel.names.datatypes.Job apiCallHomeJob, 
			CallHomeTrigger.CallHomeEvent callHomeEvent, boolean runOnce) {
		TargetIf target = targetService.getTargetById(apiCallHomeJob.getTarget_id());
		if (target == null) {
			throw new IllegalArgumentException("Invalid target ID [" + apiCallHomeJob.getTarget_id() + "]");
		}
		Job callHomeJob = null;
		// Call home jobs run once and are marked as manual. Their start comes from the call home
		// event, not from a schedule.
		Calendar scheduledStart = null; // call home jobs get no start time
		Interval interval = Interval.ONCE;
		boolean isManualExecution = true;
		// Any nonzero value enables deletion of old data. Only ResetType 0 selects a delayed
		// reset, and only SecureMode 1 enables TLS, so a SecureMode of 2 means no TLS.
		boolean deleteOldData = apiCallHomeJob.getDelete_Old_Data()!=0;
		boolean delayedReset = apiCallHomeJob.getResetType()==0;
		boolean useTls = apiCallHomeJob.getSecureMode()==1;
		// The requester recorded on the job comes from the current session, not from the user
		// argument.
		UserIf requester = sessionCache.getSession().getUser();
		TargetEntity targetEntity = targetService.getTargetEntity(target);
		UserEntity userEntity = userService.getUserEntity(requester);
		
		
		switch (apiCallHomeJob.getJobTypeEnum()) {
		case UPLOADFIRMWARE:
			LOGGER.debug("Creating CallHomeJob: UploadFirmware");
			FirmwareImageEntity image = fileImageService.getFirmwareImageById(apiCallHomeJob.getFileRef());
			FirmwareJobEntity firmwareJobEntity = new FirmwareJobEntity(userEntity, targetEntity, scheduledStart, image,
					interval, useTls, isManualExecution);
			callHomeJob = new UploadFirmwareJob(firmwareJobEntity);
			break;
		case DOWNLOADTRACE:
			LOGGER.debug("Creating CallHomeJob: DownloadTrace");
			TraceJobEntity traceJobEntity = new TraceJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadTraceJob(traceJobEntity);
			break;
		case DOWNLOADLOG:
			LOGGER.debug("Creating CallHomeJob: DownloadLog");
			LogJobEntity logJobEntity = new LogJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadLogJob(logJobEntity);
			break;
		case RESETSYTEM:
			LOGGER.debug("Creating CallHomeJob: ResetSystem");
			ResetJobEntity resetJobEntity = new ResetJobEntity(userEntity, targetEntity, scheduledStart,
					delayedReset, interval, useTls, isManualExecution);
			callHomeJob = new ResetSystemJob(resetJobEntity);
			break;
		case DOWNLOADCDR:
			LOGGER.debug("Creating CallHomeJob: DownloadCdr");
			CdrJobEntity cdrJobEntity = new CdrJobEntity(userEntity, targetEntity, scheduledStart, deleteOldData,
					interval, useTls, isManualExecution);
			callHomeJob = new DownloadCdrJob(cdrJobEntity);
			break;
		case SIGNCSR:
			LOGGER.debug("Creating CallHomeJob: SignCsr");
			// The sign job gets the current CA from the certificate authority service.
			CsrJobEntity csrJobEntity = new CsrJobEntity(userEntity, targetEntity, scheduledStart,
					certificateAuthorityService.getCA(), true, interval, useTls, isManualExecution);
			callHomeJob = new SignCsrJob(csrJobEntity);
			break;
		default:
			throw new IllegalArgumentException("Unsupported job type [" + apiCallHomeJob.getJobTypeEnum() + "]");
		}
		return new JobCallHome(callHomeJobService.createCallHomeJob(callHomeEvent, callHomeJob, runOnce));
	}

	@Override
	public int importFile(User user, byte[] file) throws SoapFault {
		ImportResult result = null;
		try {
			result = importManager.importData(file);
		} catch (ImportException ex) {
			LOGGER.debug("Error during import", ex); 
			// The target map is rebuilt after a failed import, before the fault reaches the
			// caller.
			targetService.initTargetMap();
			throw new SoapFault(ex);
		} 
		
		// Any parse error fails the whole call, and the imported item count is not returned. The
		// messages are joined with a trailing newline each, so ["a", "b"] becomes "a\nb\n".
		if (!result.getParseErrors().isEmpty()) {
			String errorString = "";
			for (String error : result.getParseErrors()) {
				errorString += error + "\n";
			}
			throw new SoapFault(errorString);
		}
		return result.getNumberOfImportedItems();
	}
	
	@Override
	public List<String> getSchedulerLogFileNames(User user){
		return this.logJob.getSchedulerLogFileNames();
	}
	@Override
	public List<String> getSchedulerLogfileContent(User user, String fileName) throws SoapFault{
		List<String> ret =null;
		List<String> availableFileNames = this.logJob.getSchedulerLogFileNames();
		// Only names the scheduler currently lists can be read. A null name or a missing list is
		// rejected before any file access.
		if (fileName == null || availableFileNames == null || !availableFileNames.contains(fileName)) {
			LOGGER.debug("No scheduler log file found for name: {}", fileName);
			throw new SoapFault("No such log file");
		}
		try {
			ret= this.logJob.getSchedulerLogfileContent(fileName);
		} catch (Exception e) {
			throw new SoapFault(e);
		}
		return ret;
	}
	

	
	@Override
	public boolean shutDownServer(User user, boolean immediate) {
		// The permission check runs before the shutdown event is fired, so a caller without
		// permission never triggers it.
		userService.checkShutdownPermission();
		boolean graceful = !immediate;
		LOGGER.debug("Initiating shutdown, graceful: {}", graceful);
		boolean retValue = true;
		// A failure while firing the event is logged and reported as false, not thrown.
		try {
			EventBroker.fire(this, new ShutdownEvent(graceful));
		} catch (Exception e) {
			retValue = false;
			LOGGER.warn("Error while shutting down", e);
		}
		return retValue;
	}
	
	@Override
	public List<SSLContextInformation> getSSLContexts(User user) throws SoapFault{
		try {
			List<SSLContextEntity> sslContexts =  this.sslContextManager.getSslContexts();
			// A missing or empty context list yields null, not an empty list.
			if(sslContexts==null||sslContexts.isEmpty()){
				return null;
			}
			List<SSLContextInformation> ret = new LinkedList<SSLContextInformation>();
			for(SSLContextEntity sc: sslContexts){
				// Information is fetched again by ID for each context, one lookup per entry.
				ret.add(this.sslContextManager.getContextInformation(sc.getId()));
			}
			return ret;
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}

	@Override
	public Long createSSLContext(User user, String contextName, boolean isDefault) throws SoapFault{
		try {
			// Returns the ID of the new context, and any failure is wrapped in a SoapFault.
			SSLContextEntity sslContext = this.sslContextManager.createSslContext(contextName, isDefault);
			return sslContext.getId();
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}	
	
	@Override
	public void editSSLContext(User user, long id, String contextName, boolean isDefault) throws SoapFault{
		try {
			SSLContextEntity sslContextEntity = this.sslContextManager.getById(id);
			if(sslContextEntity==null){
				LOGGER.debug("No SSLContext found for ID: {}", id);
				throw new SoapFault("No such context");
			}
			// The name and the default flag are set on the loaded entity and are persisted only by
			// the save call below.
			sslContextManager.setContextName(sslContextEntity, contextName);
			sslContextManager.setDefault(sslContextEntity, isDefault);
			sslContextManager.saveSslContext(sslContextEntity);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}
	}
	
	@Override
	public void deleteSSLContext(User user, long id) throws SoapFault{
		try {
			SSLContextEntity sslContextEntity = this.sslContextManager.getById(id);
			if(sslContextEntity==null){
				LOGGER.debug("No SSLContext found for ID: {}", id);
				throw new SoapFault("No such context");
			}
			sslContextManager.removeContext(sslContextEntity);
		} catch (Exception e) {
			LOGGER.debug("Exception occured", e);
			throw new SoapFault(e);
		}

	}	
}
