package de.lorvarel.names.api.client.devicelicence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.StatusResponse;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.ServiceEndpoint;
import de.lorvarel.names.api.client.core.CoreServiceImpl;
import de.lorvarel.names.api.client.core.ServiceException;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationService;
import de.lorvarel.names.api.client.deviceconfig.ConfigurationServiceImpl;
import de.lorvarel.names.api.core.AsyncResponse;
import de.lorvarel.names.core.api.EnumerateServicesRequest;
import de.lorvarel.names.core.api.EnumerateServicesResponse;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.devicelicence.api.AddLicenceRequest;
import de.lorvarel.names.devicelicence.api.AddLicenceResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.devicelicence.api.RemoveLicenceRequest;
import de.lorvarel.names.deviceconfig.versionplugin.VersionPluginManager;

import java.nio.file.Files;
import java.util.Map;

import javax.jms.ConnectionFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client side of the JMS API (CoreServiceImpl, the ServiceLoader lookup, LicenceServiceImpl) against
 * small answering endpoints on an in-VM broker, in place of the server's core and licence services.
 */
public class ClientServicesTest {

	private static final String LICENCE_QUEUE = "de.lorvarel.names.api.devicelicence.1.0";

	private static BrokerService broker;
	private static ConnectionFactory connectionFactory;
	private static ServiceEndpoint coreEndpoint;
	private static ServiceEndpoint licenceEndpoint;
	private static volatile AddLicenceRequest lastAddRequest;

	@BeforeClass
	public static void startBroker() throws Exception {
		// ConfigurationServiceImpl loads the version plugins from this folder when its class is initialised
		System.setProperty(VersionPluginManager.PATH_PROPERTY_NAME, Files.createTempDirectory("plugins").toString());
		broker = new BrokerService();
		broker.setBrokerName("api-test");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		connectionFactory = new ActiveMQConnectionFactory("vm://api-test?create=false");

		coreEndpoint = new ServiceEndpoint(connectionFactory, "de.lorvarel.names.core.3.0", new RequestReceiver() {
			@Override
			public void receive(String id, Request request, MessageSender sender, Map<String, Object> properties) {
				if (request instanceof EnumerateServicesRequest) {
					EnumerateServicesResponse response = new EnumerateServicesResponse();
					response.getService().add(description("de.lorvarel.names.core", "de.lorvarel.names.core.3.0", null));
					response.getService().add(description(ConfigurationServiceImpl.SERVICE_NAME, "de.lorvarel.names.api.deviceconfig.1.0",
							"de.lorvarel.names.api.deviceconfig.1.0"));
					response.getService().add(description(LicenceServiceImpl.SERVICE_NAME, LICENCE_QUEUE, null));
					reply(sender, response, id);
				}
			}
		}, new MessageMarshallerUnmarshallerFactory("de.lorvarel.names.core.api"));

		licenceEndpoint = new ServiceEndpoint(connectionFactory, LICENCE_QUEUE, new RequestReceiver() {
			@Override
			public void receive(String id, Request request, MessageSender sender, Map<String, Object> properties) {
				if (request instanceof AddLicenceRequest) {
					lastAddRequest = (AddLicenceRequest) request;
					LicenceProperties licence = new LicenceProperties();
					licence.setLicenceId(7);
					licence.setDescription(lastAddRequest.getDescription());
					AddLicenceResponse response = new AddLicenceResponse();
					response.setLicence(licence);
					response.setStatus(status(StatusEnum.OK, null));
					reply(sender, response, id);
				} else if (request instanceof RemoveLicenceRequest) {
					StatusResponse response = new StatusResponse();
					response.setStatus(status(StatusEnum.ERROR, "Licence " + ((RemoveLicenceRequest) request).getLicenceId() + " not found"));
					reply(sender, response, id);
				}
			}
		}, new MessageMarshallerUnmarshallerFactory("de.lorvarel.names.devicelicence.api"));
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		licenceEndpoint.close();
		coreEndpoint.close();
		broker.stop();
	}

	@Test(timeout = 30000)
	public void coreServiceListsServicesAndHandsOutClients() throws Exception {
		CoreServiceImpl core = new CoreServiceImpl(connectionFactory);
		try {
			assertTrue(core.getServiceNames().contains(LicenceServiceImpl.SERVICE_NAME));
			assertTrue(core.getServiceNames().contains(ConfigurationServiceImpl.SERVICE_NAME));
			assertEquals(LICENCE_QUEUE, core.getServiceDescription(LicenceServiceImpl.SERVICE_NAME).getQueueName());
			assertFalse(core.isLicensed());

			ConfigurationService configurationService = core.getService(ConfigurationService.class);
			assertTrue(configurationService instanceof ConfigurationServiceImpl);
			LicenceService licenceService = core.getService(LicenceService.class);
			assertTrue(licenceService instanceof LicenceServiceImpl);
			assertSame(licenceService, core.getService(LicenceService.class));
		} finally {
			core.close();
		}
	}

	@Test(timeout = 30000)
	public void licenceRequestsRoundTrip() throws Exception {
		CoreServiceImpl core = new CoreServiceImpl(connectionFactory);
		try {
			LicenceService licenceService = core.getService(LicenceService.class);
			byte[] file = { 1, 2, 3, (byte) 0xff };

			AsyncResponse<LicenceProperties> added = licenceService.addLicence(file, "lab licence").await();
			assertEquals(AsyncResponse.ResponseState.SUCCESS, added.getState());
			assertEquals(7, added.getContent().getLicenceId());
			assertEquals("lab licence", added.getContent().getDescription());
			assertArrayEquals(file, lastAddRequest.getContent());

			// an error status from the server reaches the caller as a ServiceException with its message
			AsyncResponse<?> removed = licenceService.removeLicence(99).await();
			assertEquals(AsyncResponse.ResponseState.ERROR, removed.getState());
			assertTrue(removed.getError() instanceof ServiceException);
			assertEquals("Licence 99 not found", removed.getError().getMessage());
		} finally {
			core.close();
		}
	}

	private static ServiceDescription description(String serviceName, String queueName, String topicName) {
		ServiceDescription description = new ServiceDescription();
		description.setServiceName(serviceName);
		description.setQueueName(queueName);
		description.setTopicName(topicName);
		description.setMajorVersion((short) 1);
		return description;
	}

	private static Status status(StatusEnum value, String message) {
		Status status = new Status();
		status.setStatus(value);
		status.setMessage(message);
		return status;
	}

	private static void reply(MessageSender sender, de.lorvarel.messaging.Message response, String id) {
		try {
			sender.send(response, id);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
