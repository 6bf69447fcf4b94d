package de.lorvarel.names;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorvarel.names.api.client.core.CoreServiceImpl;
import de.lorvarel.names.soap.ServiceFactory;
import de.lorvarel.names.soap.ServiceFactoryImpl;
import de.lorvarel.names.soap.SoapClient;
import de.lorvarel.names.soap.SoapRequestException;
import de.lorvarel.names.soap.service.RoleService;
import de.lorvarel.names.soap.service.SettingsService;
import de.lorvarel.names.soap.service.SnmpService;
import de.lorvarel.names.soap.service.TargetService;
import de.lorvarel.names.soap.service.UserService;
import de.lorvarel.names.webservice.clients.ConfigSnmp;
import de.lorvarel.names.webservice.clients.Job;
import de.lorvarel.names.webservice.clients.JobPending;
import de.lorvarel.names.webservice.clients.JobState;
import de.lorvarel.names.webservice.clients.Target;
import de.lorvarel.names.webservice.clients.TargetGroup;
import de.lorvarel.names.webservice.clients.User;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.EnumSet;
import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The server as its own start brings it up (a fresh data folder, the broker, the context, the SOAP
 * API and the GUI on the web server), used through the SOAP client and the JMS clients.
 */
public class NamesTest {

	private static Names names;
	private static ServiceFactory serviceFactory;

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty(Names.DATA_PATH_PROPERTY, Files.createTempDirectory("names-start").toString());
		System.setProperty("de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager.path",
				Files.createTempDirectory("names-plugins").toString());
		names = new Names();
		names.start();
		serviceFactory = new ServiceFactoryImpl(new SoapClient().getWebService());
	}

	@AfterClass
	public static void stop() {
		names.stop();
	}

	@Test
	public void servesWsdlAndGui() throws Exception {
		assertTrue(read("http://127.0.0.1:18080/soap/main?wsdl").contains("definitions"));
		assertTrue(read("http://127.0.0.1:18080/").contains("<title>NAMES</title>"));
	}

	@Test
	public void loginAndLogout() throws Exception {
		try {
			serviceFactory.login("names", "wrong");
			fail("wrong password accepted");
		} catch (SoapRequestException e) {
			// expected
		}
		User user = serviceFactory.login("names", "names");
		assertNotNull(user.getSessionId());
		assertTrue(serviceFactory.isSessionValid(user));
		serviceFactory.logout(user);
		assertFalse(serviceFactory.isSessionValid(user));
	}

	@Test
	public void usersRolesTargetsGroupsAndJobs() throws Exception {
		User user = serviceFactory.login("names", "names");
		try {
			UserService users = serviceFactory.getUserService(user);
			users.createUser("operator", "Operator1");
			assertNotNull(users.getUserByName("operator"));

			RoleService roles = serviceFactory.getRoleService(user);
			roles.createRole("operators");
			assertTrue(roles.getRoles().stream().anyMatch(r -> "operators".equals(r.getName())));

			TargetService targets = serviceFactory.getTargetService(user);
			Target target = targets.createTarget("ccu1", null, 7001, "00112233AABB", "admin", "secret", "", null);
			assertNotNull(targets.getTargetByName("ccu1"));
			TargetGroup group = targets.createTargetGroup("site", "all of the site");
			targets.addTargetToGroup(group, target);
			assertEquals(1, targets.getTargetsByGroup(targets.getTargetGroupByName("site")).size());

			JobPending job = new JobPending();
			job.setTargetId(target.getId());
			job.setJobType(5);
			job.setInterval(1);
			job.setExecutionTime(javax.xml.datatype.DatatypeFactory.newInstance()
					.newXMLGregorianCalendar("2099-01-01T10:00:00Z"));
			serviceFactory.getJobService(user).createJob(job);
			List<Job> pending = serviceFactory.getJobService(user).getJobsByTarget(target, EnumSet.of(JobState.PENDING));
			assertEquals(1, pending.size());
		} finally {
			serviceFactory.logout(user);
		}
	}

	@Test
	public void jobServiceOfTheNextLogin() throws Exception {
		User first = serviceFactory.login("names", "names");
		serviceFactory.getJobService(first).getJobCount(null, false, null, null, EnumSet.of(JobState.PENDING));
		serviceFactory.logout(first);
		User second = serviceFactory.login("names", "names");
		try {
			serviceFactory.getJobService(second).getJobCount(null, false, null, null, EnumSet.of(JobState.PENDING));
		} finally {
			serviceFactory.logout(second);
		}
	}

	@Test
	public void generalAndSnmpSettings() throws Exception {
		User user = serviceFactory.login("names", "names");
		try {
			SettingsService settings = serviceFactory.getSettingsService(user);
			settings.setMaxJobs(3);
			assertEquals(3, settings.getMaxJobs());
			settings.setCdrStoreDays(7);
			assertEquals(7, settings.getCdrStoreDays());
			settings.setParameter("MAX_PENDING_RECONF_REQS", 5);
			assertEquals(5, settings.getParameter("MAX_PENDING_RECONF_REQS"));

			SnmpService snmp = serviceFactory.getSnmpService(user);
			snmp.updateSnmp(2, "127.0.0.1", 1162, "names", 2, "", "", 2, 2, "", 0);
			ConfigSnmp config = snmp.getSnmpConfig();
			assertEquals(2, config.getSnmpVersion());
			assertEquals(1162, config.getPortPeerHost());
		} finally {
			serviceFactory.logout(user);
		}
	}

	@Test
	public void jmsLoginAndCoreService() throws Exception {
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://names-embedded?create=false");
		factory.setWatchTopicAdvisories(false);
		try {
			factory.createConnection("names", "wrong").start();
			fail("wrong password accepted");
		} catch (JMSException e) {
			// expected
		}
		Connection connection = factory.createConnection("names", "names");
		connection.start();
		connection.close();

		factory.setUserName("names");
		factory.setPassword("names");
		CoreServiceImpl core = new CoreServiceImpl(factory);
		try {
			assertTrue(core.getServiceNames().contains(CoreService.class.getName()));
			assertFalse(core.isLicensed());
		} finally {
			core.close();
		}
	}

	private static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
