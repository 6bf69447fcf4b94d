package de.lorvarel.names;

import de.lorvarel.event.DeferredEventBroker;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.names.access.AccessManager;
import de.lorvarel.names.access.DatabaseSeed;
import de.lorvarel.names.access.SessionCache;
import de.lorvarel.names.access.UserLoginModule;
import de.lorvarel.names.access.UserServiceIf;
import de.lorvarel.names.access.UserSession;
import de.lorvarel.names.devicemanager.DeviceLoginModule;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.jobs.callhome.CallHomeListener;
import de.lorvarel.names.jobs.messaging.JobMessageSender;
import de.lorvarel.names.messaging.JaasConfiguration;
import de.lorvarel.names.messaging.NamesAuthenticationPlugin;
import de.lorvarel.names.messaging.SystemLoginModule;
import de.lorvarel.names.modules.Module;
import de.lorvarel.names.scheduler.Scheduler;
import de.lorvarel.names.scheduler.events.ReadyForShutdown;
import de.lorvarel.names.scheduler.events.ShutdownEvent;
import de.lorvarel.names.settings.FileSettings;
import de.lorvarel.names.snmp.SNMPConfigurationException;
import de.lorvarel.names.snmp.SNMPService;
import de.lorvarel.names.settings.GeneralSettingsService;
import de.lorvarel.names.utils.Settings;
import de.lorvarel.names.webservice.MainWebService;
import de.lorvarel.sockets.callhome.CallHomeServer;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.security.auth.login.AppConfigurationEntry.LoginModuleControlFlag;
import javax.security.auth.login.Configuration;

import org.apache.activemq.broker.BrokerPlugin;
import org.apache.activemq.broker.BrokerService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The NAMES server: starts the broker, the Spring context with the services, the web server with
 * the SOAP API and the GUI, the scheduler and the periodic tasks, and shuts them down again.
 */
public class Names implements EventListener {

	private static final Logger LOGGER = LoggerFactory.getLogger(Names.class);

	/** System property that overrides the data folder setting. */
	public static final String DATA_PATH_PROPERTY = "names.data_path";
	/** System property that tells the GUI's policy editor its folder (setting policy_path). */
	public static final String POLICY_PATH_PROPERTY = "names.policy_path";
	/** Name of the embedded broker; the GUI connects to it with vm://names-embedded. */
	public static final String BROKER_NAME = "names-embedded";
	/** JAAS configuration the broker's authentication plugin logs in with. */
	public static final String JAAS_DOMAIN = "activemq-domain";

	private static volatile boolean started = false;
	private static String dataPath;

	private JaasConfiguration jaasConfiguration;
	private BrokerService broker;
	private ClassPathXmlApplicationContext context;
	private WebServer webServer;
	private Connection jobConnection;
	private CallHomeServer callHomeServer;

	public static void main(String[] args) throws Exception {
		new Names().start();
	}

	/**
	 * The server's licence has no source in this program, so it runs unlicensed: every login is
	 * made as the user names, only immediate jobs run, alarms are not subscribed and no trap is
	 * sent.
	 */
	public static boolean isLicenced() {
		return false;
	}

	/** The folder of the database, the keystore and the job logs. */
	public static String getDataPath() {
		if (dataPath == null) {
			dataPath = new File(System.getProperty(DATA_PATH_PROPERTY, FileSettings.getString("data_path"))).getAbsolutePath();
		}
		return dataPath;
	}

	public static boolean isStarted() {
		return started;
	}

	public CoreService getCoreService() {
		return context.getBean(CoreService.class);
	}

