package de.lorvarel.names.jobs;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link Task} that starts a {@link Job} and fails it once its timeout is
 * exceeded.
 */
class JobControlTask implements Task {

    private static final Logger logger = LoggerFactory.getLogger(JobControlTask.class);

    private Job job;

    /**
     * Creates a control task for the given job
     *
     * @param job
     *            of the task
     */
    public JobControlTask(Job job) {
        this.job = job;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object execute() {

        logger.debug("Executing {}", toString());

        // On a later run the job was started by this task, so still not finished after the timeout
        // means it timed out.
        if (job.isStarted() && !job.isFinished()) {
            logger.info("{} timed out", job);
            // close connection
            try {
                // A failure to close is only logged, so the job is still marked failed.
                job.getTarget().getGateway().close();
            } catch (Exception e) {
                logger.warn("Exception while closing connection to Gateway", e);
            }
            // The timeout is in milliseconds and integer division drops the rest, so 90500 gives
            // 90 seconds.
            job.jobFailed("Job timed out by exceeding " + job.getTimeout() / 1000L + " seconds");
        }

        // True only on the first run. The check is scheduled before start, so it stays queued even
        // if start throws.
        if (!job.isStarted()) {
            // run again after the timeout to check whether the job has finished
            TaskExecutor.schedule(this, job.getTimeout());
            logger.info("{} started", job);
            job.start();
        }

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TaskPriority getPriority() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getEstimatedExecutionTime() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TaskObserver getTaskObserver() {
        return job;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "JobControlTask for " + job;
    }

}
