package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Interval;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.JobType;
import de.lorvarel.names.webservice.clients.SortBy;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;

import java.util.List;
import java.util.Set;

/**
 * Service to request and manipulate {@link Job} entities.
 */
public interface JobService
{
    /** Minimum period in milliseconds between two requests for active jobs. */
    public static final long MIN_PERIOD_ACTIVE_REQUEST = 500;
    
    /**
     * Returns the {@link Job} with the given {@code id} if existent.
     * 
     * @param id
     *            ID of the job.
     * @return the job with the given ID if existent, otherwise {@code null}.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    Job getJobById(long id) throws SoapRequestException;

    /**
     * Returns a list of {@link Job jobs} with the given {@code target} and {@code states}.
     * 
     * @param target
     *            target of the jobs.
     * @param states
     *            set of job states.
     * @return a list of jobs with the given target and set of job states. Might be an empty list.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    List<Job> getJobsByTarget(Target target, Set<JobState> states) throws SoapRequestException;
    
    /**
     * Returns a list of {@link Job} with the given set of {@code states}.
     * 
     * @param states
     *            criteria to match job states with.
     * @return a list of jobs matching one of the states. Might be empty, if no job matched the criteria.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    List<Job> getJobsByState(Set<JobState> states) throws SoapRequestException;
    
    /**
     * Counts the jobs matching all given parameters.
     * 
     * @param searchName
     *            search phrase for the name.
     * @param searchIgnoreCase
     *            flag indicating if the name should be searched ignoring upper and lower case.
     * @param types
     *            set of job types.
     * @param intervals
     *            set of job intervals.
     * @param states
     *            set of job states to search for.
     * @return count of matching jobs.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    int getJobCount(String searchName, boolean searchIgnoreCase, Set<JobType> types, Set<Interval> intervals, Set<JobState> states) throws SoapRequestException;

    /**
     * Returns a list of {@link Job jobs} matching all given criteria.
     * 
     * @param sortBy
     *            criteria to sort the result.
     * @param ascending
     *            flag indicating if the specified {@code sortBy} should be considered ascending.
     * @param searchName
     *            sub phrase of the job name for the search.
     * @param searchIgnoreCase
     *            flag indicating if {@code searchName} should be handled case insensitive.
     * @param types
     *            set of job types.
     * @param intervals
     *            set of job intervals.
     * @param states
     *            set of job states to be matched by the result.
     * @param first
     *            entity to start from. Can be used for pagination.
     * @param count
     *            count of job to return starting from {@code first}.
     * @return a list of jobs matching the given criteria. Might be empty, if no job matched the criteria.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    List<Job> getJobs(SortBy sortBy,
                      boolean ascending,
                      String searchName,
                      boolean searchIgnoreCase,
                      Set<JobType> types,
                      Set<Interval> intervals,
                      Set<JobState> states,
                      int first,
                      int count) throws SoapRequestException;
    
    /**
     * Creates a new job.
     * 
     * @param job
     *            job to create and persist in the database.
     * @return created and remote persisted job including generated values.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    Job createJob(Job job) throws SoapRequestException;
    
    /**
     * Deletes the given job.
     * 
     * @param job
     *            job to delete if removable.
     * @throws SoapRequestException
     *             if the job is currently ACTIVE or if a problem with the remote webservice occurs.
     */
    void deleteJob(Job job) throws SoapRequestException;
    
    /**
     * Deletes the given jobs from the server. If the job state is ACTIVE and it cannot be removed, an exception is
     * thrown.
     * 
     * @param jobs
     *            jobs to delete if removable.
     * @throws SoapRequestException
     *             if at least one job cannot be removed because it is ACTIVE or if a problem occurs while communicating
     *             with the remote webservice.
     */
    void deleteJobs(List<Job> jobs) throws SoapRequestException;
    
    /**
     * Removes all jobs with the given job state. Only possible for the job state OBSOLETE and DONE.
     * 
     * @param jobState
     *            job state.
     * @throws SoapRequestException
     *             if the given job state is other than OBSOLETE or DONE or if a problem with the remote webservice
     *             occurs.
     */
    void deleteJobsByState(JobState jobState) throws SoapRequestException;
    
    /**
     * Reactivates the given {@code job} irrespective of its state. The job progress is reset and its state is set to
     * PENDING.
     * 
     * @param job
     *            job to reactivate.
     * @throws SoapRequestException
     *             if the job is currently ACTIVE or if a problem with the remote webservice occurs.
     */
    void reactivateJob(Job job) throws SoapRequestException;
    
    /**
     * Reactivates the given {@code jobs} irrespective of their states. The job progress is reset and their state is set
     * to PENDING.
     * 
     * @param jobs
     *            jobs to reactivate.
     * @throws SoapRequestException
     *             one job is active or if a problem with the remote webservice occurs.
     */
    void reactivateJobs(List<Job> jobs) throws SoapRequestException;
    
    /**
     * Returns the maximum count of jobs the server can handle at the same time.
     * 
     * @return maximum number of jobs.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    int getMaxJobs() throws SoapRequestException;
    
    /**
     * Creates and persist the given {@code job} for the given {@code targetGroup} using the remote webservice.
     * 
     * @param targetGroup
     *            target group to create the job for.
     * @param job
     *            job to create.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    void createJobForGroup(TargetGroup targetGroup, Job job) throws SoapRequestException;
    
    /**
     * Updates the {@code jobPending} on the server.
     * 
     * @param jobPending
     *            job pending to update.
     * @throws SoapRequestException
     *             if a problem with the remote webservice occurs.
     */
    void updateJob(JobPending jobPending) throws SoapRequestException;
    
}
