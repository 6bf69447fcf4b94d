/*
 * Base class for jobs that run one request against a target and record its outcome on a persisted
 * JobEntity. A scheduler uses the Schedulable methods: isReady, lockResources and getTask decide
 * when the job may run and give it a control task. start() then saves the next repetition, marks
 * the entity active, fires a JobUpdateEvent, subscribes to RequestEvent, takes the gateway from
 * the target and calls the subclass's startRequest. Each incoming request event is wrapped by
 * getEventHandler in a RequestEventHandler task. Whichever of jobDone or jobFailed first flips the
 * shared finished flag writes the final state through setFinalState, fires the closing event and
 * unsubscribes; later calls only log a warning.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ssl.SSLContextEntity;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;
import de.lorvarel.names.jobs.entity.JobEntity;
import de.lorvarel.names.jobs.event.JobDoneEvent;
import de.lorvarel.names.jobs.event.JobFailedEvent;
import de.lorvarel.names.jobs.event.JobUpdateEvent;
import de.lorvarel.names.jobs.property.ChangedProperty;
import de.lorvarel.names.jobs.property.JobProperty;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.scheduler.LogJobIf;
import de.lorvarel.names.scheduler.Schedulable;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetService;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.names.target.entity.CdrEntity;
import de.lorvarel.names.target.entity.LogEntry;
import de.lorvarel.names.target.entity.TargetEntity;
import de.lorvarel.sockets.exceptions.BackplaneIdMismatchException;
import de.lorvarel.sockets.exceptions.FileNotFoundException;
import de.lorvarel.sockets.exceptions.NoAccessException;
import de.lorvarel.sockets.exceptions.NotReadyForConfigurationException;
import de.lorvarel.sockets.exceptions.SocketClosedException;
import de.lorvarel.sockets.l4.LoginException;
import de.lorvarel.sockets.target.Gateway;
import de.lorvarel.sockets.target.RequestCompletedEvent;
import de.lorvarel.sockets.target.RequestEvent;
import de.lorvarel.sockets.target.RequestFailedEvent;
import de.lorvarel.sockets.target.RequestUpdateEvent;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionSystemException;

/**
 * Superclass for concrete job implementations.
 * 
 */ 
public abstract class Job implements JobIf, TaskObserver, EventListener, Schedulable {

    /**
     * Sub-state of a running job, copied from the status of RequestUpdateEvents in requestUpdate;
     * only DOWNLOADING and UPLOADING make getProgress report a percentage.
     */
    public enum JobActivity {
        WAITING, CONNECTING, WORKING, DOWNLOADING, UPLOADING, UPDATING
    }

    private static final Logger logger = LoggerFactory.getLogger(Job.class);

    /**
     * Persisted state behind most getters; after the first assignment it is replaced only through
     * setEntity, and only by an entity with the same id.
     */
    protected JobEntity jobEntity;
    JobServiceIf jobService;
    protected TargetServiceIf targetService;

    /**
     * Id returned by startRequest, or written by setRequest; volatile so threads other than the
     * one that ran start() see the latest value.
     */
    private volatile int request;
    /**
     * Guard checked and set under the object lock by jobDone and jobFailed so only one final
     * outcome is applied; initialised from the entity state in the constructor and cleared by
     * reactivate.
     */
    protected boolean finished = false;
    /**
     * In-memory flag set once by start(); start() and technicalFail throw while it is true.
     */
    private boolean started;
    private JobActivity activity = JobActivity.WAITING;
    private int progress;
    private boolean confirmsOnline = false;
    private Task jobControlTask;
    private Exception jobException;
    /**
     * Earliest time isReady may return true: creation time plus 50 ms, so a job built at 1000 ms
     * is not ready before 1050 ms.
     */
    private long minStartTime;
    /**
     * Set by delayStartUntilRelease and cleared by release; while true, isReady returns false.
     */
    private boolean locked;

    private LogJobIf schedulerLog;

    /**
     * Connection taken from the target in start(); null before start() and when the target IP is
     * empty or getGateway failed.
     */
    private Gateway gateway;

