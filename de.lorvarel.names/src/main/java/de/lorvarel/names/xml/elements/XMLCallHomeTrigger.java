/*
 * Converts a call-home trigger and its job into flat fields for JAXB, and turns those fields back
 * into a registered trigger on import. The export constructor reads the trigger, its job entity
 * and the job itself. It keeps the user name, the target id, the event and the flags, plus one
 * flag that depends on the job type. On import, createCallHomeTrigger looks up the user and the
 * target by the stored strings, builds a new job through getJob and registers it with the
 * call-home job service. Both directions switch on the same five job types and reject any other
 * type with an exception.
 */
package de.lorvarel.names.xml.elements;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.DownloadCdrJob;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.DownloadTraceJob;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.SignCsrJob;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.CdrJobEntity;
import de.lorvarel.names.jobs.entity.CsrJobEntity;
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

/**
 * Container class for XML (un-)marshalling of {@link CallHomeTrigger}s.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class XMLCallHomeTrigger {

    private String user;
    private String target;
    private CallHomeTrigger.CallHomeEvent callHomeEvent;
    private boolean runOnce;
    /**
     * Decides which of deleteData and delayedReset carries a value, on export and on import alike.
     */
    private XMLJob.JobType jobType;
    private boolean useTls;

    // used to distinguish between primitive boolean and null-able Boolean
    private Boolean deleteData;
    /**
     * Set only for RESET jobs and null otherwise; deleteData in turn stays null for RESET.
     */
    private Boolean delayedReset;

    public XMLCallHomeTrigger(TargetIf target, CallHomeTrigger trigger) throws XMLExportException {

        if (target == null) {
            throw new IllegalArgumentException("Target must not be null");
        }
        if (trigger == null) {
            throw new IllegalArgumentException("CallHomeTrigger must not be null");
        }

        // The entity supplies the encryption flag and the creating user, while the job supplies
        // the flags specific to its type.
        JobEntity jobEntity = trigger.getJob();
        Job job = jobEntity.getJob();

        // Stored as the id string from XMLExportService so that import can resolve it with
        // getTarget.
        this.target = XMLExportService.getTargetIdString(target);
        this.callHomeEvent = trigger.getCallHomeEvent();
        this.runOnce = trigger.getRunOnce();
        // Derived from the job instance; the switch below and getJob both branch on it.
        this.jobType = XMLJob.JobType.getJobType(job);
        // Kept as useTls and handed back as the encryption argument of the entity constructors on
        // import.
        this.useTls = jobEntity.isEncrypted();
        // Only the name is exported; import resolves it back to a UserEntity and fails if no user
        // matches.
        this.user = jobEntity.getCreatingUser().getName();

        // export attribute specific to job type
        switch (jobType) {
        case DOWNLOAD_TRACE:
            // These casts rely on getJobType agreeing with the job's concrete class.
            deleteData = ((DownloadTraceJob) job).getDeleteAfterDownload();
            break;
        case DOWNLOAD_LOG:
            deleteData = ((DownloadLogJob) job).getDeleteAfterDownload();
            break;
        case DOWNLOAD_CDR:
            deleteData = ((DownloadCdrJob) job).getDeleteAfterDownload();
            break;
        case RESET:
            delayedReset = ((ResetSystemJob) job).getDelayedReset();
            break;
        case SIGN_CERTIFICATES:
            // Certificate signing jobs also use deleteData, so four of the five types share that
            // field.
            deleteData = ((SignCsrJob) job).getDeleteAfterDownload();
            break;
        default:
            // Any other type aborts the export, so no trigger is written that import could not
            // rebuild.
            throw new XMLExportException("JobType " + jobType + " is not supported");
        }

        XMLLogger.getInstance(this).info("Exported CallHome trigger '%s' for %s on %s", trigger.getCallHomeEvent(),
                jobType, target);
    }

    // private constructor used by JAXB
    private XMLCallHomeTrigger() {
    }

    public void createCallHomeTrigger(CallHomeJobServiceIf callHomeJobService, JobServiceIf jobService,
            XMLImportService xmlImportService) throws XMLImportException {
        if (callHomeJobService == null) {
            throw new IllegalArgumentException("CallhomeJobService must not be null");
        }
        if (jobService == null) {
            throw new IllegalArgumentException("JobService must not be null");
        }
        if (xmlImportService == null) {
            throw new IllegalArgumentException("XMLImportService must not be null");
        }

        UserEntity user = xmlImportService.getUser(this.user);
        if (user == null) {
            throw new XMLImportException("No user found for name '" + this.user + "'");
        }
        // Unlike the user, the target lookup result is not checked here; it goes straight into the
        // entity constructors.
        TargetEntity target = xmlImportService.getTarget(this.target);

        // create a new Job instance from the exported informations
        Job job = getJob(user, target, jobService, xmlImportService);
        // getJob either returns a job or throws in its default case, so the else branch is only a
        // guard against null.
        if (job != null) {
            // import the CallHomeTrigger on the target
            callHomeJobService.createCallHomeJob(callHomeEvent, job, runOnce);
        } else {
            throw new XMLImportException(
                    "Got no job object for target '" + this.target + "' with event '" + this.callHomeEvent.name() + "'");
        }

        XMLLogger.getInstance(this).info("Imported CallHome trigger '%s' for %s on %s", this.callHomeEvent, jobType,
                target);
    }

    /**
     * Creates a new instance of an exported job for the specified parameters.
     *
     * @param creatingUser
     *            UserEntity for whom this job shall be created.
     * @param target
     *            TargetEntity on which the job will be executed on.
     * @param jobService
     *            {@link JobServiceIf}.
     * @param xmlImportService
     *            {@link XMLImportService} for accessing further entities.
     * @return the created Job instance.
     * @throws XMLImportException
     *             If the imported job type is not yet supported for callhome.
     */
    private Job getJob(UserEntity creatingUser, TargetEntity target, JobServiceIf jobService,
            XMLImportService xmlImportService) throws XMLImportException {
        // Every imported job gets no start time and the ONCE interval, whatever the exported job
        // had, because neither is among the exported fields.
        Calendar startAt = null;
        Interval interval = Interval.ONCE;
        Job job = null;
        switch (jobType) {
        case DOWNLOAD_TRACE:
            // deleteData goes where a reset job takes delayedReset, so each entity receives the
            // one flag that export stored for its type.
            TraceJobEntity traceJobEntity = new TraceJobEntity(creatingUser, target, startAt, deleteData, interval,
                    useTls, true);
            job = new DownloadTraceJob(traceJobEntity);
            break;
        case DOWNLOAD_LOG:
            LogJobEntity logJobEntity = new LogJobEntity(creatingUser, target, startAt, deleteData, interval, useTls,
                    true);
            job = new DownloadLogJob(logJobEntity);
            break;
        case DOWNLOAD_CDR:
            CdrJobEntity cdrJobEntity = new CdrJobEntity(creatingUser, target, startAt, deleteData, interval, useTls,
                    true);
            job = new DownloadCdrJob(cdrJobEntity);
            break;
        case RESET:
            ResetJobEntity resetJobEntity = new ResetJobEntity(creatingUser, target, startAt, delayedReset, interval,
                    useTls, true);
            job = new ResetSystemJob(resetJobEntity);
            break;
        case SIGN_CERTIFICATES:
            // The CSR entity also needs the CA, which the import service supplies; every other
            // argument follows the same pattern as the other types.
            CsrJobEntity csrJobEntity = new CsrJobEntity(creatingUser, target, startAt, xmlImportService.getNamesCA(), deleteData,
                    interval, useTls, true);
            job = new SignCsrJob(csrJobEntity);
            break;
        default:
            // Unreachable for any document this class exported itself, since export rejects the
            // same set of types.
            throw new XMLImportException(
                    "JobType " + jobType + " is not supported for importing CallHomeJobTriggers");
        }
        return job;
    }

    @Override
    public String toString() {
        // Leaves out the user and the flags, so log lines show only what identifies the trigger.
        return String.format("XMLCallHomeTrigger [target=%s, callHomeEvent=%s, jobType=%s]", target, callHomeEvent,
                jobType);
    }

}
