/*
 * Routes one gateway request event to its job. It drops events from any originator other than the
 * job's target gateway, and events whose request id differs from the job's current request. It
 * then passes completed, failed or update events to the matching job callback, and returns null in
 * every case.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.event.Event;
import de.lorvarel.sockets.target.RequestCompletedEvent;
import de.lorvarel.sockets.target.RequestEvent;
import de.lorvarel.sockets.target.RequestFailedEvent;
import de.lorvarel.sockets.target.RequestUpdateEvent;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

public class RequestEventHandler implements Task {

    private Job job;
    private Event event;

    public RequestEventHandler(Job job, Event event) {
        this.job = job;
        this.event = event;
    }

    @Override
    public Object execute() throws Exception {

        // The cast requires the event to be a RequestEvent; any other Event type makes execute
        // throw ClassCastException.
        RequestEvent requestEvent = (RequestEvent) event;

        // Identity comparison: the originator must be the very same gateway object, not merely an
        // equal one.
        if (event.getOriginator() != job.getTarget().getGateway()) {
            return null;
        }

        int originatorRequest;
        synchronized (job) {
            originatorRequest = requestEvent.getRequestId();
        }
        if (originatorRequest != job.getRequest()) {
            // Event belongs to a different request than the job's current one
            return null;
        }

        // Any other RequestEvent subtype matches none of these branches and is silently ignored.
        if (requestEvent instanceof RequestCompletedEvent) {
            job.requestDone((RequestCompletedEvent) requestEvent);
        } else if (requestEvent instanceof RequestFailedEvent) {
            job.requestFailed((RequestFailedEvent) requestEvent);
        } else if (requestEvent instanceof RequestUpdateEvent) {
            job.requestUpdate((RequestUpdateEvent) requestEvent);
        }

        return null;

    }

    @Override
    public long getEstimatedExecutionTime() {
        return 0;
    }

    @Override
    public TaskPriority getPriority() {
        return null;
    }

    @Override
    public TaskObserver getTaskObserver() {
        return null;
    }

}