    public Job(JobEntity jobEntity) {
        // Holds back readiness for 50 ms after construction; see delayedStart.
        minStartTime = System.currentTimeMillis() + 50;
        locked = false;
        // jobEntity is still null here, so setEntity simply assigns it.
        setEntity(jobEntity);

        // Mirrors the entity so a job rebuilt from an already started entity cannot be started or
        // technically failed a second time.
        if (jobEntity.isStarted()) {
            started = true;
        } else {
            started = false;
        }

        // The switch has no default, so a state not listed here leaves finished at its initial
        // false.
        switch(jobEntity.getJobState()) {
        case OBSOLETE:
        case DONE:
        case FAILED:
        case DELETED:
            this.finished = true;
            break;
        case CALLHOME_TEMPLATE:
        case PENDING:
        case WAITING:
        case ACTIVE:
            this.finished = false;
            break;
        }
    }

    /**
     * Starts the specific request for the Job implementation and returns a request id
     * which can be used to identify events. The request must be finished with one of the following methods:
     * 
     * - {@link Job#jobDone()}
     * - {@link Job#jobFailed(java.lang.Exception)}
     * - {@link Job#jobFailed(java.lang.String)}
     * 
     * @return Request id to be used in events.
     */
    protected abstract int startRequest();
    protected abstract long getTimeout();

    /**
     * Will be called after {@link Job#jobDone()} or {@link Job#jobFailed(java.lang.Exception)} has been called.
     * Use this method for closing streams, sockets etc.
     */
    protected abstract void cleanUp();

    /**
     * Null is rejected, the first call assigns, and a later entity with a different id throws
     * IllegalStateException. While the job is WAITING or ACTIVE an entity with the same id is
     * ignored with only a debug log, so a job that holds its target lock or is running keeps
     * working on its own instance. Synchronized so two updates cannot interleave the id check and
     * the assignment.
     */
    public synchronized void setEntity(JobEntity newJobEntity) {
        if (newJobEntity == null) {
            throw new IllegalArgumentException("NewJobEntity must not be null");
        } else if (jobEntity == null) {
            jobEntity = newJobEntity;
        } else {
            long oldID = jobEntity.getId();
            long newID = newJobEntity.getId();
            if (oldID != newID) {
                throw new IllegalStateException("JobEntity is already set to " + jobEntity + " (" + oldID + ") denied setting to " + newJobEntity + " (" + newID + ")");
            } else if ( isWaiting() || isActive() ) {
                logger.debug("Ignoring entity update for {} - reason: job entity may not be changed during the current state", this);
            } else {
                jobEntity = newJobEntity;
            }
        }
    }

    /**
     * Null is rejected; without a log set, logJob only writes a debug line.
     */
    public void setSchedulerLog(LogJobIf schedulerLog) {
        if (schedulerLog == null) {
            throw new IllegalArgumentException("SchedulerLog must not be null");
        }
        this.schedulerLog = schedulerLog;
    }

    /**
     * Called when the job starts and again in setFinalState, so the scheduler log sees both
     * transitions.
     */
    private void logJob() {
        if (schedulerLog != null) {
            schedulerLog.logJob(this);
        } else {
            logger.debug("No scheduler log set for {}", this);
        }
    }

    /**
     * Starts the job by fulfilling the following bookkeeping tasks:
     * 
     * 1. Set job active
     * 2. Set started time
     * 3. Fire JobUpdateEvent
     * 4. Call startRequest
     */
    void start() {
        // A second call throws, so each Job instance runs at most once.
        if (isStarted()) {
            throw new IllegalStateException(this + " was already started at " + jobEntity.getStarted().getTime());
        } else {
            started = true;

            logger.debug("Starting {}", this);

            // The repetition is saved before the gateway is fetched, so it exists even if this run
            // fails right away.
            repeat();
            jobEntity.setActive();
            jobEntity.setStarted(Calendar.getInstance());
            logJob();

            JobUpdateEvent event = new JobUpdateEvent();
            event.setOriginator(this);
            event.setTarget(jobEntity.getTarget());
            EventBroker.fire(this, event);

            // Subscribing before startRequest lets request events raised once the request is under
            // way reach this job.
            EventBroker.subscribe(this, RequestEvent.class);

            // A null or empty IP fails the job at once, and the message names the target and its
            // backplane id.
            if (getTarget().getIpAddress() != null && !getTarget().getIpAddress().isEmpty()) {
                try {
                    gateway = getTarget().getGateway();

                    // For an unencrypted job the gateway's SSL config is cleared; setFinalState
                    // copies the target's SSL context back into its SSL config afterwards.
                    if (!isEncrypted()) {
                        gateway.setSSLConfig(null);
                    }
                } catch (IOException e) {
                    // A failing getGateway ends the job here, and startRequest is never called, so
                    // request keeps its previous value.
                    jobFailed(e);
                    return;
                }

                request = startRequest();
            } else {
                jobFailed("Target IP is empty. Please check Target \"" + getTarget().getName() + "\" [" + getTarget().getBackplaneId() +"]");
            }
        }
    }

