package de.lorvarel.names.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.messaging.JaasConfiguration;
import de.lorvarel.names.messaging.NamesAuthenticationPlugin;
import de.lorvarel.names.messaging.SystemLoginModule;
import de.lorvarel.names.settings.GeneralSettingsService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Queue;
import javax.jms.Session;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;
import javax.security.auth.login.Configuration;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Users, groups, roles and the permission checks as the server joins them: the Spring context of
 * the access and settings services on an in-memory H2 database that holds the administrator
 * "names" with the Administrator role and one access restriction (reading the active users, right
 * UserShow). The calls below are woven like the server's own.
 */
public class AccessTest {

	private static final String ADMIN_PASSWORD = "admin-secret";
	private static final String BROKER = "access-test";

	private static ClassPathXmlApplicationContext context;
	private static AccessManager previousAccessManager;
	private static Configuration previousJaas;
	private static UserServiceIf userService;
	private static SessionCache sessionCache;

	@BeforeClass
	public static void setUp() throws Exception {
		// the restrictions, the Administrator role and its user must be there before AccessManager starts
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("javax.persistence.jdbc.url", "jdbc:h2:mem:names-access;DB_CLOSE_DELAY=-1");
		properties.put("javax.persistence.jdbc.user", "names");
		properties.put("javax.persistence.jdbc.password", "names");
		EntityManagerFactory emf = Persistence.createEntityManagerFactory("NAMES", properties);
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		AccessRestriction restriction = new AccessRestriction(null,
				UserServiceIf.class.getMethod("getActiveUsers").toGenericString(), UserRightEnum.UserShow, "Read users");
		em.persist(restriction);
		Role administrator = new Role(RoleDao.ADMINISTRATORNAME, "all rights");
		administrator.addPermission(restriction, null);
		em.persist(administrator);
		em.flush();
		DatabaseUser admin = new DatabaseUser("names", ADMIN_PASSWORD);
		admin.addRole(administrator);
		em.persist(admin);
		em.getTransaction().commit();
		em.close();
		emf.close();

		// the aspect instance and the JAAS configuration are the JVM's, so they get back what they had
		previousAccessManager = PermissionCheckAspect.aspectOf().accessManager;
		try {
			previousJaas = Configuration.getConfiguration();
		} catch (SecurityException e) {
			previousJaas = null;
		}
		context = new ClassPathXmlApplicationContext("access-test-context.xml");
		userService = context.getBean(UserServiceIf.class);
		sessionCache = context.getBean(SessionCache.class);
	}

	@AfterClass
	public static void tearDown() {
		PermissionCheckAspect.aspectOf().accessManager = previousAccessManager;
		if (previousJaas != null)
			Configuration.setConfiguration(previousJaas);
		if (context != null)
			context.close();
	}

	@Test
	public void createdUserChecksItsPassword() throws Exception {
		UserIf user = userService.createUser("alice", "alice-secret");

		assertTrue(userService.getUserByName("alice").checkPassword("alice-secret"));
		assertFalse(userService.getUserByName("alice").checkPassword("wrong"));
		assertTrue(context.getBean(UserDao.class).getByName("alice").checkPassword("alice-secret"));
		assertTrue(user.isActive());

		// stored stretched, not as one pass of SHA-256 over password and salt; one stored so before still checks
		DatabaseUser stored = context.getBean(UserDao.class).getByName("alice");
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		sha256.update("alice-secret".getBytes(StandardCharsets.UTF_8));
		String sha256Hash = Base64.getEncoder().encodeToString(
				sha256.digest(stored._persistence_get_salt().getBytes(StandardCharsets.UTF_8)));
		assertNotEquals(sha256Hash, stored._persistence_get_password());
		stored._persistence_set_password(sha256Hash);
		assertTrue(stored.checkPassword("alice-secret".toCharArray()));
		assertFalse(stored.checkPassword("wrong".toCharArray()));
	}

	@Test
	public void lastActiveAdministratorStaysActive() {
		UserIf admin = userService.getUserByName("names");
		assertFalse(userService.deactivateUser(admin));
		assertTrue(userService.getUserByName("names").isActive());

		// with a second administrator the first may go
		UserIf second = userService.createUser("root", "root-secret");
		Role administrator = null;
		for (Role role : userService.getRoles()) {
			if (RoleDao.isAdminRole(role))
				administrator = role;
		}
		userService.addRoleToUser(second, administrator);
		try {
			assertTrue(userService.deactivateUser(admin));
			assertFalse(userService.getUserByName("names").isActive());
		} finally {
			userService.reactivateUser(admin);
			userService.deactivateUser(second);
		}
	}

