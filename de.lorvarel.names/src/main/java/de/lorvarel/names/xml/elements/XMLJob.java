/*
 * Maps one scheduled job to and from a job element of an XML export file, with JAXB reading and
 * writing the private fields directly. The public constructor exports: it flattens a Job into
 * plain fields, such as the user name, target id string, timestamps, state and the one
 * type-specific option. createJob imports: it resolves the user, firmware and target through
 * XMLImportService, builds a matching JobEntity in createJobEntity, then either saves it as a
 * pending job or records it as finished. Before each guarded call, PermissionCheckAspect advice is
 * invoked with a static join point describing that call; the static initializer builds all of
 * these join points once.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ca.CertificateAuthority;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.FirmwareJobEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;
import de.lorvarel.names.jobs.entity.TraceJobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.names.xml.exceptions.XMLExportException;
import de.lorvarel.names.xml.exceptions.XMLImportException;
import de.lorvarel.names.xml.service.XMLExportService;
import de.lorvarel.names.xml.service.XMLImportService;
import de.lorvarel.names.xml.service.XMLLogger;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This class contains the definition of a job element in a XML export file.
 *
 */
@XmlAccessorType( XmlAccessType.FIELD )
public class XMLJob
{
	/**
	 * Names the job kinds written to XML; the constant decides which job class is rebuilt on
	 * import and which type-specific field matters.
	 */
	public static enum JobType
	{
		UPLOAD_FIRMWARE,
		DOWNLOAD_TRACE,
		DOWNLOAD_LOG,
		DOWNLOAD_CDR,
		RESET,
		SIGN_CERTIFICATES,
		RECONF; // currently ignored by import and export

		/**
		 * Picks the constant by testing the job's runtime class against six job classes in order,
		 * so the first match wins. A null job or any other class raises IllegalArgumentException,
		 * not the declared XMLExportException.
		 */
		public static JobType getJobType( Job job ) throws XMLExportException
		{
			if( job == null )
			{
				throw new IllegalArgumentException( "Job must not be null" );
			}

			JobType result = null;
			if( job instanceof DownloadTraceJob )
			{
				result = DOWNLOAD_TRACE;
			}
			else if( job instanceof DownloadCdrJob )
			{
				result = DOWNLOAD_CDR;
			}
			else if( job instanceof DownloadLogJob )
			{
				result = DOWNLOAD_LOG;
			}
			else if( job instanceof ResetSystemJob )
			{
				result = RESET;
			}
			else if( job instanceof SignCsrJob )
			{
				result = SIGN_CERTIFICATES;
			}
			else if( job instanceof UploadFirmwareJob )
			{
				result = UPLOAD_FIRMWARE;
			}

			if( result == null )
			{
				throw new IllegalArgumentException( "Job class " + job.getClass().getSimpleName() + " not supported" );
			}

			return result;
		}
	}

	/**
	 * Set by the export constructor from getJobType, or by JAXB on import; createJobEntity
	 * switches on it to choose the entity class.
	 */
	private JobType jobType;
	/**
	 * Only the user's name is stored; on import it is resolved back to a UserEntity and must match
	 * an existing user.
	 */
	private String user;
	/**
	 * Holds XMLExportService.getTargetIdString of the job's target, or stays null when the job has
	 * none, which makes import attach the dummy target.
	 */
	private String target;
	private Calendar created;
	private Calendar startTime;
	private Calendar started;
	private Calendar finished;
	private JobEntity.JobState jobState;
	/**
	 * Filled only for FAILED jobs; on import its presence also decides the success flag of a
	 * finished job.
	 */
	private String failMessage;
	private Interval interval;
	private boolean encrypted;
	/**
	 * Can be overridden on import: a pending job whose start time has passed, or has no start
	 * time, is forced obsolete.
	 */
	private boolean obsolete;
	private String targetGroup;
	/**
	 * Boxed so it stays null for job types that have no such option; only the three download jobs
	 * and the certificate-signing job set it.
	 */
	private Boolean deleteAfterDownload;
	/**
	 * Only set for RESET jobs.
	 */
	private Boolean delayedReset;
	private Boolean reset;
	private String certificateAuthority;
	/**
	 * Identifies the firmware image of an UPLOAD_FIRMWARE job; import looks the image up by this
	 * value and fails if it is absent.
	 */
	private String firmwareHash;
	private String timezoneId;
	private Long configuration;	// not supported yet

