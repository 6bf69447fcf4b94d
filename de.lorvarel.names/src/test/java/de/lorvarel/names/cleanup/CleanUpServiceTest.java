package de.lorvarel.names.cleanup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.UserEntity;
import de.lorvarel.names.crypto.ca.CertificateAuthorityService;
import de.lorvarel.names.crypto.ssl.SSLContextService;
import de.lorvarel.names.jobs.DownloadLogJob;
import de.lorvarel.names.jobs.TestServer;
import de.lorvarel.names.jobs.callhome.CallHomeJobServiceIf;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger.CallHomeEvent;
import de.lorvarel.names.jobs.entity.LogJobEntity;
import de.lorvarel.names.scheduler.Interval;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The database wipe, with and without the users.
 */
public class CleanUpServiceTest {

	private static CleanUpService cleanUpService;

	@BeforeClass
	public static void setUp() throws Exception {
		cleanUpService = TestServer.get().getBean(CleanUpService.class);
		TestServer.login();
	}

	@Test
	public void wipeRemovesDataAndThenUsersButAdministrators() throws Exception {
		TargetServiceIf targetService = TestServer.get().getBean(TargetServiceIf.class);
		UserServiceIf userService = TestServer.get().getBean(UserServiceIf.class);
		targetService.createTarget("wiped", 800, "SN-wiped", "BPWIPE000001");
		TestServer.get().getBean(SSLContextService.class).createSslContext("wiped", false);
		TestServer.get().getBean(CertificateAuthorityService.class).getCA();
		userService.createUser("wiped-user", "password");

		cleanUpService.wipeDatabase();
		assertTrue(cleanUpService.getCleanupLog().toString(), cleanUpService.checkCleaning());
		assertNotNull(userService.getUserByName("wiped-user"));

		cleanUpService.wipeUsers();
		assertNull(userService.getUserByName("wiped-user"));
		assertNotNull(userService.getUserByName("names"));
	}

	/** A target's call-home triggers go with it, when it is deleted and when it is wiped. */
	@Test
	public void targetsWithCallHomeTriggersAreDeletedAndWiped() throws Exception {
		TargetServiceIf targetService = TestServer.get().getBean(TargetServiceIf.class);
		UserEntity user = TestServer.get().getBean(UserServiceIf.class)
				.getUserEntity(TestServer.get().getBean(SessionCache.class).getSession().getUser());
		TargetIf target = null;
		for (String name : new String[] { "wiped-trigger", "deleted-trigger" }) {
			target = targetService.createTarget(name, 800, "SN-" + name, null);
			LogJobEntity job = new LogJobEntity(user, targetService.getTargetEntity(target), null, true, Interval.ONCE, false, true);
			TestServer.get().getBean(CallHomeJobServiceIf.class).createCallHomeJob(CallHomeEvent.SYSTEMBOOT_NORMAL, new DownloadLogJob(job), false);
		}
		targetService.removeTarget(target);

		cleanUpService.wipeDatabase();
		assertTrue(cleanUpService.getCleanupLog().toString(), cleanUpService.checkCleaning());
	}
}
