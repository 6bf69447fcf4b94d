package de.lorvarel.names.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.Binaries;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Immediate jobs picked by the scheduler and run by the job executor against a device on loopback.
 */
public class JobRunTest {

	private static JobServiceIf jobService;
	private static TargetServiceIf targetService;

	@BeforeClass
	public static void setUp() throws Exception {
		jobService = TestServer.get().getBean(JobServiceIf.class);
		targetService = TestServer.get().getBean(TargetServiceIf.class);
		TestServer.login();
	}

	/** Waits until the job is stored in a final state and its target is free again. */
	private Job awaitStored(Job job, TargetIf target) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			for (JobState state : new JobState[] { JobState.DONE, JobState.FAILED }) {
				for (Job stored : jobService.getJobsByState(state)) {
					if (stored.getId().equals(job.getId()) && targetService.lockTarget(target)) {
						targetService.releaseTarget(target);
						return stored;
					}
				}
			}
			Thread.sleep(200);
		}
		throw new AssertionError(job + " did not end");
	}

	@Test
	public void resetJobRunsOnDeviceAndEndsDone() throws Exception {
		try (L4Device device = new L4Device("BP0001", "")) {
			TargetIf target = TestServer.createTarget("reset-ok", device.getPort());
			try {
				Job job = jobService.createResetSystemJob(target, null, false, Interval.ONCE, false, false);
				Job stored = awaitStored(job, target);

				assertEquals(stored.getFailMessage(), JobState.DONE, stored.getJobState());
				assertNotNull(stored.getFinished());
				assertEquals(1, device.getResets());
				// the backplane ID the device reported is stored with the target
				assertEquals("BP0001", targetService.getTargetById(target.getId()).getBackplaneId());
			} finally {
				targetService.removeTarget(target);
			}
		}
	}

	@Test
	public void rejectedLoginEndsFailedWithMessage() throws Exception {
		try (L4Device device = new L4Device("BP0002", "secret")) {
			TargetIf target = TestServer.createTarget("reset-denied", device.getPort());
			try {
				Job job = jobService.createResetSystemJob(target, null, false, Interval.ONCE, false, false);
				Job stored = awaitStored(job, target);

				assertEquals(JobState.FAILED, stored.getJobState());
				assertTrue(stored.getFailMessage(), stored.getFailMessage().contains("login failed"));
				assertEquals(0, device.getResets());
			} finally {
				targetService.removeTarget(target);
			}
		}
	}

	@Test
	public void traceJobStoresBothFiles() throws Exception {
		try (L4Device device = new L4Device("BP0003", "")) {
			device.traces.put("00001", trace("boot", 60));
			device.traces.put("00002", trace("sip", 1));
			TargetIf target = TestServer.createTarget("traces", device.getPort());
			try {
				Job job = jobService.createDownloadTraceJob(target, null, false, Interval.ONCE, false, false);
				Job stored = awaitStored(job, target);

				assertEquals(stored.getFailMessage(), JobState.DONE, stored.getJobState());
				assertEquals(new HashSet<String>(Arrays.asList("00001", "00002")), new HashSet<String>(targetService.getTraceFilenames(target)));
				// read back, the records follow the header in the device's order
				byte[] file = device.traces.get("00001");
				byte[] read = TestServer.get().getBean(Binaries.class).getBinaryTraceData(target, "00001");
				assertArrayEquals(file, Arrays.copyOfRange(read, read.length - file.length, read.length));
			} finally {
				targetService.removeTarget(target);
			}
		}
	}

	/** A record whose data field is larger than 16384 bytes is stored whole. */
	@Test
	public void traceJobStoresLargeRecord() throws Exception {
		try (L4Device device = new L4Device("BP0004", "")) {
			char[] text = new char[20000];
			Arrays.fill(text, 'x');
			device.traces.put("00003", trace(new String(text), 1));
			TargetIf target = TestServer.createTarget("large-trace", device.getPort());
			try {
				Job job = jobService.createDownloadTraceJob(target, null, false, Interval.ONCE, false, false);
				Job stored = awaitStored(job, target);

				assertEquals(stored.getFailMessage(), JobState.DONE, stored.getJobState());
				byte[] file = device.traces.get("00003");
				byte[] read = TestServer.get().getBean(Binaries.class).getBinaryTraceData(target, "00003");
				assertArrayEquals(file, Arrays.copyOfRange(read, read.length - file.length, read.length));
			} finally {
				targetService.removeTarget(target);
			}
		}
	}

	/** Trace records, ticks counting up: length of the rest, ticks, module, system time, event class, data length, data. */
	private static byte[] trace(String text, int records) {
		ByteBuffer file = ByteBuffer.allocate(records * (16 + text.length())).order(ByteOrder.LITTLE_ENDIAN);
		for (int ticks = 1; ticks <= records; ticks++) {
			file.putShort((short) (14 + text.length())).putInt(ticks).putShort((short) 2).putInt(3).putShort((short) 0x10);
			file.putShort((short) text.length()).put(text.getBytes());
		}
		return file.array();
	}

	/** Listing jobs sorted by state names the entity's state attribute. */
	@Test
	public void jobsSortByState() throws Exception {
		TargetIf target = targetService.createTarget("sorted", 800, "SN-sorted", null);
		jobService.createResetSystemJob(target, null, false, Interval.NEVER, false, true);

		assertTrue(!jobService.getJobs(JobState.OBSOLETE, JobDao.SortBy.STATE, true, 0, 10, null).isEmpty());
	}
}
