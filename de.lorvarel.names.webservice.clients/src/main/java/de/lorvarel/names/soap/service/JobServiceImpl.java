/*
 * Job operations for one authenticated user. Each call checks its arguments, then either reads the
 * shared JobCache singleton or forwards to WebServiceIf with the stored user as caller. Webservice
 * exceptions are wrapped in SoapRequestException with their cause, and a false success flag from
 * the server becomes a SoapRequestException without one. Lookups by ID and by state go through the
 * cache, while counting and paged listing query the server directly. Reactivation updates the
 * server first and then files the job again in the cache. The batch methods loop over the
 * single-item methods and stop at the first failure.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Interval;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobOutdated;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.JobType;
import de.lorvarel.names.webservice.clients.SortBy;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Implementation of the <code>JobService</code> accessing the NAMeS WebService
 *
 * @see <code>JobService</code>
 */
public class JobServiceImpl implements JobService
{
   /** WebService instance */
   private final WebServiceIf webService;

   /** Instance of the authenticated user */
   private final User user;

   /**
    * Constructs a <code>JobServiceImpl</code> with the given <code>WebService</code>
    * and the given <code>User</code> as the authenticated user
    *
    * @param webService <code>WebService</code>
    * @param user       <code>User</code>
    * @throws java.lang.IllegalArgumentException
    *
    */
   public JobServiceImpl(WebServiceIf webService, User user)
   {
      // check constructor arguments
      if (webService == null)
      {
         throw new IllegalArgumentException("Argument 'webService' must not be null");
      }
      if (user == null)
      {
         throw new IllegalArgumentException("Argument 'user' must not be null");
      }
      JobMessageReceiver.getSingleton();   // Call singleton to instantiate the receiver to ensure initialization
      // Both references are kept for the object's lifetime and sent as transport and caller
      // identity with every request below.
      this.webService = webService;
      this.user = user;
   }

   @Override
   public Job getJobById(long id)
         throws SoapRequestException
   {
      // ID lookup goes through the JobCache singleton shared by all instances, which is handed the
      // webservice and user along with the ID. The ID itself is not range-checked here.
      return JobCache.getSingleton().get(id, webService, user);
   }

   @Override
   public List<Job> getJobsByState(Set<JobState> jobStates)
         throws SoapRequestException
   {
      // check method arguments
      if (jobStates == null)
      {
         throw new IllegalArgumentException("Argument 'jobStates' must not be null");
      }
      // An empty set is rejected rather than answered with an empty list. getJobsByTarget inherits
      // this, so calling it with a non-null but empty set also throws.
      if (jobStates.isEmpty())
      {
         throw new IllegalArgumentException("Argument 'jobStates' must contain at least one element");
      }

      List<Job> result = new LinkedList<Job>();

      // Holds this instance's monitor while collecting, so two calls on the same service object
      // read the cache one after the other. The result list is local and is returned outside the
      // lock.
      synchronized (this)
      {
         // Results are concatenated per state in the set's iteration order: for states A and B,
         // all cached A jobs come first, then all B jobs.
         for (JobState jobState : jobStates)
         {
            result.addAll(JobCache.getSingleton().getCachedJobs(jobState, webService, user));
         }
      }

      return result;
   }

   @Override
   public List<Job> getJobsByTarget(Target target, Set<JobState> jobStates)
         throws SoapRequestException
   {
      if (target == null)
      {
         throw new IllegalArgumentException("Argument 'target' must not be null");
      }
      if (jobStates == null)
      {
         throw new IllegalArgumentException("Argument 'jobStates' must not be null");
      }

      List<Job> result = new LinkedList<Job>();

      // Filtering happens on the client: all jobs in the given states are fetched, and only those
      // whose target ID equals target.getId() are kept. A target without such jobs yields an empty
      // list.
      for (Job job : this.getJobsByState(jobStates))
      {
         if (job.getTargetId() == target.getId())
         {
            result.add(job);
         }
      }

      return result;
   }

