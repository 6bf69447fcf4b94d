package de.lorvarel.names.deviceconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import de.lorvarel.device.configuration.ConfigReadType;
import de.lorvarel.device.configuration.ConfigurationChange;
import de.lorvarel.device.configuration.ConfigurationCommit;
import de.lorvarel.device.configuration.ConfigurationRead;
import de.lorvarel.device.configuration.ConfigurationSet;
import de.lorvarel.device.configuration.ConfigurationStartEdit;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.access.AccessManager;
import de.lorvarel.names.access.AuthorizationException;
import de.lorvarel.names.deviceconfig.api.AssignMoHRequest;
import de.lorvarel.names.deviceconfig.api.Change;
import de.lorvarel.names.deviceconfig.api.ConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.ConfigurationType;
import de.lorvarel.names.deviceconfig.api.CopyConfigurationContentRequest;
import de.lorvarel.names.deviceconfig.api.CreateConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.CreateConfigurationResponse;
import de.lorvarel.names.deviceconfig.api.EditRequest;
import de.lorvarel.names.deviceconfig.api.GetConfigurationsRequest;
import de.lorvarel.names.deviceconfig.api.GetConfigurationsResponse;
import de.lorvarel.names.deviceconfig.api.OfflineConfigurationProperties;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationRequest;
import de.lorvarel.names.deviceconfig.api.ReadConfigurationResponse;
import de.lorvarel.names.deviceconfig.api.SchemaVersion;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditRequest;
import de.lorvarel.names.deviceconfig.api.StartConfigurationEditResponse;
import de.lorvarel.names.deviceconfig.api.StopConfigurationEditRequest;
import de.lorvarel.names.devicemanager.DeviceManager;
import de.lorvarel.names.dom.deviceconfig.Configuration;
import de.lorvarel.names.jobs.FileImageServiceIf;
import de.lorvarel.names.jobs.TestServer;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;
import javax.xml.namespace.QName;

import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.w3c.dom.Document;

/**
 * The device configuration services as the GUI uses them, with a device that announces
 * configuration schema 1.0 and answers the configuration protocol on its own queue.
 */
public class DeviceConfigurationTest {

	private static final String DEVICE_ID = "CCU-DC1";
	private static final String API_PACKAGES = "de.lorvarel.names.deviceconfig.api:de.lorvarel.names.dom.deviceconfig";

	private final BlockingQueue<Response> responses = new LinkedBlockingQueue<>();

