package de.lorvarel.names.jobs;

import de.lorvarel.event.DeferredEventBroker;
import de.lorvarel.event.EventBroker;
import de.lorvarel.names.Names;
import de.lorvarel.names.access.RoleDao;
import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserRightEnum;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.entity.AccessRestriction;
import de.lorvarel.names.access.entity.DatabaseUser;
import de.lorvarel.names.access.entity.Role;
import de.lorvarel.names.deviceconfig.TestPlugin;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;
import de.lorvarel.names.devicemanager.DeviceLoginModule;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.messaging.JaasConfiguration;
import de.lorvarel.names.messaging.NamesAuthenticationPlugin;
import de.lorvarel.names.messaging.SystemLoginModule;
import de.lorvarel.names.scheduler.Scheduler;
import de.lorvarel.names.target.TargetIf;
import de.lorvarel.names.target.TargetServiceIf;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

import java.net.InetAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;
import javax.security.auth.login.Configuration;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The server's own Spring context (names-context.xml) on a fresh H2 database in a temporary data
 * folder (seeded with the administrator) and an empty plugin folder, with the embedded broker, the
 * task manager and the event broker it expects, and the scheduler started. Shared by the tests of
 * one JVM.
 */
public final class TestServer {

	private static ApplicationContext context;

	private TestServer() {
	}

	public static synchronized ApplicationContext get() throws Exception {
		if (context == null) {
			String dataPath = Files.createTempDirectory("names-test").toString();
			System.setProperty("names.data_path", dataPath);
			System.setProperty(VersionPluginManager.PATH_PROPERTY_NAME, TestPlugin.folder());
			// the broker as Names starts it: the server's and the devices' logins, a TCP connector on loopback
			JaasConfiguration jaas = new JaasConfiguration();
			jaas.addEntry(Names.JAAS_DOMAIN, SystemLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
			jaas.addEntry(Names.JAAS_DOMAIN, DeviceLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
			Configuration.setConfiguration(jaas);
			BrokerService broker = new BrokerService();
			broker.setBrokerName(Names.BROKER_NAME);
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.setPlugins(new BrokerPlugin[] { new NamesAuthenticationPlugin() });
			broker.addConnector("tcp://127.0.0.1:0");
			broker.start();
			seed(dataPath);
			TaskExecutor.setImplementation(TaskManager.getSingleton());
			EventBroker.setImplementation(new DeferredEventBroker());
			context = new ClassPathXmlApplicationContext("names-context.xml");
			jaas.setOption(Names.JAAS_DOMAIN, DeviceLoginModule.class.getName(), DeviceLoginModule.DEVICE_MANAGER_KEY, context.getBean(DeviceManager.class));
			context.getBean(Scheduler.class).start();
		}
		return context;
	}

	/**
	 * The database the server finds: the administrator "names" (password "names") with the
	 * Administrator role and one access restriction, which the access manager needs to start.
	 */
	private static void seed(String dataPath) throws Exception {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("javax.persistence.jdbc.url", "jdbc:h2:" + dataPath + "/names");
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
		DatabaseUser names = new DatabaseUser("names", "names");
		names.addRole(administrator);
		em.persist(names);
		em.getTransaction().commit();
		em.close();
		emf.close();
	}

	/**
	 * Makes the user "names" the user of the current thread's session.
	 */
	public static void login() throws Exception {
		UserServiceIf userService = get().getBean(UserServiceIf.class);
		get().getBean(SessionCache.class).setSession(userService.getUserByName("names"));
	}

	/**
	 * Creates a target for a device reached on the loopback address at the given port. Remove it
	 * after use: targets are looked up by address, which must stay unique.
	 */
	public static TargetIf createTarget(String name, int port) throws Exception {
		TargetIf target = get().getBean(TargetServiceIf.class).createTarget(name, port, "SN-" + name, null);
		get().getBean(DeviceManager.class).getDevice(target.getDeviceId()).setAddress(InetAddress.getLoopbackAddress());
		return target;
	}
}