    protected void setStartTime(Calendar startTime, UserEntity user) {
        jobEntity.setStartTime(startTime, user);
    }

    protected void setTarget(TargetEntity target, UserEntity user) {
        jobEntity.setTarget(target, user);
    }

    protected void setInterval(Interval interval, UserEntity user) {
        jobEntity.setJobInterval(interval, user);
    }

    protected void setEncrypted(boolean encrypted, UserEntity user) {
        jobEntity.setEncrypted(encrypted, user);
    }

    /**
     * Linear scan for the ChangedProperty with the latest change time; returns null when there is
     * none, and on equal times the one found first is kept, since after() is strict.
     */
    public ChangedProperty getLastChange() {
        ChangedProperty lastProp = null;
        for (JobProperty jp : jobEntity.getProperties()) {
            if (!(jp instanceof ChangedProperty))
                continue;

            if (lastProp == null)
                lastProp = (ChangedProperty) jp;
            else if (((ChangedProperty) jp).getChangeTime().after(lastProp.getChangeTime()))
                lastProp = (ChangedProperty) jp;
        }

        return lastProp;
    }

    /**
     * New list of the ChangedProperty entries in the entity's property order; it is empty when
     * there are none.
     */
    public List<ChangedProperty> getChangedList() {
        List<ChangedProperty> ret = new LinkedList<>();
        for (JobProperty jp : jobEntity.getProperties()) {
            if (!(jp instanceof ChangedProperty))
                continue;

            ret.add((ChangedProperty) jp);
        }

        return ret;
    }

    public void setObsolete() {
        jobEntity.setObsolete();
    }

    /**
     * Clearing finished lets jobDone or jobFailed apply a new outcome, and the job is saved
     * through jobService; started is left as it is, so a started instance still cannot call
     * start() again.
     */
    public void reactivate(UserEntity user) {
        jobEntity.reactivate(user);
        finished = false;
        jobService.saveJob(this);
    }

    /**
     * Fires a JobUpdateEvent so listeners see the WAITING state set by lockResources.
     */
    public void setWaiting() {
        jobEntity.setWaiting();

        JobUpdateEvent event = new JobUpdateEvent();
        event.setOriginator(this);
        event.setTarget(jobEntity.getTarget());
        EventBroker.fire(this, event);
    }

    /**
     * Runs only after jobDone or jobFailed has passed the finished guard. It cancels the control
     * task before writing the final state, then logs the job, calls the subclass cleanUp and drops
     * the task, so a later getTask would build a new one.
     */
    private void setFinalState(boolean jobDone) {
        if (!isActive()) {
            logger.warn("Job " + this + " is not ACTIVE (state: " + getJobState() + ") but is set to final state (" + jobDone + ")");
        }

        // Restores the target's SSL config from its SSL context; an unencrypted run cleared the
        // gateway's SSL config in start().
        if (!isEncrypted()) {
            SSLContextEntity sslContext = getTargetEntity().getSslContext();
            if (sslContext != null) {
                getTargetEntity().setSslConfig(sslContext);
            }
        }

        // A successful job with no start time on its entity is only reported loudly; the final
        // state is still written.
        if (jobDone && (getStarted() == null)) {
            logger.warn("***********************************");
            logger.warn("***********************************");
            logger.warn("********  STARTED == NULL  ********");
            logger.warn("******  for Job with ID [{}]  ******", getId());
            logger.warn("** job type: {} **", this.getClass().getSimpleName());
            logger.warn("***********************************");
            logger.warn("***********************************");
        }

        TaskExecutor.cancel(jobControlTask);

        jobEntity.setFinalState(jobDone);

        logJob();
        cleanUp();
        jobControlTask = null;
    }

