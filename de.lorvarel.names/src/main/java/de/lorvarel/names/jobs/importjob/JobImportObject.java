package de.lorvarel.names.jobs.importjob;

import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.entity.FirmwareImageEntity;
import de.lorvarel.names.scheduler.Interval;

import java.util.Calendar;

public abstract class JobImportObject extends TargetImportObject {

    /**
     * Assigned at most once through setJob and null until then.
     */
    private Job job;
    private FirmwareImageEntity firmwareImageEntity;
    /**
     * Stays 0 until setConfigurationId is called.
     */
    private long configurationId;

    /**
     * @return the type of the imported job
     */
    public abstract Importer.JobType getJobType();

    /**
     * The method calculates the start time of the job to be executed. If no start
     * time is specified, the current date/time should be used as start time. The
     * date should handled relative to {@link #getTimeZone()}.
     * 
     * @return the start time of the job in a Calendar object with zone set to UTC
     */
    public abstract Calendar getStartTime();

    /**
     * @return the interval for the job
     */
    public abstract Interval getInterval();

    /**
     * @return whether to use a secure connection (ssh/aar) or an unsecured one
     *         (ftp/arq)
     */
    public abstract boolean useTls();

    /**
     * @return filename for configuration upload or download
     */
    public abstract String getFilename();

    /**
     * @return whether to delete log / trace / cdr files on the device
     */
    public abstract boolean deleteOldData();

    /**
     * A {@link JobCallHome} is able to execute this job, if all elements of the
     * {@link TargetIf} are known by the user. If that's the case,
     * {@literal true} should be returned by this method. Else,
     * {@literal false} should be returned.
     * 
     * @return whether this job can be executed by a {@link JobCallHome}, i.e. if
     *         it's target can be specified by it's MAC-Adress.
     */
    public abstract boolean isCallHome();

    /**
     * Denotes the job should result in a reset to the device after completion of
     * this job.
     * 
     * @return true in case the target should be reset after this job has been
     *         completed, false else.
     */
    public abstract boolean isResetAfterConfigUpload();

    /**
     * Give the job to the importer in order to run the job at the end and release
     * it. The job is delayed until it is released.
     * 
     * @param job
     */
    protected final void setJob(final Job job) {
        // A second call throws instead of replacing the job, so an earlier job cannot be left
        // delayed and never released.
        if (this.job != null) {
            throw new IllegalStateException("Job has already been set to " + this.job);
        }
        this.job = job;
        // The job does not start until releaseJob runs. ImportManager triggers that through
        // ImportResult.releaseJobs only after the whole import has returned.
        job.delayStartUntilRelease();
    }

    /**
     * Simplefy execution of the job. It is just released, so that it can be
     * executed by the job-service.
     */
    protected final void releaseJob() {
        // Objects that never received a job are ignored, so releasing all import objects is
        // allowed.
        if (job != null) {
            job.release();
        }
    }

    public void setFirmwareImageEntity(FirmwareImageEntity firmwareImageEntity) {
        this.firmwareImageEntity = firmwareImageEntity;
    }

    /**
     * Sets configurationId of upload configuration job
     * 
     * @param configurationId
     */
    public void setConfigurationId(long configurationId) {
        this.configurationId = configurationId;
    }

    /**
     * Returns FirmwareImageEntity of upload firmware job
     * 
     * @return
     */
    public FirmwareImageEntity getFirmwareImageEntity() {
        return firmwareImageEntity;
    }

    /**
     * Returns configuraionId of upload configuration job
     * 
     * @return
     */
    public long getConfigurationId() {
        return configurationId;
    }

}
