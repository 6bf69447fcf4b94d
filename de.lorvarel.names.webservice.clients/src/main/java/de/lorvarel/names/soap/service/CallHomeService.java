/*
 * Declares the operations on call home triggers: creating one for a job and event, listing all
 * triggers or those bound to given targets, fetching one by ID, and updating or deleting one. Each
 * method may throw SoapRequestException when the request fails.
 */
package de.lorvarel.names.soap.service;

import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.webservice.clients.CallHomeEvent;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobCallHome;
import de.lorvarel.names.webservice.clients.Target;

import java.util.List;

public interface CallHomeService {
	JobCallHome createCallHomeTrigger(Job job, CallHomeEvent callHomeEvent, boolean runOnce) throws SoapRequestException;
	
	List<JobCallHome> getCallHomeTriggers() throws SoapRequestException;
	
	/**
	 * Returns only the triggers whose target matches one of the given targets.
	 */
	List<JobCallHome> getCallHomeTriggersByTarget(Target... targets) throws SoapRequestException;

	JobCallHome getCallHomeTriggerById(long id) throws SoapRequestException;

	void updateCallHomeTrigger(JobCallHome callHomeTrigger) throws SoapRequestException;

	void deleteCallHomeTrigger(JobCallHome callHomeTrigger) throws SoapRequestException;
}