	// Join points passed to the permission check aspect
	private static JoinPoint.StaticPart userNameCall;
	private static JoinPoint.StaticPart targetIdCall;
	private static JoinPoint.StaticPart firmwareHashCall;
	private static JoinPoint.StaticPart importUserCall;
	private static JoinPoint.StaticPart firmwareCall;
	private static JoinPoint.StaticPart dummyTargetCall;
	private static JoinPoint.StaticPart targetCall;
	private static JoinPoint.StaticPart namesCaCall;
	private static JoinPoint.StaticPart changeJobFieldsCall;
	private static JoinPoint.StaticPart setFailMessageCall;
	private static JoinPoint.StaticPart importFinishedJobCall;
	private static JoinPoint.StaticPart getJobCall;
	private static JoinPoint.StaticPart saveNewJobCall;

	/**
	 * Builds the static join points when the class loads, so they exist before any constructor or
	 * createJob passes them to the aspect.
	 */
	static
	{
		initJoinPoints();
	}


	/**
	 * Export constructor. A CALLHOME_TEMPLATE job returns early and leaves every field null or
	 * false. Otherwise the job type is resolved first, because the later switch and casts depend
	 * on it.
	 */
	public XMLJob( Job job, Long configurationID ) throws XMLExportException
	{
		if( job == null )
		{
			throw new IllegalArgumentException( "Job must not be null" );
		}

		if( job.getJobState() == JobEntity.JobState.CALLHOME_TEMPLATE )
		{
			// Don't export this internal job
			return;
		}

		XMLLogger log = XMLLogger.getInstance( this );
		this.jobType = JobType.getJobType( job );

		// Read additional properties
		UserEntity jobUser = job.getUser();
		// Runs the permission advice with a join point carrying this object and the user before
		// the name is read.
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763( userNameCall, Factory.makeJP( userNameCall, this, jobUser ) );
		this.user = jobUser.getName();

		// A job without a target leaves target null rather than failing.
		if( job.getTarget() != null )
		{
			TargetIf jobTarget = job.getTarget();
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( targetIdCall );
			this.target = XMLExportService.getTargetIdString( jobTarget );
		}

		// Copy properties
		this.created = job.getCreated();
		this.startTime = job.getStartTime();
		this.started = job.getStarted();
		this.finished = job.getFinished();
		this.interval = job.getInterval();
		this.encrypted = job.isEncrypted();
		this.jobState = job.getJobState();
		this.obsolete = job.isObsolete();

		// The fail message is kept only for FAILED jobs, so a finished job in any other state
		// re-imports as successful.
		if( this.jobState == JobEntity.JobState.FAILED )
		{
			this.failMessage = job.getFailMessage();
		}

		// Copy job type related properties
		switch( jobType )
		{
			case UPLOAD_FIRMWARE:
				// The cast is sound because jobType was derived from the same runtime class.
				FirmwareImageEntity firmwareImage = ( (UploadFirmwareJob) job ).getFirmwareImage();
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763( firmwareHashCall, Factory.makeJP( firmwareHashCall, this, firmwareImage ) );
				this.firmwareHash = firmwareImage.getHash();
				break;
			case DOWNLOAD_TRACE:
				this.deleteAfterDownload = ( (DownloadTraceJob) job ).getDeleteAfterDownload();
				break;
			case DOWNLOAD_LOG:
			    this.deleteAfterDownload = ( (DownloadLogJob) job ).getDeleteAfterDownload();
				break;
			case DOWNLOAD_CDR:
				this.deleteAfterDownload = ( (DownloadCdrJob) job ).getDeleteAfterDownload();
				break;
			case SIGN_CERTIFICATES:
				this.deleteAfterDownload = ( (SignCsrJob) job ).getDeleteAfterDownload();
				// Only the reference to the job's CA is lost; on import the CA returned by
				// getNamesCA at that moment is used instead.
				log.warn( "By re-importing a SignCertificateJob it will be executed with the NAMES-CA active on the job start (which may differ if the NAMES-CA was not exported/imported at the same time)" );
				break;
			case RESET:
				this.delayedReset = ( (ResetSystemJob) job ).getDelayedReset();
				break;
			case RECONF:
				log.info( "Reconfiguration job '%s' is not exported [this is intended]", job );
				break;
			default:
				throw new XMLExportException( "JobType " + jobType + " is not supported" );
		}

		if( jobType != JobType.RECONF )
		{
			log.info( "Exported %s", job );
		}
	}

