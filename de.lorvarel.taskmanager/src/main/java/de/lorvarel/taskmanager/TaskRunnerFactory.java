/*
 * Creates a TaskRunner thread that will poll the given task queue.
 */
package de.lorvarel.taskmanager;

public interface TaskRunnerFactory {
	public TaskRunner create(TaskQueue taskQueue);
}
