package de.lorvarel.names.jobs;

import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.jobs.entity.ResetJobEntity;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Job for a System reset.
 *
 */
public class ResetSystemJob extends Job {

    private static final Logger logger = LoggerFactory.getLogger(ResetSystemJob.class);

    /**
     * Create job for given entity - see the super class' description for details.
     *
     * @param resetEntity Job object from the database
     */
    public ResetSystemJob(ResetJobEntity resetEntity) {
        super(resetEntity);
    }

    /**
     * Set a flag to indicate that this job should use a "delayed reset" instead of a "normal reset".
     *
     * @param delayedReset true: use a delayed reset
     * @param user user performing the modification (used for permissions)
     */
    protected void setDelayedReset(boolean delayedReset, UserEntity user) {
        ((ResetJobEntity) jobEntity).setDelayedReset(delayedReset, user);
    }

    /**
     * Reads the flag from the entity, so it reflects the current stored value.
     */
    public boolean getDelayedReset() {
        return ((ResetJobEntity) jobEntity).getDelayedReset();
    }

    @Override
    protected int startRequest() {

        // Mark target as offline after execution
        isOnlineAfterExecution(false);
        int ret = 0;
        try {
            // On IOException the job is marked failed and 0 is returned instead of the gateway's
            // result.
            ret = getGateway().reset(getDelayedReset());
        } catch (IOException ioe) {
            logger.error("Error while sending reset to " + getTarget(), ioe);
            jobFailed("Error while sending reset - please check connection to gateway");
        }
        return ret;
    }

    @Override
    protected long getTimeout() {
        // The timeout is fixed at 60000 whether or not a delayed reset is used.
        return 60000;
    }

    @Override
    protected void cleanUp() {
        logger.debug("Cleaning: {}", this);
    }
}