	@SuppressWarnings( "unused" )
	private XMLJob()
	{
		/* required by JAXB */
	}

	/**
	 * Import entry point. The steps run in this order: resolve the user, resolve the firmware if
	 * needed, resolve the target, build the entity, set its creation fields, then persist it as
	 * pending or finished. Each lookup that finds nothing throws XMLImportException before
	 * anything is saved.
	 */
	public void createJob( JobServiceIf jobService, XMLImportService xmlImportService ) throws XMLImportException
	{
		if( jobService == null )
		{
			throw new IllegalArgumentException( "JobService must not be null" );
		}
		if( xmlImportService == null )
		{
			throw new IllegalArgumentException( "XMLImportService must not be null" );
		}

		// Get user
		UserEntity userEntity = null;
		{
			String jobUserName = this.user;
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( importUserCall );
			userEntity = xmlImportService.getUser( jobUserName );

			if( userEntity == null )
			{
				throw new XMLImportException( "No user found for name '" + this.user + "'" );
			}
		}

		// Get firmware image
		XMLLogger log = XMLLogger.getInstance( this );
		FirmwareImageEntity firmwareImageEntity = null;
		// Only firmware jobs need an image; a null or empty hash is rejected before any lookup.
		if( this.jobType == JobType.UPLOAD_FIRMWARE )
		{
			if( this.firmwareHash == null || this.firmwareHash.isEmpty() )
			{
				throw new XMLImportException( "No firmware hash found for UploadFirmwareJob" );
			}

			String firmwareHash = this.firmwareHash;
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( firmwareCall );
			firmwareImageEntity = xmlImportService.getFirmware( firmwareHash );

			if( firmwareImageEntity == null )
			{
				throw new XMLImportException( "FirmwareImage not found for hash value \'" + this.firmwareHash + "\'" );
			}
		}

		TargetEntity targetEntity = null;
		// A null or empty target string falls back to the dummy target, since the job entities are
		// always constructed with a target entity.
		if( this.target != null && !this.target.isEmpty() )
		{
			String target = this.target;
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( targetCall );
			targetEntity = xmlImportService.getTarget( target );
		}
		else
		{
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( dummyTargetCall );
			targetEntity = xmlImportService.getDummy();
		}

		JobEntity newJobEntity = null;
		// Create non-final job
		PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( namesCaCall );
		// getNamesCA is fetched for every job type, though only the SIGN_CERTIFICATES branch of
		// createJobEntity uses it.
		newJobEntity = createJobEntity( jobService, targetEntity, userEntity, firmwareImageEntity, xmlImportService.getNamesCA() );

		// Null only when createJobEntity skipped the type (RECONF), so such an element is neither
		// persisted nor logged.
		if( newJobEntity != null )
		{
			// Set created timestamp
			Calendar created = this.created;
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( changeJobFieldsCall );
			// Passes the exported creation time and the resolved user to the import service for
			// the newly built entity.
			xmlImportService.changeJobFields( newJobEntity, userEntity, created );

			// No finish time means the job still has to run, so it goes through the job service
			// like a freshly scheduled job; otherwise it is stored as history.
			if( this.finished == null )
			{
				// Save non-final job
				JobEntity remoteEntity = newJobEntity;
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763( getJobCall, Factory.makeJP( getJobCall, this, remoteEntity ) );
				Job newJob = remoteEntity.getJob();
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( saveNewJobCall );
				jobService.saveNewJob( newJob );
			}
			else
			{
				// Set fail message if found
				if( this.failMessage != null )
				{
					String failMessage = this.failMessage;
					JobEntity remoteEntity = newJobEntity;
					// The advice runs here only when the aspect's cflow counter is not valid, that
					// is, when the call is not already inside the control flow the counter tracks.
					if( !PermissionCheckAspect.ajc$cflowCounter$0.isValid() )
					{
						PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$1$eb5eca37( failMessage, setFailMessageCall, Factory.makeJP( setFailMessageCall, this, remoteEntity, failMessage ) );
					}
					remoteEntity.setFailMessage( failMessage );
				}

				// Save finished job
				Calendar started = this.started;
				Calendar finished = this.finished;
				// Success is inferred, not stored: for example a FAILED export with message
				// "timeout" re-imports with success false, while a FINISHED one has no message and
				// gets true.
				boolean success = ( this.failMessage == null );
				PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$3$282bd7b7( importFinishedJobCall );
				// The returned entity replaces the local one, so the log line below reports what
				// importFinishedJob produced.
				newJobEntity = xmlImportService.importFinishedJob( newJobEntity, started, finished, success );
			}
			log.info( "Imported %s", newJobEntity );
		}
	}

