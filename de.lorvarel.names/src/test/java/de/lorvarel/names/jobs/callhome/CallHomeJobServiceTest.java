package de.lorvarel.names.jobs.callhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lorvarel.device.alarms.LogStorageFull;
import de.lorvarel.device.alarms.TraceStorageFull;
import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.devicemanager.Device;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.Job;
import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.jobs.entity.JobEntity.JobState;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import java.util.List;

import org.junit.Test;

/**
 * A call-home template turned into a job when its device reports a matching alarm.
 */
public class CallHomeJobServiceTest {

	private static boolean contains(List<Job> jobs, Job job) {
		for (Job candidate : jobs) {
			if (candidate.getId().equals(job.getId())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void templateGivesJobForMatchingAlarmOnce() throws Exception {
		TestServer.login();
		CallHomeJobServiceIf callHomeJobService = TestServer.get().getBean(CallHomeJobServiceIf.class);
		TargetServiceIf targetService = TestServer.get().getBean(TargetServiceIf.class);
		TargetIf target = targetService.createTarget("callhome", 800, "SN-callhome", null);
		Device device = TestServer.get().getBean(DeviceManager.class).getDevice(target.getDeviceId());

		// as the web service builds it: an obsolete one-shot job without start time
		LogJobEntity entity = new LogJobEntity(
				TestServer.get().getBean(UserServiceIf.class).getUserEntity(TestServer.get().getBean(SessionCache.class).getSession().getUser()),
				targetService.getTargetEntity(target), null, true, Interval.ONCE, false, true);
		Job template = callHomeJobService.createCallHomeJob(CallHomeTrigger.CallHomeEvent.LOGBOOK_FULL, new DownloadLogJob(entity), true);
		assertTrue(template.isCallHomeTemplate());
		assertTrue(contains(callHomeJobService.getCallHomeJobs(), template));

		assertTrue(callHomeJobService.getCallHomeJobs(device, new TraceStorageFull()).isEmpty());

		List<Job> jobs = callHomeJobService.getCallHomeJobs(device, new LogStorageFull());
		assertEquals(1, jobs.size());
		Job job = jobs.get(0);
		assertTrue(job instanceof DownloadLogJob);
		assertEquals(JobState.PENDING, job.getJobState());
		assertTrue(job.isImmediate());
		assertEquals(target.getId(), job.getTarget().getId());
		assertTrue(((DownloadLogJob) job).getDeleteAfterDownload());

		// the template ran once: it is gone with its trigger
		assertFalse(contains(callHomeJobService.getCallHomeJobs(), template));
		assertTrue(callHomeJobService.getCallHomeJobs(device, new LogStorageFull()).isEmpty());
	}
}