	@Test
	public void groupHoldsItsMembers() {
		UserIf bob = userService.createUser("bob", "bob-secret");
		UserIf eve = userService.createUser("eve", "eve-secret");
		UserGroup group = userService.createUserGroup("operators", "night shift");
		userService.addUserToGroup(group, bob);
		userService.addUserToGroup(group, eve);
		userService.removeUserFromGroup(group, eve);

		UserGroupIf stored = userService.getUserGroupById(group.getId());
		assertEquals("night shift", stored.getDescription());
		assertEquals(Collections.singleton(bob.getId()), ids(stored.getMembers()));
		Set<Long> groupIds = new HashSet<Long>();
		for (UserGroupIf g : userService.getUserById(bob.getId()).getGroups())
			groupIds.add(g.getId());
		assertEquals(Collections.singleton(group.getId()), groupIds);
		assertTrue(userService.getUserById(eve.getId()).getGroups().isEmpty());
	}

	@Test
	public void deletedRoleLeavesItsUser() {
		Role auditor = userService.createRole("auditor", "reads users");
		UserIf frank = userService.createUser("frank", "frank-secret");
		userService.addRoleToUser(frank, auditor);
		assertTrue(userService.removeRole(auditor));
		assertTrue(userService.getUserById(frank.getId()).getRoles().isEmpty());
	}

	@Test
	public void rightOfRolePassesItsUserAndRefusesOthers() {
		Role viewer = userService.createRole("viewer", "reads users");
		userService.addUserRightToRole(viewer, UserRightEnum.UserShow);
		UserIf carol = userService.createUser("carol", "carol-secret");
		UserIf dave = userService.createUser("dave", "dave-secret");
		userService.addRoleToUser(carol, viewer);
		try {
			sessionCache.setSession(userService.getUserById(carol.getId()));
			assertFalse(userService.getActiveUsers().isEmpty());
			sessionCache.setSession(userService.getUserByName("names"));
			assertFalse(userService.getActiveUsers().isEmpty());
			sessionCache.setSession(userService.getUserById(dave.getId()));
			try {
				userService.getActiveUsers();
				fail("a user without the right was let through");
			} catch (AuthorizationException e) {
				// refused
			}
		} finally {
			sessionCache.clear();
		}
	}

	@Test(timeout = 30000)
	public void brokerLoginChecksTheAdministratorsPassword() throws Exception {
		JaasConfiguration jaas = new JaasConfiguration();
		jaas.addEntry("activemq-domain", SystemLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
		Map<String, Object> options = new HashMap<String, Object>();
		options.put(UserLoginModule.USER_SERVICE_KEY, userService);
		options.put(UserLoginModule.SESSION_CACHE_KEY, sessionCache);
		options.put(UserLoginModule.ACCESS_MANAGER_KEY, context.getBean(AccessManager.class));
		options.put(UserLoginModule.GENERAL_SETTINGS_SERVICE_KEY, context.getBean(GeneralSettingsService.class));
		jaas.addEntry("activemq-domain", UserLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, options);
		Configuration.setConfiguration(jaas);
		BrokerService broker = new BrokerService();
		broker.setBrokerName(BROKER);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setPlugins(new BrokerPlugin[] { new NamesAuthenticationPlugin() });
		broker.start();
		broker.waitUntilStarted();
		try {
			ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://" + BROKER + "?create=false");
			factory.setWatchTopicAdvisories(false);
			try {
				factory.createConnection("names", "wrong").start();
				fail("a wrong password was accepted");
			} catch (JMSException e) {
				// refused
			}

			// unlicensed, every login is made as names
			Connection connection = factory.createConnection("somebody", ADMIN_PASSWORD);
			try {
				connection.start();
				Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
				Queue queue = session.createQueue("access.test");
				MessageConsumer consumer = session.createConsumer(queue);
				session.createProducer(queue).send(session.createTextMessage("hello"));
				Message received = consumer.receive(10000);
				assertNotNull(received);
				assertEquals("UserPrincipal", received.getStringProperty("PrincipalType"));
				assertEquals("names", received.getStringProperty("PrincipalName"));
			} finally {
				connection.close();
			}
		} finally {
			broker.stop();
			broker.waitUntilStopped();
		}
	}

	private static Set<Long> ids(Set<UserIf> users) {
		Set<Long> result = new HashSet<Long>();
		for (UserIf user : users)
			result.add(user.getId());
		return result;
	}
}
