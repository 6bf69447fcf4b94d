/*
 * Keeps a process-wide in-memory cache of jobs, indexed both by ID and by job state, so that job
 * lists per state come from memory after a first remote fetch. The ID map and the per-state maps
 * are meant to hold the same job objects; update and changeState move a job between state maps so
 * it is not listed under two states. getCachedJobs loads a state's jobs from the server once and
 * records that in a per-state flag. A TargetDeletedEvent subscription clears target references on
 * cached jobs. Every method that touches the maps is synchronized on the single instance.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.eventmanager.EventManager;
import de.lorvarel.names.eventmanager.JobUpdatedEvent;
import de.lorvarel.names.eventmanager.Subscriber;
import de.lorvarel.names.eventmanager.TargetDeletedEvent;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JobCache implements Subscriber
{
    private static final Logger LOGGER = LoggerFactory.getLogger(JobServiceImpl.class);
    /**
     * Created eagerly; its constructor subscribes it, so the subscription exists as soon as the
     * class is initialised.
     */
    private static final JobCache singleton = new JobCache();
    
    private final Map<Long, Job> jobs = new HashMap<>();
    private final Map<JobState, Map<Long, Job>> jobsByState = new HashMap<>();
    /**
     * One flag per JobState, all false at first; a flag turns true once getCachedJobs has loaded
     * that state's jobs from the server.
     */
    private final Map<JobState, Boolean> fetched = new HashMap<>();
    
    
    private JobCache()
    {
        for (JobState jobState : JobState.values())
            fetched.put(jobState, false);
        
        EventManager.subscribe(this, TargetDeletedEvent.class);
    }
    
    public static JobCache getSingleton()
    {
        return singleton;
    }
    
    /**
     * Cache-only lookup: returns null for an unknown ID and never contacts the server. IDs below 1
     * are rejected.
     */
    synchronized Job get(long id)
    {
        if(id < 1) throw new IllegalArgumentException("Invalid ID [" + id + "]");
        return this.jobs.get(id);
    }
    
    /**
     * Read-through lookup: a cached job is returned directly, otherwise it is fetched with getJob
     * and cached. Any exception inside the try becomes a SoapRequestException carrying the ID; the
     * ID check above it throws IllegalArgumentException directly.
     */
    synchronized Job get(long id, WebServiceIf webService, User user) throws SoapRequestException
    {
        if(id < 1) throw new IllegalArgumentException("Invalid ID [" + id + "]");

        try
        {
            Job result = this.jobs.get(id);
            if (null != result) return result;
            
            result = webService.getJob(user, id);
            cache(result);
            
            return result;
        }
        catch(Exception e)
        {
            throw new SoapRequestException("Error while requesting job by ID [%s]", e, id);
        }        
    }
    
    /**
     * Adds or replaces the job under its ID and under its current state, creating that state's map
     * on first use. An entry in another state's map is not removed here; update does that first.
     */
    synchronized void cache(Job job)
    {
        this.jobs.put(job.getId(), job);
        
        JobState jobState  = job.getJobState();
        Map<Long, Job> jobsFromJobsByState = jobsByState.get(jobState);
        
        if(jobsFromJobsByState == null)
        {
            jobsFromJobsByState = new HashMap<>();
            jobsByState.put(jobState, jobsFromJobsByState);
        }
        
        jobsFromJobsByState.put(job.getId(), job);
    }
    
    /**
     * The job leaves the state map of its cached state, which may differ from the given one.
     */
    synchronized void remove(Job job)
    {
        Job cachedJob = this.jobs.remove(job.getId());
        
        // If the job was not cached, the given job's own state picks the map instead.
        Map<Long, Job> jobs = this.jobsByState.get((cachedJob != null ? cachedJob : job).getJobState());
        if(jobs != null)   jobs.remove(job.getId());
    }
    
    /**
     * A cached job's old state entry is removed first, so a changed state does not leave the job
     * in two state maps. A job not cached yet is simply cached.
     */
    synchronized void update(Job job)
    {            
        Job oldJob = this.jobs.get(job.getId());
        
        Map<Long, Job> map = oldJob == null ? null : this.jobsByState.get(oldJob.getJobState());
        if(map != null)
            map.remove(job.getId());
        
        cache(job);
    }
    
    /**
     * Sets the job's state and moves it from oldState's map to newState's map, creating the new
     * map if needed. If oldState has no map at all, a warning is logged and nothing changes, not
     * even the job's state.
     */
    synchronized void changeState(Job job, JobState oldState, JobState newState)
    {            
        Map<Long, Job> oldJobsFromJobsByState = this.jobsByState.get(oldState);            
        Map<Long, Job> newJobsFromJobsByState = this.jobsByState.get(newState);

        if(oldJobsFromJobsByState == null)
        {
            LOGGER.warn("Job not found in correct state map ({})", oldState);
            return;
        }
        
        if(newJobsFromJobsByState == null)
        {
            newJobsFromJobsByState = new HashMap<>();
            this.jobsByState.put(newState, newJobsFromJobsByState);
        }
        
        job.setJobState(newState);
        oldJobsFromJobsByState.remove(job.getId());
        newJobsFromJobsByState.put(job.getId(), job);
    }
    
    
    /**
     * For DONE, FAILED, OBSOLETE and PENDING, the first call per state loads the jobs with
     * getJobsByState and sets the flag; later calls use only the cache. Other states are served
     * only from what cache, update and changeState added. The result is the live values view of
     * the state map, so later cache changes show through it.
     */
    synchronized Collection<Job> getCachedJobs(JobState jobState, WebServiceIf webService, User user) throws SoapRequestException
    {
        Map<Long, Job> jobsFromJobsByState = this.jobsByState.get(jobState);

        // Creating the map up front lets the fetch loop fill it, and it makes a state with nothing
        // cached return an empty collection rather than null.
        if(jobsFromJobsByState == null)
        {
            jobsFromJobsByState = new HashMap<>();
            this.jobsByState.put(jobState, jobsFromJobsByState);
        }
        
        try
        {
            switch(jobState)
            {
                case DONE:
                case FAILED:
                case OBSOLETE:
                case PENDING:
                    // If the remote call throws, the flag stays false, so the next call tries the
                    // fetch again.
                    if(!fetched.get(jobState))
                    {
                        LOGGER.debug("Cache miss for [{}]", jobState.name());
                        
                        List<Job> jobList =  webService.getJobsByState(user, jobState);
                        
                        for(Job job : jobList)
                        {
                            jobsFromJobsByState.put(job.getId(), job);
                            this.jobs.put(job.getId(), job);
                        }
                        
                        // Set the "fetched" flag for the data just retrieved from the server.
                        fetched.put(jobState, true);
                    }
                    break;
                    
                default:
                    break;
            }
        }
        catch(Exception e)
        {
            throw new SoapRequestException("Error while requesting jobs by state [%s]", e, jobState.name());            
        }        
        
        return jobsFromJobsByState.values();
    }

    @Override
    public synchronized void eventTriggered(EventObject event)
    {
        // Only TargetDeletedEvent is subscribed, but other event types are ignored here anyway.
        if(!(event instanceof TargetDeletedEvent)) return;
        
        Target target = ((TargetDeletedEvent)event).getTarget();
        
        // Every cached job whose target ID equals the deleted target's ID gets target ID 0 and a
        // JobUpdatedEvent; for example, deleting target 7 clears it on all cached jobs with target
        // 7. Jobs that are not cached are not touched.
        Collection<Job> collection =  this.jobs.values();
        for(Job job : collection)
        {
            if(job.getTargetId() == target.getId())
            {
                job.setTargetId(0);
                EventManager.fireEvent(new JobUpdatedEvent(this, job));
            }                    
        }
    }
}
