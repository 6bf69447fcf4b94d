/*
 * The default handleEvent queues the task returned by the deprecated getEventHandler, if it is
 * non-null. A listener may override either method.
 */
package de.lorvarel.event;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;

public interface EventListener {
	@Deprecated
	default Task getEventHandler(Event event) {
		return null;
	}

	default void handleEvent(Event event) {
		Task task = getEventHandler(event);
		if (task != null) {
			TaskExecutor.queue(task);
		}
	}

}