    public void setTemplate() {
        jobEntity.setTemplate();
    }

    /**
     * Creates the handler task for an incoming request event.
     */
    public Task getEventHandler(Event e) {
        // Each event gets its own handler task, tied to this job.
        return new RequestEventHandler(this, e);
    }

    /**
     * Completion of a task is not treated as success; only jobDone marks success.
     */
    public void taskCompleted(Task task, Object obj) {
        // ignore
    }

    /**
     * Any failing task fails the job; if the job has already finished this ends in just a warning
     * from jobFailed.
     */
    public void taskFailed(Task task, Exception cause) {
        logger.debug("Task " + task.getClass().getSimpleName() + " failed", cause);
        jobFailed(cause);
    }

    /**
     * By default, the Job will not record ONLINE state after successful completion.
     * 
     * If the subclass was able to connect to the target and accomplished a request successfully,
     * you may set this to TRUE by calling this method with parameter confirmsOnline set to TRUE.
     * @param confirmsOnline
     */
    protected void isOnlineAfterExecution(boolean confirmsOnline) {
        // Read only by jobDone, after the final state is written.
        this.confirmsOnline = confirmsOnline;
    }

    /**
     * Marks this job as successful and will cause:
     * 
     * - an update event of the assigned target (if confirmsOnline is TRUE)
     * - a {@link JobDoneEvent}
     * 
     * Note: When finished, the job may not produce any other events.
     */
    protected void jobDone() {
        // The check and the set happen together under the lock, so a racing jobDone and jobFailed
        // cannot both go on; the rest runs outside the lock.
        synchronized (this) {
            if (finished) {
                logger.warn("Job " + this + " is already finished with state " + getJobState());
                return;
            }
            finished = true;
        }

        // The final state is written before JobDoneEvent fires, so listeners see a finished
        // entity.
        setFinalState(true);

        JobDoneEvent event = new JobDoneEvent();
        event.setOriginator(this);
        event.setTarget(jobEntity.getTarget());
        EventBroker.fire(this, event);
        EventBroker.unsubscribe(this, RequestEvent.class);

        logger.debug("{} done", this);

        // The target is marked online only when the subclass opted in with
        // isOnlineAfterExecution(true).
        if (confirmsOnline) {
            targetService.setOnline(getTarget());
            logger.debug("{} successful: {} is online", this, jobEntity.getTarget());
        }
    }

    /**
     * Marks this job as failed by calling {@link Job#jobFailed(java.lang.Exception)}
     * 
     * @param String cause The cause of the failure
     */
    protected void jobFailed(String cause) {
        // Wraps the text in a JobException, so getJobException returns that wrapper.
        jobFailed(new JobException(cause));
    }

    /**
     * Marks this job as failed and will cause:
     * 
     * - a {@link JobFailedEvent}
     * 
     * @param Exception cause The cause of the failure
     */
    protected void jobFailed(Exception cause) {
        // Same single-outcome guard as jobDone; a job that is already finished keeps its first
        // result.
        synchronized (this) {
            if (finished) {
                logger.warn("Job " + this + " is already finished with state " + getJobState());
                return;
            }
            finished = true;
        }

        // A null cause becomes a JobException with a fixed text, so the event and the fail message
        // are never built from null.
        if (cause == null) {
            cause = new JobException("No cause specified.");
        } else {
            logger.info("Job failed:", cause);
        }

        jobException = cause;

        // An exception with no message, such as a bare NullPointerException, stores its full stack
        // trace as the fail message instead.
        String failMessage = cause.getMessage();
        if (failMessage == null) {
            StringWriter sWriter = new StringWriter();
            PrintWriter pWriter = new PrintWriter(sWriter);
            cause.printStackTrace(pWriter);

            pWriter.flush();
            failMessage = sWriter.toString();

            logger.debug("Job failed with null fail message", cause);
        }

        // The fail message is set on the entity before setFinalState writes the final state.
        jobEntity.setFailMessage(failMessage);
        this.setFinalState(false);

        JobFailedEvent event = new JobFailedEvent();
        event.setCause(cause);
        event.setOriginator(this);
        event.setTarget(jobEntity.getTarget());
        EventBroker.fire(this, event);
        EventBroker.unsubscribe(this, RequestEvent.class);

        logger.info("{} failed because: {}", this, cause.getMessage());
    }

