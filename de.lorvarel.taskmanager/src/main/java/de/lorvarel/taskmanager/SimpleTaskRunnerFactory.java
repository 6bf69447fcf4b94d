/*
 * Creates daemon TaskRunners that poll the given queue and carry the default thread name.
 */
package de.lorvarel.taskmanager;

public class SimpleTaskRunnerFactory implements TaskRunnerFactory {
	public TaskRunner create(TaskQueue taskQueue) {
		return new TaskRunner(taskQueue,true);
	}
}