   @Override
   public int getJobCount(String search, boolean exactMatch, Set<JobType> jobTypes, Set<Interval> jobIntervals,
                          Set<JobState> jobStates)
         throws SoapRequestException
   {
      // check method arguments
      if (jobStates == null)
      {
         throw new IllegalArgumentException("Argument 'jobStates' must not be null");
      }

      // The server takes lists, so the filter sets are copied into ArrayLists in set iteration
      // order. A null type or interval set is passed on as null, not as an empty list.
      List<JobType> jobTypesList = jobTypes != null ? new ArrayList<JobType>(jobTypes) : null;
      List<Interval> jobIntervalsList = jobIntervals != null ? new ArrayList<Interval>(jobIntervals) : null;
      List<JobState> jobStatesList = jobStates != null ? new ArrayList<JobState>(jobStates) : null;

      // call webservice
      try
      {
         return this.webService.getJobCount(this.user, search, exactMatch,
                                            jobTypesList, jobIntervalsList, jobStatesList);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting job count", e);
      }
   }

   @Override
   public List<Job> getJobs(SortBy sortBy, boolean ascending, String search, boolean exactMatch, Set<JobType> jobTypes,
                            Set<Interval> jobIntervals, Set<JobState> jobStates, int offset,
                            int limit)
         throws SoapRequestException
   {
      // check method arguments
      if (jobStates == null)
      {
         throw new IllegalArgumentException("Argument 'jobState' must not be null");
      }
      if (sortBy == null)
      {
         throw new IllegalArgumentException("Argument 'sortField' must not be null");
      }
      List<JobType> jobTypesList = jobTypes != null ? new ArrayList<JobType>(jobTypes) : null;
      List<Interval> jobIntervalsList = jobIntervals != null ? new ArrayList<Interval>(jobIntervals) : null;
      List<JobState> jobStatesList = jobStates != null ? new ArrayList<JobState>(jobStates) : null;

      // call webservice
      try
      {
         // offset and limit are sent unchecked, so paging and sorting by sortBy happen on the
         // server.
         return this.webService
               .getJobs(this.user, sortBy, ascending, search, exactMatch, jobTypesList, jobIntervalsList, jobStatesList,
                        offset, limit);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting jobs", e);
      }
   }

   @Override
   public Job createJob(Job job)
         throws SoapRequestException
   {
      if (job == null)
      {
         throw new IllegalArgumentException("Argument 'job' must not be null");
      }
      // Only JobOutdated and JobPending are accepted. Any other Job subclass fails here, with its
      // simple class name in the message, before any request is made.
      boolean obsolete = job instanceof JobOutdated;
      if (!obsolete && !(job instanceof JobPending))
      {
         throw new IllegalArgumentException("Job must be pending or outdated [" +
                                            job.getClass().getSimpleName() + "]");
      }

      // call webservice
      boolean success;
      try
      {
         // The flag chooses both the insert call and the cast: pending jobs go to
         // insertJobPendingObject, outdated ones to insertJobOutdatedObject.
         if (!obsolete)
         {
            success = this.webService.insertJobPendingObject(this.user, (JobPending) job);
         }
         else
         {
            success = this.webService.insertJobOutdatedObject(this.user, (JobOutdated) job);
         }
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while creating job", e);
      }
      // A false answer from the server counts as failure as well, reported without a cause
      // exception.
      if (!success)
      {
         throw new SoapRequestException("Error while creating job");
      }

      // the created job is not returned
      return null;
   }

   @Override
   public void createJobForGroup(TargetGroup targetGroup, Job job)
         throws SoapRequestException
   {
      if (targetGroup == null)
      {
         throw new IllegalArgumentException("Argument 'targetGroup' must not be null");
      }
      if (job == null)
      {
         throw new IllegalArgumentException("Argument 'job' must not be null");
      }

      // A new TargetServiceImpl with the same webservice and user resolves the group's targets. An
      // empty group creates no jobs.
      TargetService targetService = new TargetServiceImpl(this.webService, this.user);
      List<Target> targets = targetService.getTargetsByGroup(targetGroup);
      for (Target target : targets)
      {
         // The same Job instance is reused for every target, and its target ID is overwritten on
         // each pass, so after the loop it holds the last target's ID. If createJob fails midway,
         // jobs already created for earlier targets remain.
         job.setTargetId(target.getId());
         this.createJob(job);
      }
   }

