/*
 * Stand-in for a real device, not part of the server: one simulated device per process, for trying
 * the server on this machine (no real device is at hand). It
 * - logs in to the server's broker as a device, announces itself with its request queue and
 *   properties, beats and answers the configuration protocol on its queue (DeviceMessaging,
 *   ConfigurationStore);
 * - answers the L4 protocol (TI, CI, CONF) of the server's jobs on a loopback port (L4Device);
 * - calls home with one event at each start (CallHomeClient).
 * A reset through L4 restarts it: it leaves the broker, boots its running configuration from the
 * startup one and announces itself again.
 */
package de.lorvarel.stubs.device;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

import de.lorvarel.device.core.Reason;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

/**
 * The main class: reads the arguments and runs the device until the process is stopped.
 */
public class DeviceStandIn {

	private static final Logger logger = Logger.getLogger(DeviceStandIn.class);

	private static final String USAGE = "arguments: --id ID [--password P] [--broker tcp://127.0.0.1:61616] [--broker-user DEVICE%3aID]"
			+ " [--l4-port 8800] [--upc-user admin] [--upc-password admin] [--backplane BP-ID] [--l4-backplane ID]"
			+ " [--data device-ID] [--config FILE] [--schema 1.0] [--firmware 4.7.0.1] [--mac 00:1a:2b:3c:4d:5e]"
			+ " [--serial SN-ID] [--heartbeat 30] [--callhome 127.0.0.1:4800] [--callhome-event 0x11]";

	final String id;
	final String brokerUrl;
	final String brokerUser;
	final String brokerPassword;
	final int l4Port;
	final String upcUser;
	final String upcPassword;
	/** the backplane ID announced and sent when calling home */
	final String backplaneId;
	/** the backplane ID of the L4 connect confirmation; another than backplaneId gives a mismatch */
	final String l4BackplaneId;
	final File dataFolder;
	final File initialConfiguration;
	final String schemaMajor;
	final String schemaMinor;
	final String firmwareVersion;
	/** the firmware version as L4 reports it, byte 0 first: "4.7.0.1" is {1, 0, 7, 4} */
	final short[] firmwareRevision = new short[4];
	final String macAddress;
	final String serialNumber;
	final int heartbeatSeconds;
	final String callHomeHost;
	final int callHomePort;
	final int callHomeEvent;

	ConfigurationStore store;

	/** the current broker session, closed when the process stops (the server sets the device offline) */
	private volatile DeviceMessaging messaging;
	private boolean rebootRequested;
	private boolean brokerFailed;

	DeviceStandIn(final Map<String, String> arguments) {
		id = required(arguments, "id");
		brokerPassword = get(arguments, "password", "device");
		brokerUrl = get(arguments, "broker", "tcp://127.0.0.1:61616");
		brokerUser = get(arguments, "broker-user", DeviceMessaging.DEVICE_USERNAME_PREFIX + id);
		l4Port = Integer.parseInt(get(arguments, "l4-port", "8800"));
		upcUser = get(arguments, "upc-user", "admin");
		upcPassword = get(arguments, "upc-password", "admin");
		backplaneId = get(arguments, "backplane", "BP-" + id);
		l4BackplaneId = get(arguments, "l4-backplane", backplaneId);
		dataFolder = new File(get(arguments, "data", "device-" + id));
		initialConfiguration = arguments.containsKey("config") ? new File(arguments.remove("config")) : null;
		final String[] schema = get(arguments, "schema", "1.0").split("\\.");
		schemaMajor = schema[0];
		schemaMinor = schema.length > 1 ? schema[1] : "0";
		firmwareVersion = get(arguments, "firmware", "4.7.0.1");
		final String[] firmware = firmwareVersion.split("\\.");
		for (int i = 0; i < 4 && i < firmware.length; i++) {
			firmwareRevision[3 - i] = Short.parseShort(firmware[i]);
		}
		macAddress = get(arguments, "mac", "00:1a:2b:3c:4d:5e");
		serialNumber = get(arguments, "serial", "SN-" + id);
		heartbeatSeconds = Integer.parseInt(get(arguments, "heartbeat", "30"));
		final String callHome = arguments.remove("callhome");
		callHomeHost = callHome == null ? null : callHome.substring(0, callHome.lastIndexOf(':'));
		callHomePort = callHome == null ? 0 : Integer.parseInt(callHome.substring(callHome.lastIndexOf(':') + 1));
		callHomeEvent = Integer.decode(get(arguments, "callhome-event", "0x11"));
		if (!arguments.isEmpty()) {
			throw new IllegalArgumentException("unknown arguments " + arguments.keySet());
		}
	}

	public static void main(final String[] args) throws Exception {
		final Map<String, String> arguments = new HashMap<String, String>();
		for (int i = 0; i < args.length; i++) {
			if (!args[i].startsWith("--") || i + 1 >= args.length) {
				System.err.println(USAGE);
				System.exit(2);
			}
			arguments.put(args[i].substring(2), args[++i]);
		}
		final DeviceStandIn device;
		try {
			device = new DeviceStandIn(arguments);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.err.println(USAGE);
			System.exit(2);
			return;
		}
		device.run();
	}

	/**
	 * Starts the L4 listener, then keeps the device on the broker: after a lost connection it
	 * connects again every 10 seconds, after a reset it boots and announces itself again.
	 */
	void run() throws Exception {
		// the L4 frames take their buffers from its BufferPool, which runs on the task manager
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		dataFolder.mkdirs();
		store = new ConfigurationStore(dataFolder, initialConfiguration);
		new L4Device(this).start();
		logger.info("Device " + id + " (backplane " + backplaneId + ", data " + dataFolder.getAbsolutePath() + ") started");

		Runtime.getRuntime().addShutdownHook(new Thread(() -> messaging.close()));
		Reason reason = Reason.SOFTWARE_COLD_BOOT;
		boolean boot = true;
		while (true) {
			messaging = new DeviceMessaging(this, store);
			long pause = 10000;
			try {
				messaging.connect(reason);
				reason = Reason.RE_CONNECT;
			} catch (Exception e) {
				logger.error("Cannot connect to the broker at " + brokerUrl + " as " + brokerUser + ": " + e.getMessage());
				brokerFailed();
			}
			if (boot && callHomeHost != null) {
				new CallHomeClient(this).callHome(callHomeEvent);
			}
			boot = false;
			synchronized (this) {
				while (!rebootRequested && !brokerFailed) {
					wait();
				}
				if (rebootRequested) {
					reason = Reason.SOFTWARE_WARM_BOOT;
					boot = true;
					pause = 5000;
				}
				rebootRequested = false;
				brokerFailed = false;
			}
			messaging.close();
			if (boot) {
				store.boot();
				logger.info("Device " + id + " restarting");
			}
			Thread.sleep(pause);
		}
	}

	/**
	 * The broker connection is lost or could not be made.
	 */
	synchronized void brokerFailed() {
		brokerFailed = true;
		notifyAll();
	}

	/**
	 * A reset was asked for.
	 */
	synchronized void reboot() {
		rebootRequested = true;
		notifyAll();
	}

	private static String get(final Map<String, String> arguments, final String name, final String defaultValue) {
		final String value = arguments.remove(name);
		return value == null ? defaultValue : value;
	}

	private static String required(final Map<String, String> arguments, final String name) {
		final String value = arguments.remove(name);
		if (value == null) {
			throw new IllegalArgumentException("--" + name + " is required");
		}
		return value;
	}
}
