/*
 * Contract for recording jobs in the scheduler log and for listing and reading that log's files.
 */
package de.lorvarel.names.scheduler;

import de.lorvarel.names.jobs.Job;

import java.io.IOException;
import java.util.List;

public interface LogJobIf {

	public void logJob(Job job);

	public List<String> getSchedulerLogfileContent(String fileName) throws IOException;

	public List<String> getSchedulerLogFileNames();

}
