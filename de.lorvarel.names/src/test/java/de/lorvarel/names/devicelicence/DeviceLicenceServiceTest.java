package de.lorvarel.names.devicelicence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.StatusEnum;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.devicelicence.api.AddLicenceRequest;
import de.lorvarel.names.devicelicence.api.AddLicenceResponse;
import de.lorvarel.names.devicelicence.api.DeviceLicenceProperties;
import de.lorvarel.names.devicelicence.api.Feature;
import de.lorvarel.names.devicelicence.api.GetLicencesRequest;
import de.lorvarel.names.devicelicence.api.GetLicencesResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.devicelicence.api.RemoveLicenceRequest;
import de.lorvarel.names.jobs.TestServer;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device licence service on its queue, as the licence client of the GUI reaches it.
 */
public class DeviceLicenceServiceTest {

	private static final String LICENCE_FILE = "###_LorvaRel_FW_License_V1_###\n"
			+ "<0x01020300>[TLS]\n"
			+ "0011223344AA[C8/IP4]\n"
			+ "###_LorvaRel_FW_License_V1_###\n"
			+ "opaque licence code";

	private static RequesterEndpointImpl requester;
	private static final BlockingQueue<Response> responses = new LinkedBlockingQueue<>();

	@BeforeClass
	public static void connect() throws Exception {
		ConnectionFactory connectionFactory = TestServer.get().getBean(ConnectionFactory.class);
		requester = new RequesterEndpointImpl(connectionFactory, DeviceLicenceService.QUEUE_NAME,
				new MessageMarshallerUnmarshallerFactory("de.lorvarel.names.devicelicence.api"), new ResponseReceiver() {
					@Override
					public void receive(Request request, Response response) {
						responses.add(response);
					}

					@Override
					public void error(Request request, Exception error) {
						// a timeout leaves the queue empty, which fails the waiting test
					}
				});
	}

	@AfterClass
	public static void disconnect() throws Exception {
		if (requester != null)
			requester.close();
	}

	@Test(timeout = 60000)
	public void licenceIsAddedListedAndRemoved() throws Exception {
		AddLicenceRequest add = new AddLicenceRequest();
		add.setDescription("test licence");
		add.setContent(LICENCE_FILE.getBytes(StandardCharsets.US_ASCII));
		AddLicenceResponse added = (AddLicenceResponse) request(add);
		assertEquals(StatusEnum.OK, added.getStatus().getStatus());
		LicenceProperties licence = added.getLicence();
		assertEquals("test licence", licence.getDescription());
		assertEquals(0x010203ffL, licence.getVersion());
		assertEquals(1, licence.getFeature().size());
		assertEquals(Feature.TLS, licence.getFeature().get(0));
		DeviceLicenceProperties mac = licence.getDeviceLicence().get(0);
		assertEquals("0011223344AA", mac.getDeviceMAC());
		assertEquals(8, mac.getChannels());
		assertEquals(4, mac.getCodecs());

		assertTrue(listed(licence.getLicenceId()));

		RemoveLicenceRequest remove = new RemoveLicenceRequest();
		remove.setLicenceId(licence.getLicenceId());
		assertEquals(StatusEnum.OK, request(remove).getStatus().getStatus());
		assertFalse(listed(licence.getLicenceId()));
	}

	@Test(timeout = 60000)
	public void fileWithoutLicenceHeaderIsRefused() throws Exception {
		AddLicenceRequest add = new AddLicenceRequest();
		add.setDescription("no licence");
		add.setContent("just some text\n".getBytes(StandardCharsets.US_ASCII));
		Response response = request(add);
		assertEquals(StatusEnum.ERROR, response.getStatus().getStatus());
	}

	private static boolean listed(long licenceId) throws Exception {
		GetLicencesResponse list = (GetLicencesResponse) request(new GetLicencesRequest());
		for (LicenceProperties licence : list.getLicence()) {
			if (licence.getLicenceId() == licenceId)
				return true;
		}
		return false;
	}

	private static Response request(Request request) throws Exception {
		requester.send(request);
		Response response = responses.poll(30, TimeUnit.SECONDS);
		assertNotNull("no answer from the licence service", response);
		return response;
	}
}