	@Test(timeout = 90000)
	public void startupConfigurationIsEditedOnTheDeviceAndReadBack() throws Exception {
		ApplicationContext context = TestServer.get();
		ConnectionFactory gui = context.getBean(ConnectionFactory.class);
		ResponseReceiver receiver = new ResponseReceiver() {
			@Override
			public void receive(Request request, Response response) {
				responses.add(response);
			}

			@Override
			public void error(Request request, Exception error) {
				// a timeout leaves the queue empty, which fails the waiting test
			}
		};
		RequesterEndpointImpl service = new RequesterEndpointImpl(gui, DeviceConfigurationService.QUEUE_NAME,
				new MessageMarshallerUnmarshallerFactory(API_PACKAGES), receiver);
		RequesterEndpointImpl schemaService = new RequesterEndpointImpl(gui,
				DeviceConfigurationService.QUEUE_NAME + ".schema" + TestPlugin.MAJOR + "." + TestPlugin.MINOR,
				new MessageMarshallerUnmarshallerFactory(API_PACKAGES), receiver);
		try (TestDevice device = new TestDevice(DEVICE_ID)) {
			device.announce();
			// the device has no startup configuration stored yet, so the server reads it from the device
			assertEquals(ConfigReadType.STARTUP, device.next(ConfigurationRead.class).getType());
			long deviceId = context.getBean(DeviceManager.class).getDevice(DEVICE_ID).getId();

			CreateConfigurationRequest create = new CreateConfigurationRequest();
			create.setDeviceId(deviceId);
			create.setName("offline copy");
			SchemaVersion version = new SchemaVersion();
			version.setMajor(TestPlugin.MAJOR);
			version.setMinor(TestPlugin.MINOR);
			create.setSchemaVersion(version);
			CreateConfigurationResponse created = (CreateConfigurationResponse) request(service, create);
			assertEquals("offline copy", ((OfflineConfigurationProperties) created.getConfiguration()).getName());

			GetConfigurationsRequest list = new GetConfigurationsRequest();
			list.setDeviceId(deviceId);
			boolean startupStored = false;
			while (!startupStored) {
				for (ConfigurationProperties properties : ((GetConfigurationsResponse) request(service, list)).getConfiguration()) {
					startupStored |= ConfigurationType.STARTUP.equals(properties.getType());
				}
				Thread.sleep(200);
			}

			StartConfigurationEditRequest start = new StartConfigurationEditRequest();
			start.setDeviceId(deviceId);
			start.setType(ConfigurationType.STARTUP);
			Response started = request(service, start);
			assertEquals(StatusEnum.OK, started.getStatus().getStatus());
			long sessionId = ((StartConfigurationEditResponse) started).getSessionId();
			assertNotNull(device.next(ConfigurationStartEdit.class));

			EditRequest edit = new EditRequest();
			edit.setSessionId(sessionId);
			edit.setSessionCounter(0);
			Change change = new Change();
			change.setXpath("/Configuration/@version");
			change.setNewValue("7");
			edit.getModification().add(change);
			assertEquals(StatusEnum.OK, request(schemaService, edit).getStatus().getStatus());
			ConfigurationChange sent = device.next(ConfigurationChange.class);
			assertEquals("/Configuration", sent.getXPath());
			assertEquals("version", sent.getAttributes().getAttribute().get(0).getName());
			assertEquals("7", sent.getAttributes().getAttribute().get(0).getValue());

			StopConfigurationEditRequest stop = new StopConfigurationEditRequest();
			stop.setSessionId(sessionId);
			stop.setSessionCounter(1);
			stop.setCommit(true);
			assertEquals(StatusEnum.OK, request(service, stop).getStatus().getStatus());
			assertNotNull(device.next(ConfigurationCommit.class));

			ReadConfigurationRequest read = new ReadConfigurationRequest();
			read.setDeviceId(deviceId);
			read.setType(ConfigurationType.STARTUP);
			Response readBack = request(schemaService, read);
			assertEquals(StatusEnum.OK, readBack.getStatus().getStatus());
			assertEquals(Long.valueOf(7), ((Configuration) ((ReadConfigurationResponse) readBack).getAny()).getVersion());

			// a copy that fails, here or on the device, is reported as failed and leaves the configuration unlocked
			CopyConfigurationContentRequest copy = new CopyConfigurationContentRequest();
			copy.setDeviceId(deviceId);
			copy.setFromType(ConfigurationType.OFFLINE);
			copy.setFromId(((OfflineConfigurationProperties) created.getConfiguration()).getId());
			copy.setToType(ConfigurationType.RUNNING);
			assertEquals(StatusEnum.ERROR, request(service, copy).getStatus().getStatus());
			copy.setFromType(ConfigurationType.STARTUP);
			device.refused = ConfigurationSet.class;
			assertEquals(StatusEnum.ERROR, request(service, copy).getStatus().getStatus());
			device.refused = null;
			assertEquals(StatusEnum.OK, request(service, copy).getStatus().getStatus());
		} finally {
			service.close();
			schemaService.close();
		}
	}

	@Test
	public void revertedInsertRemovesTheInsertedElement() throws Exception {
		Document configuration = DOMUtils.parse("<Configuration xmlns=\"urn:test\">\n <a/>\n</Configuration>");
		InsertModification insert = new InsertModification();
		insert.setXPath("/Configuration");
		insert.setIndex(2);
		insert.setElementName(new QName("urn:test", "b"));
		insert.setNewValue("<b/>");
		insert.applyTo(configuration);
		insert.getReversion().applyTo(configuration);
		assertEquals(1, configuration.getElementsByTagNameNS("urn:test", "a").getLength());
		assertEquals(0, configuration.getElementsByTagNameNS("urn:test", "b").getLength());
	}

	@Test
	public void musicOnHoldIsAssignedOnlyWithTheRightToChangeConfigurations() throws Exception {
		AccessManager accessManager = new AccessManager() {
			@Override
			public void checkAccess(Map<String, Object> messageProperties, String methodSignature) {
				if (DeviceConfigurationService.SIG_CONFIG_CHANGE.equals(methodSignature))
					throw new AuthorizationException("no ConfigChange right");
			}
		};
		List<String> used = new ArrayList<>();
		FileImageServiceIf images = (FileImageServiceIf) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { FileImageServiceIf.class }, (proxy, method, args) -> used.add(method.getName()) ? null : null);
		MessageSender sender = (MessageSender) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { MessageSender.class }, (proxy, method, args) -> null);
		AssignMoHRequest assign = new AssignMoHRequest();
		assign.setMoh(1L);
		new DeviceConfigurationService(null, null, null, null, images, accessManager)
				.receive("assign", assign, sender, new HashMap<String, Object>());
		assertEquals(Collections.emptyList(), used);
	}

	private Response request(RequesterEndpointImpl endpoint, Request request) throws Exception {
		endpoint.send(request);
		Response response = responses.poll(30, TimeUnit.SECONDS);
		assertNotNull("no answer to " + request.getClass().getSimpleName(), response);
		return response;
	}
}
