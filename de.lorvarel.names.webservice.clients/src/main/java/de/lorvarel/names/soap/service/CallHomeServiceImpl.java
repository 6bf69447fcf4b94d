/*
 * Implements CallHomeService by passing each call to a WebServiceIf together with the User given
 * at construction, so every request runs on behalf of that one user. Most methods reject bad
 * arguments with IllegalArgumentException before any request is sent. Any exception from the web
 * service is wrapped in SoapRequestException, and for update and delete a false reply is turned
 * into one as well. Filtering by target is done on the client, over the full trigger list.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.User;
import de.lorvarel.names.webservice.clients.WebServiceIf;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class CallHomeServiceImpl implements CallHomeService {
	private final WebServiceIf webService;
	private final User user;

	/**
	 * Both collaborators are required and fixed for the object's life, so no later method checks
	 * them again.
	 */
	public CallHomeServiceImpl(WebServiceIf webService, User user) {
		if (webService == null) {
			throw new IllegalArgumentException("Argument 'webService' must not be null");
		}
		if (user == null) {
			throw new IllegalArgumentException("Argument 'user' must not be null");
		}
		this.webService = webService;
		this.user = user;
	}

	@Override
	public JobCallHome createCallHomeTrigger(Job job, CallHomeEvent callHomeEvent, boolean runOnce) throws SoapRequestException {
		if (job == null) {
			throw new IllegalArgumentException("Argument 'job' must not be null");
		}
		if (callHomeEvent == null) {
			throw new IllegalArgumentException("Argument 'callHomeEvent' must not be null");
		}
		JobCallHome result;
		try {
			result = this.webService.createCallHomeTrigger(this.user, job, callHomeEvent, runOnce);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while creating call home trigger", ex);
		}
		return result;
	}

	@Override
	public List<JobCallHome> getCallHomeTriggers() throws SoapRequestException {
		List<JobCallHome> result;
		try {
			result = this.webService.getJobsCallHome(this.user);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting call home triggers", ex);
		}
		return result;
	}

	/**
	 * Fetches every trigger in one request, collects the target IDs into a set, and keeps each
	 * trigger whose target ID is in that set, in the order the server returned them. Example:
	 * targets 3 and 7 against triggers on targets 3, 5 and 7 keep the first and third trigger. An
	 * empty array returns an empty list without any request.
	 */
	@Override
	public List<JobCallHome> getCallHomeTriggersByTarget(Target... targets) throws SoapRequestException {
		if (targets == null) {
			throw new IllegalArgumentException("Argument 'targets' must not be null");
		}
		List<JobCallHome> result = new LinkedList<>();
		if (targets.length > 0) {
			List<JobCallHome> triggers = getCallHomeTriggers();
			Set<Long> ids = new HashSet<>();
			for (Target target : targets) {
				ids.add(target.getId());
			}
			for (JobCallHome trigger : triggers) {
				if (ids.contains(trigger.getTargetId())) {
					result.add(trigger);
				}
			}
		}
		return result;
	}

	@Override
	public JobCallHome getCallHomeTriggerById(long id) throws SoapRequestException {
		// IDs below 1 are rejected before any request is made.
		if (id < 1) {
			throw new IllegalArgumentException("Invalid ID [" + id + "]");
		}
		JobCallHome result;
		try {
			result = this.webService.selectJobCallHomeById(this.user, id);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while requesting call home trigger by ID [%s]", ex, id);
		}
		return result;
	}

	@Override
	public void updateCallHomeTrigger(JobCallHome callHomeTrigger) throws SoapRequestException {
		if (callHomeTrigger == null) {
			throw new IllegalArgumentException("Argument 'callHomeTrigger' must not be null");
		}
		boolean success;
		try {
			success = this.webService.updateJobCallHomeObject(this.user, callHomeTrigger);
		} catch (Exception ex) {
			throw new SoapRequestException("Error while updating call home trigger", ex);
		}
		// The call can finish without an exception and still report failure; that case also raises
		// SoapRequestException, but with no cause attached.
		if (!success) {
			throw new SoapRequestException("Error while updating call home trigger");
		}
	}

	@Override
	public void deleteCallHomeTrigger(JobCallHome callHomeTrigger) throws SoapRequestException {
		if (callHomeTrigger == null) {
			throw new IllegalArgumentException("Argument 'callHomeTrigger' must not be null");
		}
		boolean success;
		try {
			// Only the trigger's ID is sent, so the server deletes by ID regardless of the
			// object's other values.
			success = this.webService.deleteJobCallHome(this.user, callHomeTrigger.getId());
		} catch (Exception ex) {
			throw new SoapRequestException("Error while deleting call home trigger", ex);
		}
		if (!success) {
			throw new SoapRequestException("Error while deleting call home trigger");
		}
	}
}