	public void start() throws Exception {
		new File(getDataPath()).mkdirs();
		new File(FileSettings.getJobLogPath()).mkdirs();

		TaskManager.setDefaultPoolThreadCounts(4, 32);
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		EventBroker.setImplementation(new DeferredEventBroker());

		jaasConfiguration = new JaasConfiguration();
		jaasConfiguration.addEntry(JAAS_DOMAIN, SystemLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
		jaasConfiguration.addEntry(JAAS_DOMAIN, DeviceLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
		jaasConfiguration.addEntry(JAAS_DOMAIN, UserLoginModule.class.getName(), LoginModuleControlFlag.SUFFICIENT, null);
		Configuration.setConfiguration(jaasConfiguration);

		// the broker runs before the first vm:// connection, which would otherwise create one
		// without authentication
		broker = new BrokerService();
		broker.setBrokerName(BROKER_NAME);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setPlugins(new BrokerPlugin[] { new NamesAuthenticationPlugin() });
		broker.addConnector("tcp://" + FileSettings.getString("broker.host") + ":" + FileSettings.getInteger("broker.port"));
		broker.start();
		broker.waitUntilStarted();

		// a new database gets the access restrictions, the Administrator role and its user names
		DatabaseSeed.seed();
		context = new ClassPathXmlApplicationContext("names-context.xml");

		jaasConfiguration.setOption(JAAS_DOMAIN, UserLoginModule.class.getName(), UserLoginModule.USER_SERVICE_KEY, context.getBean(UserServiceIf.class));
		jaasConfiguration.setOption(JAAS_DOMAIN, UserLoginModule.class.getName(), UserLoginModule.SESSION_CACHE_KEY, context.getBean(SessionCache.class));
		jaasConfiguration.setOption(JAAS_DOMAIN, UserLoginModule.class.getName(), UserLoginModule.ACCESS_MANAGER_KEY, context.getBean(AccessManager.class));
		jaasConfiguration.setOption(JAAS_DOMAIN, UserLoginModule.class.getName(), UserLoginModule.GENERAL_SETTINGS_SERVICE_KEY, context.getBean(GeneralSettingsService.class));
		jaasConfiguration.setOption(JAAS_DOMAIN, DeviceLoginModule.class.getName(), DeviceLoginModule.DEVICE_MANAGER_KEY, context.getBean(DeviceManager.class));

		for (Module module : context.getBeansOfType(Module.class).values()) {
			module.load(this);
		}

		int port = FileSettings.getInteger(WebServer.Options.PORT.toString());
		boolean secure = FileSettings.getBoolean(WebServer.Options.SECURE.toString());
		String server = FileSettings.getString(WebServer.Options.HOST.toString()) + ":" + port;
		Settings.setServer(server);
		Settings.setUseHttps(secure);
		Settings.setGuiControlledByService(true);
		System.setProperty(POLICY_PATH_PROPERTY, new File(getDataPath()).toPath().resolve(FileSettings.getString("policy_path")).toString());

		webServer = context.getBean(WebServer.class);
		webServer.registerSoapApi("main", context.getBean(MainWebService.class));
		File gui = new File(FileSettings.getString("gui_path"));
		if (gui.isDirectory()) {
			webServer.registerGuiElement("/", gui.getAbsolutePath());
		} else {
			LOGGER.warn("No GUI web app at {}", gui.getAbsolutePath());
		}
		webServer.start();

		UserSession.setTimeout(FileSettings.getInteger("session_timeout") * 60000L);
		context.getBean(SessionCache.class).startTimeoutCheck();
		jobConnection = context.getBean(ConnectionFactory.class).createConnection();
		jobConnection.start();
		context.getBean(JobMessageSender.class).init(jobConnection);
		context.getBean(Scheduler.class).start();
		callHomeServer = new CallHomeServer(context.getBean(CallHomeListener.class),
				InetAddress.getByName(FileSettings.getString("callhome.host")), FileSettings.getInteger("callhome.port"), null);
		TaskExecutor.queue(context.getBean(ReaperTask.class));
		try {
			context.getBean(SNMPService.class).configureSnmp();
		} catch (SNMPConfigurationException | IOException e) {
			LOGGER.warn("SNMP is not configured", e);
		}

		EventBroker.subscribe(this, ReadyForShutdown.class);
		EventBroker.subscribe(this, ShutdownEvent.class);

		started = true;
		LOGGER.info("NAMES started: http{}://{}", secure ? "s" : "", server);
	}

	/**
	 * A graceful shutdown ends once the job executor reports that its jobs are done; an immediate
	 * one ends at once.
	 */
	@Override
	public void handleEvent(Event event) {
		if (event instanceof ReadyForShutdown || (event instanceof ShutdownEvent && !((ShutdownEvent) event).isGraceful())) {
			stop();
			System.exit(0);
		}
	}

	public synchronized void stop() {
		if (!started) {
			return;
		}
		started = false;
		LOGGER.info("NAMES shutting down");
		try {
			webServer.stop();
		} catch (Exception e) {
			LOGGER.error("Error while stopping the web server", e);
		}
		try {
			jobConnection.close();
		} catch (Exception e) {
			LOGGER.error("Error while closing the job message connection", e);
		}
		try {
			callHomeServer.terminate();
		} catch (Exception e) {
			LOGGER.error("Error while stopping the call-home listener", e);
		}
		context.close();
		try {
			broker.stop();
		} catch (Exception e) {
			LOGGER.error("Error while stopping the broker", e);
		}
	}
}
