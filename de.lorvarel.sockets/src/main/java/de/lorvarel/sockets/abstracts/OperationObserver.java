package de.lorvarel.sockets.abstracts;

import de.lorvarel.taskmanager.Task;

/**
 * Operation asks for a task on every event and queues it with TaskExecutor. The documented example
 * returns null for events it does not handle.
 */
public interface OperationObserver
{
    /**
     * Method to handle Operation Events
     * must return a task to be queued ( @see TaskExecutor.queue(Task task) ) to get and handle the event
     *
     * @param event events that concerns an ordered operation of the ConnectionHandler
     * @return Task task instance to be queued for the event
     */
    Task getOperationEventHandler(OperationEvent event);
}
