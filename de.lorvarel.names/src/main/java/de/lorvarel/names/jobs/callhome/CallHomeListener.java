package de.lorvarel.names.jobs.callhome;

import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.sockets.callhome.CallHomeEvent;
import de.lorvarel.sockets.callhome.CallHomeProcessor;
import de.lorvarel.sockets.callhome.CallHomeProcessorFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Processes the events of systems calling home (the CallHomeServer that Names starts): the calling
 * target is found by its system ID (backplane ID), else by its IP address, and the jobs of its
 * call-home triggers for the event are created.
 */
@Component
public class CallHomeListener implements CallHomeProcessorFactory {

	private static final Logger logger = LoggerFactory.getLogger(CallHomeListener.class);

	@Autowired
	private CallHomeJobServiceIf callHomeJobService;
	@Autowired
	private JobServiceIf jobService;
	@Autowired
	private TargetServiceIf targetService;

	/**
	 * A new processor for each connection, as CallHomeProcessorFactory asks.
	 */
	@Override
	public CallHomeProcessor get() {
		return new CallHomeProcessor() {
			@Override
			public void processEvent(final CallHomeEvent callHomeEvent) {
				createJobs(callHomeEvent);
			}
		};
	}

	void createJobs(final CallHomeEvent callHomeEvent) {
		// the trigger codes equal the event types
		final CallHomeTrigger.CallHomeEvent event = CallHomeTrigger.CallHomeEvent.getCallHomeEvent(callHomeEvent.getEventType());
		TargetIf target = targetService.getTargetByBackplane(callHomeEvent.getSystemId());
		if (target == null) {
			target = targetService.getTargetByIp(callHomeEvent.getSystemIp());
		}
		if (target == null || event == CallHomeTrigger.CallHomeEvent.UNKNOWN) {
			logger.info("Call home {} from {} ({}) ignored: no target or unknown event", event, callHomeEvent.getSystemIp(), callHomeEvent.getSystemId());
			return;
		}
		for (final Job job : callHomeJobService.getCallHomeJobs(target, event)) {
			jobService.saveNewJob(job);
			logger.debug("Call home {} from {} created {}", event, target, job);
		}
	}
}