	/**
	 * Normalizes the obsolete flag against the current time, then builds the entity class matching
	 * jobType. Each constructor gets the same user, target, start time, interval, encryption and
	 * obsolete values plus its type-specific option. Returns null for RECONF.
	 */
	private JobEntity createJobEntity( JobServiceIf jobService, TargetEntity targetEntity, UserEntity userEntity, FirmwareImageEntity firmwareImageEntity, CertificateAuthority namesCA ) throws XMLImportException
	{
		XMLLogger log = XMLLogger.getInstance( this );
		JobEntity newJob = null;

		// Check if import would create an outdated started job
		if( this.finished == null )
		{
			// now is after start time
			if( this.startTime != null && this.startTime.before( Calendar.getInstance() ) && this.obsolete == false )
			{
				this.obsolete = true;
				log.warn( "Overriding import value: setting job for date '%s' obsolete", this.startTime.getTime() );
			}

			if( this.startTime == null )
			{
				this.obsolete = true;
			}
		}
		else if( this.obsolete == true )
		{
			throw new XMLImportException( "Found finished job with invalid setting obsolete" );
		}

		// Create new job
		switch( this.jobType )
		{
			case UPLOAD_FIRMWARE:
				newJob = new FirmwareJobEntity( userEntity, targetEntity, this.startTime, firmwareImageEntity, this.interval, this.encrypted, this.obsolete );
				break;
			case DOWNLOAD_TRACE:
				newJob = new TraceJobEntity( userEntity, targetEntity, this.startTime, this.deleteAfterDownload, this.interval, this.encrypted, this.obsolete );
				break;
			case DOWNLOAD_LOG:
				newJob = new LogJobEntity( userEntity, targetEntity, this.startTime, this.deleteAfterDownload, this.interval, this.encrypted, this.obsolete );
				break;
			case DOWNLOAD_CDR:
				newJob = new CdrJobEntity( userEntity, targetEntity, this.startTime, this.deleteAfterDownload, this.interval, this.encrypted, this.obsolete );
				break;
			case RESET:
				newJob = new ResetJobEntity( userEntity, targetEntity, this.startTime, this.delayedReset, this.interval, this.encrypted, this.obsolete );
				break;
			case SIGN_CERTIFICATES:
				// The certificate-signing job is bound to the CA passed in, not to any CA recorded
				// at export time.
				newJob = new CsrJobEntity( userEntity, targetEntity, this.startTime, namesCA, this.deleteAfterDownload, this.interval, this.encrypted, this.obsolete );
				break;
			case RECONF:
				log.warn( "Skipped ReconfJob [currently not supported]" );
				break;
			default:
				throw new XMLImportException( "JobType " + this.jobType + " is not supported by XML import" );
		}

		return newJob;
	}

