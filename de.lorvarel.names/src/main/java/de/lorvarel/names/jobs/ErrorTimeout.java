/*
 * Packages a stored exception as a task: executing it rethrows that exception, with a fixed
 * estimate, medium priority, and the given job as observer.
 */
package de.lorvarel.names.jobs;

import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskObserver;

public class ErrorTimeout implements Task {

    private Job job;
    private Exception e;
    
    public ErrorTimeout(Job job, Exception e) {
        this.job = job;
        this.e = e;
    }
    
    @Override
    public Object execute() throws Exception {
        // Rethrows the exception handed over at construction.
        throw e;

    }

    @Override
    public long getEstimatedExecutionTime() {
        return 1;
    }

    @Override
    public TaskPriority getPriority() {
        return TaskPriority.MEDIUM;
    }

    @Override
    public TaskObserver getTaskObserver() {
        // Returning the constructor's job makes that job the observer of this task's outcome.
        return job;
    }
}
