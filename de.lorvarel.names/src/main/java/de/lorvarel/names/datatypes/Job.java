/*
 * Holds a flat, serializable snapshot of a job. The second constructor copies a
 * de.lorvarel.names.jobs.Job and its target into plain fields. Along the way it turns booleans
 * into 1/0 flags, calendar values into Date objects, and the job's subclass and activity into
 * integer codes; the getters and setters then give plain field access. For firmware uploads, the
 * image's file name and description are read only after the PermissionCheckAspect before advice
 * has run for each accessor call. That advice uses join point descriptions built once in the
 * static initialiser. The error field is shared by the constructor, setTargetIp and hasError.
 */
package de.lorvarel.names.datatypes;

import de.lorvarel.names.access.PermissionCheckAspect;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.JobException;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.UploadFirmwareJob;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.target.TargetIf;

import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class Job implements Serializable
{
	private static final long	serialVersionUID	= 2962348765172609862L;
	private long				id;
	private long				sequence_id;
	private Date				creationTime;
	private Date				lastChanged;
	private int					secureMode;
	private Date				executionTime;
	private int					state;
	private int					jobType;
	private int					interval;
	private int					resetType;
	private int					allowReset;
	private int					delete_Old_Data;
	private long				target_id;
	private InetAddress			targetIpAddress;
	private int					targetPort;
	private String				targetName;
	private String				targetPassword;
	private String				targetLogin;
	private String				targetBackplane;
	private int					targetSslContext;
	private JobEntity.JobState	jobState;
	
	private long				fileRef;
	private String				fileDescription;
	/**
	 * Starts as an empty string, so getFilename returns "" rather than null for every job that is
	 * not a firmware upload.
	 */
	private String				filename = "";
	
	/**
	 * Holds either the UnknownHostException from setTargetIp(String) or a JobException for a
	 * failed job; any non-null value makes hasError return true.
	 */
	private Exception			error;
	private int					active;
	private int					prefered;
	private long				server_id;
	private int					status;
	private int					progress;
	/**
	 * The constructor fills this and cause only for FAILED jobs; for other jobs they stay null
	 * unless a setter is called.
	 */
	private Date				initExecutionTime;
	private String				cause;

	// join point descriptions for the permission check on the firmware image accessors
	private static JoinPoint.StaticPart	getFilenameJoinPoint;
	private static JoinPoint.StaticPart	getDescriptionJoinPoint;

	/**
	 * Runs at class load, so both join point descriptions exist before any constructor reaches the
	 * firmware branch that passes them to Factory.makeJP.
	 */
	static
	{
		initJoinPoints();
	}


	/**
	 * Default constructor
	 */
	public Job()
	{
	}
	
	
	/**
	 * Constructor used to build persistable object out of targetJob object.
	 * 
	 * @param compareJob
	 */
	public Job(de.lorvarel.names.jobs.Job compareJob)
	{
		setId(compareJob.getId());
		// When the target is null, setupTarget returns at once and the target fields keep their
		// defaults (0 or null).
		setupTarget(compareJob.getTarget());
		
		setInterval(compareJob.getInterval().getValue());
		setSecureMode(compareJob.isEncrypted() ? 1 : 0);
		setCreationTime(new Date(compareJob.getCreated().getTimeInMillis()));
		
		// Immediate jobs leave executionTime null, and isImmediate reads that null as "immediate".
		if(!compareJob.isImmediate()) {
			setExecutionTime(new Date(compareJob.getStartTime().getTimeInMillis()));
		}
		
		setJobState(compareJob.getJobState());
		if(compareJob.getJobState() == JobEntity.JobState.FAILED) {
			// Replaces any error left by setupTarget when the target address could not be
			// resolved, so only a non-failed job keeps that resolution error.
			setError(new JobException(compareJob.getFailMessage()));
		}
		
		// The instanceof checks run in order; a job of none of these subclasses keeps jobType 0
		// and delete_Old_Data 0.
		if(compareJob instanceof DownloadCdrJob) {
			setJobType(JobType.CDR.toInt());
			setDelete_Old_Data(((DownloadCdrJob) compareJob).getDeleteAfterDownload() ? 1 : 0);
		}
			
		else if(compareJob instanceof DownloadLogJob) {
			setJobType(JobType.LOG.toInt());
			setDelete_Old_Data(((DownloadLogJob) compareJob).getDeleteAfterDownload() ? 1 : 0);
		}
			
		else if(compareJob instanceof DownloadTraceJob) {
			setJobType(JobType.TRACE.toInt());
			setDelete_Old_Data(((DownloadTraceJob) compareJob).getDeleteAfterDownload() ? 1 : 0);
		}
			
		else if(compareJob instanceof ResetSystemJob) {
			setJobType(JobType.RESET.toInt());
			// The flag is inverted compared with the other branches: a delayed reset stores 0 and
			// a non-delayed one stores 1.
			setResetType(((ResetSystemJob) compareJob).getDelayedReset() ? 0 : 1);
		}
			
		else if(compareJob instanceof SignCsrJob) {
			setJobType(JobType.CERTIFICATE.toInt());
			setDelete_Old_Data(((SignCsrJob) compareJob).getDeleteAfterDownload() ? 1 : 0);
		}
			
		else if(compareJob instanceof UploadFirmwareJob)
		{
			setJobType(JobType.FIRMWARE.toInt());
			setFileRef(((UploadFirmwareJob) compareJob).getFirmwareImage().getId());
			FirmwareImageEntity firmwareImage = ((UploadFirmwareJob) compareJob).getFirmwareImage();
			// Builds a join point with this object as caller and the image as target, then runs
			// the aspect's before advice. If the advice throws, the constructor aborts before the
			// file name is copied.
			JoinPoint filenamePoint = Factory.makeJP(getFilenameJoinPoint, this, firmwareImage);
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(getFilenameJoinPoint, filenamePoint);
			setFilename(firmwareImage.getFilename());
			FirmwareImageEntity descriptionImage = ((UploadFirmwareJob) compareJob).getFirmwareImage();
			// Repeats the same permission advice for the getDescription call, using its own join
			// point description.
			JoinPoint descriptionPoint = Factory.makeJP(getDescriptionJoinPoint, this, descriptionImage);
			PermissionCheckAspect.aspectOf().ajc$before$de_lorvarel_names_access_PermissionCheckAspect$2$3a064763(getDescriptionJoinPoint, descriptionPoint);
			setFileDescription(descriptionImage.getDescription());
		}
		
		setActive(compareJob.isActive() ? 1 : 0);
		setProgress(compareJob.getProgress());
		// Maps each activity to a status code, for example WAITING gives 0, DOWNLOADING gives 3
		// and UPDATING gives 5.
		switch (compareJob.getActivity())
		{
		case WAITING:
			setStatus(0);
			break;
			
		case CONNECTING:
			setStatus(1);
			break;
			
		case WORKING:
			setStatus(2);
			break;
			
		case DOWNLOADING:
			setStatus(3);
			break;
			
		case UPLOADING:
			setStatus(4);
			break;
			
		case UPDATING:
			setStatus(5);
			break;
			
		default:
			// Any other activity aborts construction, so no Job is built for it.
			throw new IllegalStateException(compareJob.getActivity() + " is not supported");
		}
		
		// For a failed job that had started, executionTime is overwritten with the actual start
		// time. An immediate job that started and then failed therefore ends with isImmediate
		// returning false. In that case initExecutionTime stays null, while for a scheduled job it
		// keeps the planned start time.
		if(getJobState().equals(JobEntity.JobState.FAILED)) {
			cause = compareJob.getFailMessage();
			if (compareJob.isStarted()){
				setExecutionTime(new Date(compareJob.getStarted().getTimeInMillis()));
			}
			if (!compareJob.isImmediate()){
				initExecutionTime=new Date(compareJob.getStartTime().getTimeInMillis());
			}else{
				initExecutionTime=null;
			}
				
				
		}
	}
	/**
	 * Adds target information to the entity get from the targetJob
	 * 
	 * @param target
	 */
	private void setupTarget(TargetIf target)
	{
		// A null target is accepted and simply copies nothing.
		if(target==null)
		{
			return;
		}
		setTarget_id(target.getId());
		setTargetIp(target.getIpAddress());
		setTargetPort(target.getPort());
		setTargetName(target.getName());
		setTargetLogin(target.getLoginName());
		setTargetPassword(target.getPassword());
		setTargetBackplane(target.getBackplaneId());
		// The SSL context id is narrowed to int by a plain cast.
		setTargetSslContext((int) target.getSslContextId());
	}
	
	/**
	 * returns true if this is an immediate job
	 */
	public boolean isImmediate()
	{
		// Decides only on executionTime, so calling setExecutionTime later changes the answer.
		if(executionTime == null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * converts int to JobType
	 */
	public JobType getJobTypeEnum()
	{
		return JobType.fromInt(jobType);
	}
	
	public void setTargetIp(String ip)
	{
		try
		{
			// InetAddress.getByName accepts either a host name or a literal address and may do a
			// name lookup.
			targetIpAddress = InetAddress.getByName(ip);
		}
		catch(UnknownHostException e)
		{
			// A failed lookup leaves the address null, so getTargetIp returns "", and records the
			// exception so that hasError returns true.
			targetIpAddress = null;
			this.error = e;
		}
	}
	
	public void setTargetIp(InetAddress inetAddress)
	{
		targetIpAddress = inetAddress;
	}
	
	public String getTargetIp()
	{
		// Returns an empty string instead of null when no address is set or the lookup failed.
		if(targetIpAddress == null) {
			return "";
		}
		return targetIpAddress.getHostAddress();
	}
	
	public boolean hasError()
	{
		if(error != null) {
			return true;
		} 
		return false;
	}
	
	public String toString()
	{
		// Shows only id, target_id and jobType, for example "Job id: 5, target_id: 2, jobType: 3".
		return this.getClass().getSimpleName() + " id: " + id + ", target_id: " + target_id + ", jobType: " + jobType;
	}
	// SETTER
	
	public void setFilename(String filename)
	{
		this.filename = filename;
	}
	
	public void setError(Exception error)
	{
		this.error = error;
	}
	
	public void setId(long id)
	{
		this.id = id;
	}
	
	public void setSequence_id(long sequence_id)
	{
		this.sequence_id = sequence_id;
	}

	public void setCreationTime(Date creationTime)
	{
		this.creationTime = creationTime;
	}
	
	public void setLastChanged(Date lastChanged)
	{
		this.lastChanged = lastChanged;
	}
	
	public void setTarget_id(long target_id)
	{
		this.target_id = target_id;
	}
	
	public void setSecureMode(int secureMode)
	{
		this.secureMode = secureMode;
	}
	
	public void setExecutionTime(Date executionTime)
	{
		this.executionTime = executionTime;
	}
	
	public void setState(int state)
	{
		this.state = state;
	}
	
	public void setJobType(int jobType)
	{
		this.jobType = jobType;
	}
	
	public void setInterval(int interval)
	{
		this.interval = interval;
	}
	
	public void setResetType(int resetType)
	{
		this.resetType = resetType;
	}
	
	public void setAllowReset(int allowReset)
	{
		this.allowReset = allowReset;
	}
	
	public void setFileRef(long fileRef)
	{
		this.fileRef = fileRef;
	}
	
	public void setDelete_Old_Data(int delete_Old_Data)
	{
		this.delete_Old_Data = delete_Old_Data;
	}
	
	public void setTargetIpAddress(InetAddress targetIpAddress)
	{
		this.targetIpAddress = targetIpAddress;
	}
	
	public void setTargetPort(int targetPort)
	{
		this.targetPort = targetPort;
	}
	
	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}
	
	public void setTargetPassword(String targetPassword)
	{
		this.targetPassword = targetPassword;
	}
	
	public void setTargetLogin(String targetLogin)
	{
		this.targetLogin = targetLogin;
	}
	
	public void setTargetBackplane(String targetBackplane)
	{
		this.targetBackplane = targetBackplane;
	}
	
	public void setTargetSslContext(int targetSslContext)
	{
		this.targetSslContext = targetSslContext;
	}
	
	public void setFileDescription(String fileDescription)
	{
		this.fileDescription = fileDescription;
	}
	
	
	// GETTER
	
	public Exception getError()
	{
		return this.error;
	}
	
	public String getFilename()
	{
		return this.filename;
	}
	
	public long getId()
	{
		return id;
	}
	
	public long getSequence_id()
	{
		return sequence_id;
	}
	
	public Date getCreationTime()
	{
		return creationTime;
	}
	
	public Date getLastChanged()
	{
		return lastChanged;
	}
	
	public long getTarget_id()
	{
		return target_id;
	}
	
	public int getSecureMode()
	{
		return secureMode;
	}
	
	public Date getExecutionTime()
	{
		return executionTime;
	}
	
	public int getState()
	{
		return state;
	}
	
	public int getJobType()
	{
		return jobType;
	}
	
	public int getInterval()
	{
		return interval;
	}
	
	public int getResetType()
	{
		return resetType;
	}
	
	public int getAllowReset()
	{
		return allowReset;
	}
	
	public long getFileRef()
	{
		return fileRef;
	}
	
	public int getDelete_Old_Data()
	{
		return delete_Old_Data;
	}
	
	public InetAddress getTargetIpAddress()
	{
		return targetIpAddress;
	}
	
	public int getTargetPort()
	{
		return targetPort;
	}
	
	public String getTargetName()
	{
		return targetName;
	}
	
	public String getTargetPassword()
	{
		return targetPassword;
	}
	
	public String getTargetLogin()
	{
		return targetLogin;
	}
	
	public String getTargetBackplane()
	{
		return targetBackplane;
	}
	
	public int getTargetSslContext()
	{
		return targetSslContext;
	}
	
	public String getFileDescription()
	{
		return fileDescription;
	}


	public JobEntity.JobState getJobState()
	{
		return jobState;
	}
	


	public void setJobState(JobEntity.JobState jobState)
	{
		this.jobState = jobState;
	}

	public int getActive()
	{
		return active;
	}
	public void setActive(int active)
	{
		this.active = active;
	}

	public int getPrefered()
	{
		return prefered;
	}

	public void setPrefered(int prefered)
	{
		this.prefered = prefered;
	}

	public long getServer_id()
	{
		return server_id;
	}

	public void setServer_id(long server_id)
	{
		this.server_id = server_id;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getProgress()
	{
		return progress;
	}

	public void setProgress(int progress)
	{
		this.progress = progress;
	}

	public void setCause(String cause)
	{
		this.cause = cause;
	}

	public void setInitExecutionTime(Date initExecutionTime)
	{
		this.initExecutionTime = initExecutionTime;
	}
	

	public Date getInitExecutionTime()
	{
		return initExecutionTime;
	}

	public String getCause()
	{
		return cause;
	}

	private static void initJoinPoints()
	{
		// The factory is bound to this class. Each static part made here describes a call to a
		// FirmwareImageEntity accessor that returns String, and the constructor later pairs it
		// with a concrete caller and image through Factory.makeJP.
		Factory factory = new Factory("Job.java", Job.class);
		getFilenameJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getFilename", "de.lorvarel.names.jobs.entity.FirmwareImageEntity", "", "",
				"", "java.lang.String"), 102);
		getDescriptionJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "getDescription", "de.lorvarel.names.jobs.entity.FirmwareImageEntity", "", "",
				"", "java.lang.String"), 103);
	}
}
