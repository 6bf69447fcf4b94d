package de.lorvarel.device.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;
import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

import de.lorvarel.dispatcher.Dispatcher;
import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequestReceiver;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.Status;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequestTimeoutException;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.messaging.impl.ServiceEndpoint;

/**
 * Requests of the device configuration protocol through the messaging layer, as the server sends them to a
 * device: requester endpoint → queue → service endpoint → dispatcher → receiver method, and the response back.
 */
public class ConfigurationRequestTest {

	private static BrokerService broker;
	private static ConnectionFactory connectionFactory;
	private static MessageMarshallerUnmarshallerFactory factory;

	@BeforeClass
	public static void startBroker() throws Exception {
		broker = new BrokerService();
		broker.setBrokerName("test-configuration");
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		connectionFactory = new ActiveMQConnectionFactory("vm://test-configuration?create=false");
		factory = new MessageMarshallerUnmarshallerFactory("de.lorvarel.messaging", "de.lorvarel.device.configuration");
	}

	@AfterClass
	public static void stopBroker() throws Exception {
		broker.stop();
	}

	/** The device side: answers ConfigurationSetMoH with the length of the audio it got as hash. */
	public static class Device implements RequestReceiver {
		byte[] audio;

		public void receive(String txid, Request request, MessageSender replier, Map<String, Object> metainfo) {
			try {
				Dispatcher.dispatch(this, request, txid, request, replier, metainfo);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		@Receiver(ConfigurationSetMoH.class)
		void setMoH(String txid, ConfigurationSetMoH request, MessageSender replier, Map<String, Object> metainfo)
				throws Exception {
			audio = request.getAudioData();
			ConfigurationSetMoHResponse response = new ConfigurationSetMoHResponse();
			Status status = new Status();
			status.setStatus(StatusEnum.OK);
			response.setStatus(status);
			response.setHash(Integer.toString(audio.length));
			replier.send(response, txid);
		}
	}

	static class Answers implements ResponseReceiver {
		final CountDownLatch latch = new CountDownLatch(1);
		Request request;
		Response response;
		Exception error;

		public void receive(Request request, Response response) {
			this.request = request;
			this.response = response;
			latch.countDown();
		}

		public void error(Request request, Exception e) {
			this.request = request;
			this.error = e;
			latch.countDown();
		}
	}

	@Test
	public void requestWithAttachmentIsAnswered() throws Exception {
		Device device = new Device();
		ServiceEndpoint service = new ServiceEndpoint(connectionFactory, "dev.CCU1", device, factory);
		Answers answers = new Answers();
		RequesterEndpointImpl requester = new RequesterEndpointImpl(connectionFactory, "dev.CCU1", factory, answers);
		try {
			byte[] audio = new byte[3000];
			for (int i = 0; i < audio.length; i++)
				audio[i] = (byte) i;
			ConfigurationSetMoH request = new ConfigurationSetMoH();
			request.setAudioData(audio);
			requester.send(request);
			assertTrue(answers.latch.await(10, TimeUnit.SECONDS));
			assertEquals(request, answers.request);
			assertArrayEquals(audio, device.audio);
			ConfigurationSetMoHResponse response = (ConfigurationSetMoHResponse) answers.response;
			assertEquals(StatusEnum.OK, response.getStatus().getStatus());
			assertEquals("3000", response.getHash());
		} finally {
			requester.close();
			service.close();
		}
	}

	/** A request nobody answers is reported as timed out (the expirer runs 30 s after the start, then every 5 s). */
	@Test
	public void unansweredRequestTimesOut() throws Exception {
		Answers answers = new Answers();
		RequesterEndpointImpl requester = new RequesterEndpointImpl(connectionFactory, "dev.nobody", factory, answers);
		try {
			ConfigurationClearMoH request = new ConfigurationClearMoH();
			requester.send(request);
			assertTrue(answers.latch.await(RequesterEndpointImpl.DEFAULT_TIMEOUT + 10000, TimeUnit.MILLISECONDS));
			assertEquals(request, answers.request);
			assertTrue(answers.error instanceof RequestTimeoutException);
		} finally {
			requester.close();
		}
	}

	/**
	 * An inserted element carries the namespace declarations of the XML the server parsed it from
	 * (ns2, the first generated prefix); the element around it must not lose its own namespace to
	 * them, whichever prefix the sender's context gives the protocol's namespace (that depends on the
	 * order the context meets its classes, here a response first).
	 */
	@Test
	public void insertedElementKeepsItsContent() throws Exception {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		builderFactory.setNamespaceAware(true);
		Document document = builderFactory.newDocumentBuilder()
				.parse(new InputSource(new StringReader("<Element xmlns:ns2=\"http://www.lorvarel.de/configuration/1.0\">Admin</Element>")));
		Element content = new Element();
		content.setElementName("Administrator");
		content.setElementContent(document.renameNode(document.getDocumentElement(), "http://www.lorvarel.de/configuration/1.0", "Administrator"));
		ConfigurationInsert insert = new ConfigurationInsert();
		insert.setXPath("/Configuration/SystemSettings/SystemInformation");
		insert.getElement().add(content);
		StringWriter xml = new StringWriter();
		JAXBContext.newInstance(ConfigurationCommitResponse.class, ConfigurationInsert.class).createMarshaller().marshal(insert, xml);

		Object received = ((ConfigurationInsert) factory.getMessageUnmarshaller(xml.toString(), null).getMessage()).getElement().get(0)
				.getElementContent();
		assertTrue(xml.toString(), received instanceof org.w3c.dom.Element);
		assertEquals("Admin", ((org.w3c.dom.Element) received).getTextContent());
	}

	/** An insert built without an Index is sent without one and read back without one. */
	@Test
	public void insertWithoutIndexCarriesNone() throws Exception {
		ConfigurationInsert insert = new ConfigurationInsert();
		insert.setXPath("/Configuration/SystemSettings/SystemInformation");
		StringWriter xml = new StringWriter();
		JAXBContext.newInstance(ConfigurationInsert.class).createMarshaller().marshal(insert, xml);

		assertFalse(xml.toString(), xml.toString().contains("Index"));
		assertNull(((ConfigurationInsert) factory.getMessageUnmarshaller(xml.toString(), null).getMessage()).getIndex());
	}
}
