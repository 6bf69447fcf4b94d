package de.lorvarel.names.scheduler;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorvarel.names.jobs.TestServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The job log files of the scheduler.
 */
public class LogJobsTest {

	private static LogJobIf logJobs;

	@BeforeClass
	public static void setUp() throws Exception {
		logJobs = TestServer.get().getBean(LogJobIf.class);
	}

	@Test
	public void jobLogIsListedAndRead() throws Exception {
		// what the job log appender writes goes to today's file
		org.apache.log4j.Logger.getLogger("joblog").info("STARTED: TestJob");
		String today = "joblog_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".log";

		List<String> names = logJobs.getSchedulerLogFileNames();
		assertTrue(names.toString(), names.contains(today));
		List<String> lines = logJobs.getSchedulerLogfileContent(today);
		assertTrue(lines.toString(), lines.get(lines.size() - 1).endsWith(" - STARTED: TestJob"));

		try {
			logJobs.getSchedulerLogfileContent("../" + today);
			fail("path outside the job log folder read");
		} catch (IllegalArgumentException expected) {
		}
	}
}