   @Override
   public void deleteJob(Job job)
         throws SoapRequestException
   {
      if (job == null)
      {
         throw new IllegalArgumentException("Argument 'job' must not be null");
      }

      // call webservice
      boolean success;
      try
      {
         // Only the job's ID is sent to the server.
         success = this.webService.removeJob(this.user, job.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while deleting job", e);
      }
      if (!success)
      {
         throw new SoapRequestException("Error while deleting job");
      }
   }

   @Override
   public void deleteJobs(List<Job> jobs)
         throws SoapRequestException
   {
      if (jobs == null)
      {
         throw new IllegalArgumentException("Argument 'jobs' must not be null");
      }

      // Deletes one by one, and the first failure stops the loop while earlier deletions stay
      // done. A null element fails with IllegalArgumentException from deleteJob. An empty list
      // makes no request.
      for (Job job : jobs)
      {
         this.deleteJob(job);
      }
   }

   @Override
   public void deleteJobsByState(JobState jobState)
         throws SoapRequestException
   {
      if (jobState == null)
      {
         throw new IllegalArgumentException("Argument 'jobState' must not be null");
      }

      boolean success;
      try
      {
         // A single server call removes jobs by state instead of deleting them one by one.
         success = this.webService.removeJobs(this.user, jobState);
      }
      catch (Exception e)
      {
         // The state is passed as the argument for the [%s] placeholder in the message.
         throw new SoapRequestException("Error while deleting job for state [%s]", e, jobState);
      }

      if (!success)
      {
         throw new SoapRequestException("Error while deleting job for state [%s]", jobState);
      }

      Set<JobState> jobStates = new HashSet<JobState>();
      jobStates.add(jobState);
   }

   @Override
   public void reactivateJob(Job job)
         throws SoapRequestException
   {
      if (job == null)
      {
         throw new IllegalArgumentException("Argument 'job' must not be null");
      }

      boolean success;
      try
      {
         // The server is updated first. If it throws or returns false, the cache below is left as
         // it was.
         success = this.webService.reActivateOutdatedById(this.user, job.getId());
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while reactivating obsolete job [ID=%s]", e, job.getId());
      }
      if (!success)
      {
         throw new SoapRequestException("Error while reactivating obsolete jobs");
      }

      // Locks the cache singleton, so removing the job, switching it to PENDING and caching it
      // again happen as one step for any code that synchronizes on the same object. The removal is
      // done while the job still carries its old state.
      synchronized (JobCache.getSingleton())
      {
         JobCache.getSingleton().remove(job);
         job.setJobState(JobState.PENDING);
         JobCache.getSingleton().cache(job);
      }
   }

   @Override
   public void reactivateJobs(List<Job> jobs)
         throws SoapRequestException
   {
      if (jobs == null)
      {
         throw new IllegalArgumentException("Argument 'jobs' must not be null");
      }

      // Stops at the first job that fails. Jobs before it stay reactivated on the server and in
      // the cache.
      for (Job job : jobs)
      {
         this.reactivateJob(job);
      }
   }

   @Override
   public void updateJob(JobPending job)
         throws SoapRequestException
   {
      if (job == null)
      {
         throw new IllegalArgumentException("Argument 'job' must not be null");
      }

      // call webservice
      boolean success;
      try
      {
         // The parameter type already restricts updates to pending jobs, so no instanceof check is
         // needed as in createJob.
         success = this.webService.updateJobPendingObject(this.user, job);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while updating job [ID=%s]", e, job.getId());
      }

      if (!success)
      {
         throw new SoapRequestException("Error while updating job");
      }
   }

   @Override
   public int getMaxJobs()
         throws SoapRequestException
   {
      // call webservice
      try
      {
         // Same request as SettingsServiceImpl.getMaxJobs.
         return this.webService.getMaxJobs(this.user);
      }
      catch (Exception e)
      {
         throw new SoapRequestException("Error while requesting max jobs setting");
      }
   }
}
