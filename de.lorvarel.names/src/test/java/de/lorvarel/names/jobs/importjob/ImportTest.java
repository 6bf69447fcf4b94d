package de.lorvarel.names.jobs.importjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.JobServiceIf;
import de.lorvarel.names.jobs.ResetSystemJob;
import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CSV import of targets and jobs.
 */
public class ImportTest {

	private static ImportManager importManager;
	private static TargetServiceIf targetService;

	@BeforeClass
	public static void setUp() throws Exception {
		importManager = TestServer.get().getBean(ImportManager.class);
		targetService = TestServer.get().getBean(TargetServiceIf.class);
		TestServer.login();
	}

	private static byte[] csv(String... lines) {
		return ("# location;name;password;ip;port;backplane;time zone;job;date;time;interval;file;comment;tls;delete;call home;reset\n"
				+ String.join("\n", lines)).getBytes(StandardCharsets.UTF_8);
	}

	@Test
	public void lineCreatesTargetAndTimedJob() throws Exception {
		ImportResult result = importManager.importData(csv("Lab;imported;;;4711;BPIMP1;Europe/Berlin;RESET;2099-01-02;10:30;DAILY;;weekly reset;0;0;0;0"));
		assertTrue(result.getParseErrors().toString(), result.getParseErrors().isEmpty());

		TargetIf target = targetService.getTargetByname("imported");
		assertEquals("BPIMP1", target.getBackplaneId());
		assertEquals(4711, target.getPort());
		assertEquals("Lab", target.getLocation());
		assertEquals("Europe/Berlin", target.getTimeZone().getID());

		List<Job> jobs = TestServer.get().getBean(JobServiceIf.class).getJobsByTarget(target);
		assertEquals(1, jobs.size());
		Job job = jobs.get(0);
		assertTrue(job instanceof ResetSystemJob);
		assertEquals(JobState.PENDING, job.getJobState());
		assertEquals(Interval.DAILY, job.getInterval());
		Calendar start = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));
		start.clear();
		start.set(2099, Calendar.JANUARY, 2, 10, 30);
		assertEquals(start.getTimeInMillis(), job.getStartTimeInMillis());
	}

	@Test
	public void invalidLineIsReportedAndImportsNothing() throws Exception {
		ImportResult result = importManager.importData(csv("Lab;not-imported;;;800;BPIMP2;;REBOOT;;;;;;0;0;0;0"));

		assertEquals(1, result.getParseErrors().size());
		assertTrue(result.getParseErrors().get(0), result.getParseErrors().get(0).startsWith("Error at line 2: Unknown job type"));
		assertNull(targetService.getTargetByname("not-imported"));
	}
}
