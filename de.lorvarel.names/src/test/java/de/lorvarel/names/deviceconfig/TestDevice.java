package de.lorvarel.names.deviceconfig;

import de.lorvarel.device.configuration.ConfigurationCommit;
import de.lorvarel.device.configuration.ConfigurationCommitResponse;
import de.lorvarel.device.configuration.ConfigurationRead;
import de.lorvarel.device.configuration.ConfigurationReadResponse;
import de.lorvarel.device.configuration.ConfigurationStartEdit;
import de.lorvarel.device.configuration.ConfigurationStartEditResponse;
import de.lorvarel.device.core.DeviceAnnouncement;
import de.lorvarel.device.core.Properties;
import de.lorvarel.device.core.Property;
import de.lorvarel.device.core.Reason;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.MessageSenderImpl;
import de.lorvarel.messaging.impl.ServiceEndpoint;
import de.lorvarel.names.Names;
import de.lorvarel.names.dom.deviceconfig.Configuration;

import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.xml.bind.JAXBContext;
import javax.xml.datatype.DatatypeFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerRegistry;

/**
 * A device for the tests of the configuration services: it logs in to the broker's TCP connector,
 * announces configuration schema {@link TestPlugin} 1.0 with the given properties and answers the
 * configuration protocol on its own queue, holding the smallest configuration and accepting every
 * request but those of the type in {@link #refused}. The requests it gets are kept in order.
 */
public class TestDevice implements RequestReceiver, AutoCloseable {

	private static final String DEVICE_PACKAGES = "de.lorvarel.device.configuration:de.lorvarel.names.dom.deviceconfig";

	private final String deviceId;
	private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
	private final Connection connection;
	private final ServiceEndpoint endpoint;
	private final MessageSenderImpl announcer;

	/** Requests of this type are answered with an ERROR status. */
	public volatile Class<?> refused;

	public TestDevice(String deviceId) throws Exception {
		this.deviceId = deviceId;
		ActiveMQConnectionFactory login = new ActiveMQConnectionFactory(
				BrokerRegistry.getInstance().lookup(Names.BROKER_NAME).getTransportConnectors().get(0).getConnectUri());
		login.setUserName("DEVICE%3a" + deviceId);
		login.setPassword("device-secret");
		login.setWatchTopicAdvisories(false);
		connection = login.createConnection();
		// a device keeps one connection to the broker, and the server logs it out when that closes:
		// the endpoints here share it and do not close it
		final Connection shared = (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(proxy, method, args) -> {
					if ("close".equals(method.getName())) {
						return null;
					}
					try {
						return method.invoke(connection, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				});
		ConnectionFactory factory = (ConnectionFactory) Proxy.newProxyInstance(ConnectionFactory.class.getClassLoader(),
				new Class<?>[] { ConnectionFactory.class }, (proxy, method, args) -> shared);
		endpoint = new ServiceEndpoint(factory, "dev." + deviceId, this, new MessageMarshallerUnmarshallerFactory(DEVICE_PACKAGES));
		announcer = new MessageSenderImpl(factory, "de.lorvarel.device.announce.1.0", MessageSenderImpl.DestinationType.TOPIC,
				new MessageMarshallerUnmarshallerFactory("de.lorvarel.device.core"));
	}

	/**
	 * Announces the device with its configuration schema, unknown configuration hashes and the
	 * given further properties (name, value, ...).
	 */
	public void announce(String... nameValues) throws Exception {
		DeviceAnnouncement announcement = new DeviceAnnouncement();
		announcement.setSenderId(deviceId);
		announcement.setSystemClock(1000L);
		announcement.setNextHeartbeat(1600L);
		announcement.setRequestQueue("queue://dev." + deviceId);
		announcement.setReason(Reason.SOFTWARE_COLD_BOOT);
		Properties properties = new Properties();
		properties.getProperty().add(property("ConfigMajorVersion", Short.toString(TestPlugin.MAJOR)));
		properties.getProperty().add(property("ConfigMinorVersion", Short.toString(TestPlugin.MINOR)));
		properties.getProperty().add(property("ConfigHashStartup", "0"));
		properties.getProperty().add(property("ConfigHashRunning", "0"));
		for (int i = 0; i + 1 < nameValues.length; i += 2) {
			properties.getProperty().add(property(nameValues[i], nameValues[i + 1]));
		}
		announcement.setProperties(properties);
		announcer.send(announcement);
	}

	private static Property property(String name, String value) {
		Property property = new Property();
		property.setName(name);
		property.setValue(value);
		return property;
	}

	/**
	 * Waits for the next request of the given type that reaches the device; null after 30 s.
	 */
	public <T extends Request> T next(Class<T> type) throws InterruptedException {
		while (true) {
			Request request = requests.poll(30, TimeUnit.SECONDS);
			if (request == null || type.isInstance(request)) {
				return type.cast(request);
			}
		}
	}

	@Override
	public void receive(String id, Request request, MessageSender sender, Map<String, Object> properties) {
		requests.add(request);
		try {
			Response response;
			if (request instanceof ConfigurationRead) {
				Configuration configuration = (Configuration) JAXBContext.newInstance(Configuration.class).createUnmarshaller()
						.unmarshal(new StringReader(TestPlugin.EMPTY_XML));
				// a device stamps its configuration with the time of its last change
				configuration.setTimestamp(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
				response = new ConfigurationReadResponse();
				((ConfigurationReadResponse) response).setAny(configuration);
			} else if (request instanceof ConfigurationStartEdit) {
				response = new ConfigurationStartEditResponse();
				((ConfigurationStartEditResponse) response).setID("edit-1");
			} else if (request instanceof ConfigurationCommit) {
				response = new ConfigurationCommitResponse();
			} else {
				response = new StatusResponse();
			}
			Status status = new Status();
			status.setStatus(refused != null && refused.isInstance(request) ? StatusEnum.ERROR : StatusEnum.OK);
			response.setStatus(status);
			response.setSenderId(deviceId);
			sender.send(response, id);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void close() throws Exception {
		announcer.close();
		endpoint.close();
		connection.close();
	}
}