    /**
     * Enables failure of the job before it was started.
     * 
     * This method will throw an {@link IllegalStateException} if the Job was already started.
     * 
     * @param cause The cause of the failure
     */
    public void technicalFail(Exception cause) {
        // Allowed only before start(); once started the job must end through the request path.
        if (isStarted()) {
            throw new IllegalStateException("Job is already started");
        } else {
            jobFailed(cause);
        }
    }

    /**
     * Enables failure of the job before it was started.
     * 
     * This method will throw an {@link IllegalStateException} if the Job was already started.
     * 
     * @param failMessage The cause of the failure
     */
    public void technicalFail(String failMessage) {
        // String variant of the rule above; the text is wrapped by jobFailed(String).
        if (isStarted()) {
            throw new IllegalStateException("Job is already started");
        } else {
            jobFailed(failMessage);
        }
    }

    /**
     * Called when a RequestCompletedEvent is fired. Will cause {@link Job#jobDone()} to be called.
     * Note that the RequestCompletedEvent is NOT evaluated other then to call jobDone().
     * 
     * To react to specific RequestCompletedEvents, override this method
     */
    protected void requestDone() {
        // Default reaction to a completed request: straight to jobDone.
        jobDone();
    }

    protected void requestDone(RequestCompletedEvent event) {
        // The event is ignored here and only passed down to requestDone(); subclasses can override
        // this to inspect it.
        requestDone();
    }

    /**
     * Called when a RequestFailedEvent is fired. Will cause {@link Job#jobFailed(java.lang.Exception)} to be called.
     * Note that the RequestFailedEvent is NOT evaluated other then to extract the cause to call jobFailed().
     * 
     * To react to specific RequestFailedEvents, override this method
     * @param event The RequestFailedEvent
     */
    protected void requestFailed(RequestFailedEvent event) {
        // Turns the cause into a readable fail message. The specific socket exceptions are tested
        // only inside the ProtocolException branch, so they get their own text only when the cause
        // is also a ProtocolException; other causes fall to the ConnectException,
        // SSLHandshakeException or stack-trace branches.
        Exception cause = event.getCause();
        if (cause != null) {
            if (cause instanceof ProtocolException) {
                if (cause instanceof FileNotFoundException) {
                    jobFailed("Request failed: file '" + cause.getMessage() + "' not found on target system.");
                } else if (cause instanceof NoAccessException) {
                    jobFailed("Request failed: target system replied \"no access\". Reset of system may be helpful.");
                } else if (cause instanceof SocketClosedException) {
                    jobFailed("Request failed: target system unexpectedly closed the socket.");
                } else if (cause instanceof BackplaneIdMismatchException) {
                    jobFailed("Request failed: Backplane ID of remote peer differs from configured ID.");
                } else if (cause instanceof LoginException) {
                    jobFailed("Request failed: login failed (check username/password for target).");
                } else if (cause instanceof NotReadyForConfigurationException) {
                    jobFailed("Request failed: target not ready for configuration.");
                } else {
                    jobFailed("Request failed: " + getStackTrace(cause));
                }
            } else if (cause instanceof ConnectException) {
                jobFailed("Could not connect to target: " + cause.getMessage());
            } else if (cause instanceof SSLHandshakeException) {
                String reason = "Problem during SSL handshake: ";
                // Walks the cause chain down to its innermost exception before building the
                // reason.
                while (cause.getCause() != null) {
                    cause = (Exception) cause.getCause();
                }

                // Matched by simple class name, so any class named ValidatorException gets the
                // peer-validation text.
                if (cause.getClass().getSimpleName().equals("ValidatorException")) {
                    reason += "could not validate peer (" + cause.getMessage() + ")";
                } else {
                    reason += cause.getMessage();
                }

                jobFailed(reason);
            } else {
                jobFailed("Request failed: " + getStackTrace(cause));
            }
        } else {
            jobFailed("Request failed (no further cause specified)");
        }
    }

