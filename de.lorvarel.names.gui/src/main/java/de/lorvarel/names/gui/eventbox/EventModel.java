/*
 * Keeps up to twelve failed-job events for the event box. The constructor loads the failed jobs of
 * the last day from the job web service. It registers with RefreshService for job finished,
 * deleted and updated events and for XML imports. isRefreshNecessary edits the list for each event
 * and returns true when it changed. refreshContent reloads from the service if an import cleared
 * the list, then redraws the composite.
 */
package de.lorvarel.names.gui.eventbox;

import de.lorvarel.names.eventmanager.JobDeletedEvent;
import de.lorvarel.names.eventmanager.JobFinishedEvent;
import de.lorvarel.names.eventmanager.JobUpdatedEvent;
import de.lorvarel.names.eventmanager.XMLImportEvent;
import de.lorvarel.names.gui.DialogFactory;
import de.lorvarel.names.gui.RefreshService;
import de.lorvarel.names.gui.jobs.jobviewer.JobElement;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.tools.Helper;
import de.lorvarel.names.tools.SoapHelper;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.SortBy;

import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventModel implements RefreshService.ContentUpdater {
	private static final Logger logger = LoggerFactory.getLogger(EventModel.class);
	
	private static final long ONE_DAY = TimeUnit.DAYS.toMillis(1);
	private static final int MAX_EVENTS = 12;
	private final List<EventElement> eventElements;
	private final EventBoxComposite eventBoxComposite;
	/**
	 * Set when an XML import clears the list so the next refreshContent reloads it; each reload
	 * resets it. It is volatile because refreshContent reads it without holding the model's lock.
	 */
	private volatile boolean needsRefresh;
	
	@SuppressWarnings("serial")
	public EventModel(EventBoxComposite eventBoxComposite) {
		if(eventBoxComposite == null) {
			throw new IllegalArgumentException("Argument 'eventBoxComposite' must not be null");
		}
		this.eventElements = new LimitedQueue<EventElement>(MAX_EVENTS);
		this.eventBoxComposite = eventBoxComposite;
		
		eventElements.addAll(getFailedJobEvents());
		
		RefreshService.register(eventBoxComposite.getDisplay(), this, JobFinishedEvent.class, JobDeletedEvent.class, JobUpdatedEvent.class, XMLImportEvent.class);
	}
	
	public List<EventElement> getEvents() {
		// A read-only view, not a copy: later changes to the list show through it.
		return Collections.unmodifiableList(eventElements);
	}

	@Override
	public synchronized boolean isRefreshNecessary(EventObject event) {
		if(event instanceof JobFinishedEvent) {
			Job job = ((JobFinishedEvent) event).getJob();
			
			// Only failed jobs become events. The limit is applied after the sort, dropping the
			// oldest elements from the tail.
			if(job.getJobState().equals(JobState.FAILED)) {
				eventElements.add(0, getEventElement(job));
				Collections.sort(eventElements);
				while(eventElements.size() > MAX_EVENTS) {
					eventElements.remove(eventElements.size() - 1);
				}
				return true;
			} else {
				return false;
			}
		}
		
		if(event instanceof JobDeletedEvent) {
			Job job = ((JobDeletedEvent) event).getJob();
			// Only failed jobs can be in the list, so other deletions are ignored. The first
			// element with the same job id is removed and the search stops.
			if(job.getJobState().equals(JobState.FAILED)) {
				for(Iterator<EventElement> i = eventElements.iterator(); i.hasNext();) {
					if(i.next().getJob().getId() == job.getId()) {
						i.remove();
						return true;
					}
				}
			}
			return false;
		}
		
		if(event instanceof JobUpdatedEvent) {
			logger.debug("JobUpdatedEvent received");
			Job job = ((JobUpdatedEvent) event).getJob();
			List<EventElement> changedElements = new LinkedList<EventElement>();
			
			// Every element of the updated job is replaced by one rebuilt from the new job data;
			// the rebuilt elements are appended after the remaining ones.
			for(Iterator<EventElement> i = eventElements.iterator(); i.hasNext();) {
				EventElement eventElement = i.next();
				if(eventElement.getJob().getId() == job.getId()) {
					logger.debug("Found applicable job");
					i.remove();
					changedElements.add(getEventElement(job));
				}
			}
			
			if(!changedElements.isEmpty()) {
				eventElements.addAll(changedElements);
				return true;
			} else {
				return false;
			}
		}
		
		if(event instanceof XMLImportEvent) {
			// The list is emptied here and refilled by the next refreshContent, which sees
			// needsRefresh.
			this.eventElements.clear();
			needsRefresh = true;
			return true;
		}
		
		return false;
	}
	
	private synchronized List<EventElement> getFailedJobEvents() {
		final List<EventElement> result = new LinkedList<EventElement>();
		
		List<Job> failedjobs = null;
		try {
			Set<JobState> jobStates = new HashSet<JobState>();
			jobStates.add(JobState.FAILED);
			// Asks for at most MAX_EVENTS failed jobs, ordered by start time.
			failedjobs = SoapHelper.getJobService().getJobs(
					SortBy.STARTTIME, //order by 
					false, //startBeforeExecution 
					null, //withinfrequencies
					false, //filter in favor of infrequent
					null, //withingroups 
					null, //withjobtypes 
					jobStates, //withJobstates
					0, //start index
					MAX_EVENTS //maxEvents
					);
		} catch(SoapRequestException e) {
			// On failure the user sees an error dialog and the result stays empty; needsRefresh is
			// still cleared below.
			DialogFactory.createErrorMessageBox("Error while requesting failed jobs", e, logger);
		}
		
		if(failedjobs != null) {
			final long now = System.currentTimeMillis();
			for(Job job : failedjobs) {
				if(job == null || job.getExecutionTime() == null) {
					logger.debug("Null job or execution time, skipping [{}]", job);
					continue;
				}
				
				final long failTime = job.getExecutionTime().toGregorianCalendar().getTimeInMillis();
				// The loop stops at the first job older than a day, so it relies on the service
				// listing the newest jobs first. For example, a job that failed 23 hours ago is
				// kept, while one from 25 hours ago ends the loop.
				if(failTime + ONE_DAY > now) {//show all events from the last 24 hours
					result.add(getEventElement(job));
				} else {
					break;
				}
			}
		}
		
		Collections.sort(result); //order by time, descending
		
		needsRefresh = false;
		return result;
	}
	
	private EventElement getEventElement(Job job) {
		final JobElement jobElement = new JobElement(job);
		
		final long failTime = jobElement.getExecutionTimeMillis();
		final String jobType = jobElement.getJobType().toString();
		final String targetName = jobElement.getTarget();
		// The target name is shortened with a limit of 45; the severity is always WARN and the
		// tooltip carries the job's fail message.
		final String msg = "Job (" + jobType + ") failed on " + Helper.shortenString(targetName, 45);
		final String tooltip = jobElement.getFailMessage();
		
		return new EventElement(failTime, Severity.WARN, msg, job, jobElement.getId(), tooltip);
	}
	
	/**
	 * List that drops elements from its head after add or addAll until it holds at most limit
	 * elements. Insertion by index is not limited, which is why the finished-job branch trims the
	 * tail itself.
	 */
	public class LimitedQueue<E> extends LinkedList<E> {
		private final int limit;

		public LimitedQueue(int limit) {
			this.limit = limit;
		}

		@Override
		public boolean add(E e) {
			super.add(e);
			forceLimit();
			return true;
		}

		@Override
		public boolean addAll(Collection<? extends E> c) {
			super.addAll(c);
			forceLimit();
			return false;
		}
		
		private void forceLimit() {
			while(size() > limit) {
				remove();
			}
		}
	};

	@Override
	public void refreshContent() {
		if(needsRefresh) {
			this.eventElements.addAll(getFailedJobEvents());
		}
		this.eventBoxComposite.refreshContent();
	}
}