	@Override
	public String toString()
	{
		return String.format( "XMLJob [jobType=%s, target=%s, jobState=%s]", this.jobType, this.target, this.jobState );
	}

	/**
	 * Creates one static join point per guarded call, each describing a method-call signature by
	 * name, declaring type, parameter types and names, exceptions and return type. createJob and
	 * the export constructor pass these to the PermissionCheckAspect advice.
	 */
	private static void initJoinPoints()
	{
		Factory factory = new Factory( "XMLJob.java", XMLJob.class );
		userNameCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getName", "de.lorvarel.names.access.entity.UserEntity", "", "", "", "java.lang.String" ), 77 );
		targetIdCall = factory.makeSJP( "method-call", factory.makeMethodSig( "9", "getTargetIdString", "de.lorvarel.names.xml.service.XMLExportService", "de.lorvarel.names.target.TargetIf", "target", "de.lorvarel.names.xml.exceptions.XMLExportException", "java.lang.String" ), 80 );
		importFinishedJobCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "importFinishedJob", "de.lorvarel.names.xml.service.XMLImportService", "de.lorvarel.names.jobs.entity.JobEntity:java.util.Calendar:java.util.Calendar:boolean", "jobEntity:started:finished:success", "de.lorvarel.names.xml.exceptions.XMLImportException", "de.lorvarel.names.jobs.entity.JobEntity" ), 177 );
		getJobCall = factory.makeSJP( "method-call", factory.makeMethodSig( "401", "getJob", "de.lorvarel.names.jobs.entity.JobEntity", "", "", "", "de.lorvarel.names.jobs.Job" ), 179 );
		saveNewJobCall = factory.makeSJP( "method-call", factory.makeMethodSig( "401", "saveNewJob", "de.lorvarel.names.jobs.JobServiceIf", "de.lorvarel.names.jobs.Job", "arg0", "", "de.lorvarel.names.jobs.Job" ), 179 );
		firmwareHashCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getHash", "de.lorvarel.names.jobs.entity.FirmwareImageEntity", "", "", "", "java.lang.String" ), 118 );
		importUserCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getUser", "de.lorvarel.names.xml.service.XMLImportService", "java.lang.String", "name", "de.lorvarel.names.xml.exceptions.XMLImportException", "de.lorvarel.names.access.entity.UserEntity" ), 142 );
		firmwareCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getFirmware", "de.lorvarel.names.xml.service.XMLImportService", "java.lang.String", "hash", "", "de.lorvarel.names.jobs.entity.FirmwareImageEntity" ), 154 );
		dummyTargetCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getDummy", "de.lorvarel.names.xml.service.XMLImportService", "", "", "de.lorvarel.names.xml.exceptions.XMLImportException", "de.lorvarel.names.target.entity.TargetEntity" ), 162 );
		targetCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getTarget", "de.lorvarel.names.xml.service.XMLImportService", "java.lang.String", "idString", "de.lorvarel.names.xml.exceptions.XMLImportException", "de.lorvarel.names.target.entity.TargetEntity" ), 164 );
		namesCaCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "getNamesCA", "de.lorvarel.names.xml.service.XMLImportService", "", "", "", "de.lorvarel.names.crypto.ca.CertificateAuthority" ), 167 );
		changeJobFieldsCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "changeJobFields", "de.lorvarel.names.xml.service.XMLImportService", "de.lorvarel.names.jobs.entity.JobEntity:de.lorvarel.names.access.entity.UserEntity:java.util.Calendar", "jobEntity:userEntity:created", "de.lorvarel.names.xml.exceptions.XMLImportException", "void" ), 171 );
		setFailMessageCall = factory.makeSJP( "method-call", factory.makeMethodSig( "1", "setFailMessage", "de.lorvarel.names.jobs.entity.JobEntity", "java.lang.String", "failMessage", "", "void" ), 175 );
	}
}