    protected void setRequest(int request) {
        // Overwrites the id that start() stored from startRequest.
        this.request = request;
    }

    /**
     * Full stack trace as a string, used when no tailored message fits.
     */
    private String getStackTrace(Exception e) {
        StringWriter s = new StringWriter();
        PrintWriter out = new PrintWriter(s);
        e.printStackTrace(out);
        return s.toString();
    }

    public void setActivity(JobActivity activity) {
        this.activity = activity;
    }

    public int getProgress() {
        // Returns -1 in every other activity, so callers can tell that no transfer is in progress.
        if (activity == JobActivity.DOWNLOADING || activity == JobActivity.UPLOADING) {
            return progress;
        } else {
            return -1;
        }
    }

    public void setProgress(int progress) {
        // Throws unless a transfer is in progress. Values from -100 to -1 are stored as their
        // absolute value, so -30 becomes 30; values above 100 or below -100 are dropped and the
        // previous progress stays.
        if (activity != JobActivity.DOWNLOADING && activity != JobActivity.UPLOADING) {
            throw new IllegalStateException("Not processing down- or upload");
        } else if (progress < 0 || progress > 100) {
            logger.debug("Number (" + progress + ") must be in [0..100]");
            if (progress < 0 && progress >= -100) {
                logger.debug("Using absolute value instead.");
                this.progress = Math.abs(progress);
            }
        } else {
            this.progress = progress;
        }
    }

    protected void requestUpdate(RequestUpdateEvent event) {
        // The switch has no default, so a status not listed keeps the current activity.
        switch (event.getStatus()) {
            case CONNECTING:
                activity = JobActivity.CONNECTING;
                break;
            case WAITING:
                activity = JobActivity.WAITING;
                break;
            case UPLOADING:
                activity = JobActivity.UPLOADING;
                break;
            case DOWNLOADING:
                activity = JobActivity.DOWNLOADING;
                break;
            case UPDATING:
                activity = JobActivity.UPDATING;
                break;
            case WORKING:
                activity = JobActivity.WORKING;
                break;
        }
        // Set directly and cast to int, without the range and activity checks of setProgress.
        progress = (int) event.getPercentDone();

        // Each update fires a JobUpdateEvent, so listeners can refresh activity and progress.
        JobUpdateEvent update = new JobUpdateEvent();
        update.setOriginator(this);
        update.setTarget(jobEntity.getTarget());
        EventBroker.fire(this, update);

        // The percentage appears only during a transfer and only when it is above zero.
        if(logger.isDebugEnabled())
        logger.debug(this + " is {} {}",
                activity, (activity == JobActivity.DOWNLOADING || activity == JobActivity.UPLOADING)
                        ? (progress > 0) ? "(" + progress + "% done)" : ""
                        : "");
    }

    /* Schedulable related---------------------------------------------------*/

    /**
     * Checks whether this job is ready for execution and returns 'true' if:
     * - job interval is not NEVER
     * - a target is set
     * - no locks are held
     * - the start is not delayed
     * - target is not offline
     */
    @Override
    public boolean isReady() {
        // The checks run in this order, so the target service is asked about the online state only
        // after every local check has passed.
        if (getInterval() == Interval.NEVER) {
            return false;
        } else if (getTarget() == null) {
            return false;
        } else if (locked) {
            return false;
        } else if (delayedStart()) {
            logger.trace("Not ready: minStartTime={}, job ID={}", new Date(minStartTime).toString(), getId());
            return false;
        } else if (targetService.isOnline(getTarget()) == TargetService.TargetState.OFFLINE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isImmediate() {
        // A job with no start time counts as immediate; getStartTimeInMillis then returns 0.
        if (jobEntity.getStartTime() == null) {
            return true;
        }
        return false;
    }

    @Override
    public long getStartTimeInMillis() {
        // 0 when no start time is set.
        long ret = 0;

        if (jobEntity.getStartTime() != null) {
            ret = jobEntity.getStartTime().getTimeInMillis();
        }

        return ret;
    }

    @Override
    public synchronized Task getTask() {
        if (jobControlTask == null) {
            jobControlTask = new JobControlTask(this);
        }
        return jobControlTask;
    }

    private boolean delayedStart() {
        // True until 50 ms after construction; see minStartTime.
        if (minStartTime > System.currentTimeMillis()) {
            return true;
        } else {
            return false;
        }
    }

    public void delayStartUntilRelease() {
        // Blocks readiness, and so lockResources, until release() is called.
        logger.debug("Delayed until release, jobId={}", this.getId());
        this.locked = true;
    }

    public void release() {
        this.locked = false;
    }

    public void setTargetService(TargetServiceIf targetService) {
        this.targetService = targetService;
    }

    /**
     * Tries to lock the target of this job.
     */
    @Override
    public boolean lockResources() {
        // A job that is not ready never touches the target lock.
        if (!isReady()) {
            return false;
        }

        boolean targetLocked = targetService.lockTarget(this.getTarget());

        // Taking the lock moves the job to WAITING, which also makes setEntity ignore entity
        // updates from then on.
        if (targetLocked) {
            setWaiting();
        }

        return targetLocked;
    }

    /**
     * Drop the target lock. 
     */
    @Override
    public void releaseResource() {
        // Releases the target lock through the target service.
        targetService.releaseTarget(this.getTarget());
    }

    public void setJobService(JobServiceIf jobService) {
        this.jobService = jobService;
    }

    /**
     * Requires jobService to be set before start() whenever the interval makes a repetition.
     */
    private void repeat() {
        Job repetition = getRepetitionObject();
        if (repetition != null) {
            logger.debug("Creating repetition: {}", repetition);
            jobService.saveNewJob(repetition);
        }
    }

    /**
     * The repetition is a copy of the entity with the next start time, set on behalf of the
     * creating user; ONCE and NEVER give null.
     */
    private Job getRepetitionObject() {
        Job ret = null;

        Calendar startTime = getNextRepetition();

        if (startTime != null) {
            JobEntity copy = jobEntity.getCopy();
            copy.setStartTime(startTime, getUser());
            ret = copy.getJob();
        } else {
            logger.debug("No repetition for {}", this);
        }

        return ret;
    }


    /**
     * Counts from the moment start() runs, not from the planned start time: a DAILY job started at
     * 09:05 gets its next run at 09:05 the following day, even if it was planned for 09:00. Any
     * interval value not listed throws.
     */
    private Calendar getNextRepetition() {
        Calendar startTime = Calendar.getInstance();

        switch(jobEntity.getInterval()) {
            case DAILY:
                startTime.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case WEEKLY:
                startTime.add(Calendar.WEEK_OF_MONTH, 1);
                break;
            case MONTHLY:
                startTime.add(Calendar.MONTH, 1);
                break;
            case YEARLY:
                startTime.add(Calendar.YEAR, 1);
                break;
            case ONCE:
                return null;
            case NEVER:
                return null;
            default:
                throw new IllegalStateException("Invalid job intervall: " + jobEntity.getInterval());
        }
        return startTime;
    }

    /**
     * Use this method to persist a list of CDRs for the target of this job.
     * 
     * @param cdrs
     */
    protected void saveCdrs(List<CdrEntity> cdrs) {
        // A null list is ignored. If the first save throws TransactionSystemException it is
        // retried once with saveUniqueCdrs, and a second failure is rethrown to the caller.
        if (cdrs == null) {
            logger.debug("Rejected CDR list (null)");
            return;
        }

        logger.debug("Adding {} CDRs to {}", cdrs.size(), getTarget());

        try {
            targetService.saveCdrs(cdrs);
        } catch (TransactionSystemException e1) {
            logger.debug("Exception during save, retrying with saveUniqueCdrs...");
            try {
                targetService.saveUniqueCdrs(cdrs);
            } catch (TransactionSystemException e2) {
                logger.debug("That didn't work either...");
                throw e2;
            }
        }
    }

    /**
     * Use this method to persist a list of log entries for the target of this job.
     * 
     * @param entries 
     */
    protected void saveLogData(List<LogEntry> entries) {
        // A null list is ignored; otherwise all entries go to the target service in one call.
        if (entries == null) {
            logger.debug("Rejected LogData list (null)");
            return;
        }

        logger.debug("Adding {} log entries to {}", entries.size(), getTarget());
        targetService.saveLogEntries(entries);        
    }

    @Override
    public String toString() {
        // getCreated() must be set, because its time is appended here.
        StringBuilder ret = new StringBuilder(this.getClass().getSimpleName())
                .append(" [id=")
                .append(this.getId())
                .append(", created=")
                .append(this.getCreated().getTime())
                .append(", state=")
                .append(this.getJobState());

        // Activity is shown only for ACTIVE jobs, and progress only when it is not zero.
        if (this.getJobState() == JobEntity.JobState.ACTIVE) {
            ret.append(", activity=")
                    .append(this.activity);
            if (this.progress != 0) {
                ret.append(", progress=")
                        .append(this.progress);
            }
        }

        // Uses the entity's finished state, not the in-memory finished flag.
        if (this.isFinished())
            ret.append(", finished=")
                .append(this.getFinished().getTime());

        if (jobEntity.getTarget() != null) {
            ret.append(", target=")
                    .append(jobEntity.getTarget());
        }

        ret.append("]");

        return ret.toString();
    }

    /******************************************* Getter / Setter ******************************************************/

    @Override
    public Long getId() {
        return jobEntity.getId();
    }

    public long getLastChangeInMillis() {
        return jobEntity.getLastChangeInMillis();
    }

    public List<JobProperty> getProperties() {
        return jobEntity.getProperties();
    }

    public boolean isObsolete() {
        if (jobEntity.getJobState() == JobEntity.JobState.OBSOLETE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isPending() {
        if (jobEntity.getJobState() == JobEntity.JobState.PENDING) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isWaiting() {
        if (jobEntity.getJobState() == JobEntity.JobState.WAITING) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        if (jobEntity.getJobState() == JobEntity.JobState.ACTIVE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCallHomeTemplate() {
        if (jobEntity.getJobState() == JobEntity.JobState.CALLHOME_TEMPLATE) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isStarted() {
        // In-memory flag; getStarted() returns the start time stored on the entity.
        return started;
    }

    public boolean isFinished() {
        // Entity view of completion, which can differ from the finished guard used by jobDone and
        // jobFailed.
        return jobEntity.isFinished();
    }

    public JobEntity.JobState getJobState() {
        return jobEntity.getJobState();
    }

    public Calendar getStartTime() {
        return jobEntity.getStartTime();
    }

    public UserEntity getUser() {
        return jobEntity.getCreatingUser();
    }

    public Calendar getCreated() {
        return jobEntity.getCreated();
    }

    public Calendar getStarted() {
        return jobEntity.getStarted();
    }

    public Calendar getFinished() {
        return jobEntity.getFinished();
    }

    @Override
    public Interval getInterval() {
        return jobEntity.getInterval();
    }

    public CallHomeTrigger.CallHomeEvent getCallHomeEvent() {
        return jobEntity.getCallHomeEvent();
    }

    public boolean isEncrypted() {
        return jobEntity.isEncrypted();
    }

    public String getFailMessage() {
        return jobEntity.getFailMessage();
    }

    public JobActivity getActivity() {
        return activity;
    }

    public Exception getJobException() {
        // Null until jobFailed records a cause.
        return jobException;
    }

    @Override
    public TargetIf getTarget() {
        return jobEntity.getTarget();
    }

    protected TargetEntity getTargetEntity() {
        return jobEntity.getTarget();
    }

    protected Gateway getGateway() {
        // Null until start() has obtained it.
        return gateway;
    }

    public JobEntity getJobEntity() {
        return jobEntity;
    }

    int getRequest() {
        // Package-private read of the id that events are matched against.
        return request;
    }

}
