package de.lorvarel.sockets.target;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.lorvarel.event.DeferredEventBroker;
import de.lorvarel.event.Event;
import de.lorvarel.event.EventBroker;
import de.lorvarel.event.EventListener;
import de.lorvarel.sockets.exceptions.BackplaneIdMismatchException;
import de.lorvarel.sockets.exceptions.FileNotFoundException;
import de.lorvarel.sockets.exceptions.NoAccessException;
import de.lorvarel.sockets.l4.LoginException;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs' requests through {@link Gateway} against a device answering on a loopback port.
 */
public class GatewayTest {
	private static final long WAIT_MSECS = 10000;
	private static final String CSR = "C:\\C\\P1\\RL2\\MNT_REQ.CSR";
	private static final String CERT = "C:\\C\\P1\\RL2\\MNT_CERT.CRT";

	private static final BlockingQueue<RequestEvent> events = new LinkedBlockingQueue<RequestEvent>();

	private DeviceAnswerer device;
	private Gateway gateway;

	@BeforeClass
	public static void setUpExecutors() {
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		EventBroker.setImplementation(new DeferredEventBroker());
		EventBroker.subscribe(new EventListener() {
			@Override
			public void handleEvent(Event event) {
				events.add((RequestEvent) event);
			}
		}, RequestEvent.class);
	}

	@Before
	public void setUp() throws Exception {
		device = new DeviceAnswerer();
		device.password = "secret";
		gateway = new Gateway();
		gateway.setAddress(InetAddress.getLoopbackAddress(), device.getPort());
		gateway.setUsername("TECHNIK");
		gateway.setPassword("secret");
		gateway.setBackplaneId("bp0001");
	}

	@After
	public void tearDown() throws Exception {
		gateway.close();
		device.close();
	}

	/** Waits for the completion or failure of the request. */
	private RequestEvent result(int requestId) throws InterruptedException {
		return result(requestId, WAIT_MSECS);
	}

	private RequestEvent result(int requestId, long waitMsecs) throws InterruptedException {
		long end = System.currentTimeMillis() + waitMsecs;
		while (true) {
			RequestEvent event = events.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
			assertNotNull("no result for request " + requestId, event);
			if (event.getOriginator() == gateway && event.getRequestId() == requestId && !(event instanceof RequestUpdateEvent)) {
				return event;
			}
		}
	}

	private void assertCompleted(RequestEvent event) {
		if (event instanceof RequestFailedEvent) {
			throw new AssertionError("request failed", ((RequestFailedEvent) event).getCause());
		}
		assertTrue(event instanceof RequestCompletedEvent);
	}

	/** A stream that has bytes available but cannot be read. */
	private static final class UnreadableStream extends InputStream {
		@Override
		public int available() {
			return 100;
		}

		@Override
		public int read() throws IOException {
			throw new IOException("read error");
		}
	}

	private Exception failure(RequestEvent event) {
		assertTrue("request did not fail", event instanceof RequestFailedEvent);
		return ((RequestFailedEvent) event).getCause();
	}

	@Test
	public void traceFilesAreListedReadAndDeleted() throws Exception {
		device.traceNames.addAll(Arrays.asList("TRACE1.TRC ", "TRACE2.TRC", "TRACE3.TRC"));
		byte[] trace = new byte[600];
		for (int i = 0; i < trace.length; i++) {
			trace[i] = (byte) i;
		}
		device.files.put("TRACE1.TRC", trace);

		List<String> list = new LinkedList<String>();
		assertCompleted(result(gateway.getTraceFileList(list)));
		assertEquals(Arrays.asList("TRACE1.TRC", "TRACE2.TRC", "TRACE3.TRC"), list);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertCompleted(result(gateway.downloadTraceFile("TRACE1.TRC", out)));
		assertArrayEquals(trace, out.toByteArray());

		assertCompleted(result(gateway.deleteTraceFile("TRACE1.TRC")));
		assertFalse(device.files.containsKey("TRACE1.TRC"));
	}

	@Test
	public void missingTraceFileFailsWithItsName() throws Exception {
		Exception cause = failure(result(gateway.downloadTraceFile("NONE.TRC", new ByteArrayOutputStream())));
		assertTrue(cause instanceof FileNotFoundException);
		assertEquals("NONE.TRC", cause.getMessage());
	}

	@Test
	public void traceFileIsReadInLargePackets() throws Exception {
		// firmware x.x.8.x: 1408-byte packets, replies longer than 256 bytes
		device.firmware2 = 8;
		byte[] trace = new byte[3000];
		Arrays.fill(trace, (byte) 0x5a);
		device.files.put("BIG.TRC", trace);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertCompleted(result(gateway.downloadTraceFile("BIG.TRC", out)));
		assertArrayEquals(trace, out.toByteArray());
	}

	@Test
	public void csrIsReadCertificateUploadedAndCsrDeleted() throws Exception {
		byte[] csr = "-----BEGIN CERTIFICATE REQUEST-----\nMIIB\n-----END CERTIFICATE REQUEST-----\n".getBytes(StandardCharsets.US_ASCII);
		device.files.put(CSR, csr);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		assertCompleted(result(gateway.downloadCsrFile(CSR, out)));
		assertArrayEquals(csr, out.toByteArray());

		byte[] cert = new byte[1500];
		Arrays.fill(cert, (byte) 'A');
		assertCompleted(result(gateway.uploadCertificate(CERT, new ByteArrayInputStream(cert))));
		assertArrayEquals(cert, device.files.get(CERT));

		assertCompleted(result(gateway.deleteCsrFile(CSR)));
		assertFalse(device.files.containsKey(CSR));
		// deleting a file that is not there is no error
		assertCompleted(result(gateway.deleteCsrFile(CSR)));
	}

	@Test
	public void missingOrForbiddenFilesFail() throws Exception {
		Exception cause = failure(result(gateway.downloadCsrFile(CSR, new ByteArrayOutputStream())));
		assertTrue(cause instanceof FileNotFoundException);
		// the job compares the message with the full path
		assertEquals(CSR, cause.getMessage());

		device.noAccess.add(CERT);
		cause = failure(result(gateway.uploadCertificate(CERT, new ByteArrayInputStream(new byte[10]))));
		assertTrue(String.valueOf(cause), cause instanceof NoAccessException);
	}

	@Test
	public void wrongBackplaneIdFails() throws Exception {
		gateway.setBackplaneId("OTHER");
		Exception cause = failure(result(gateway.deleteCsrFile(CSR)));
		assertTrue(cause instanceof BackplaneIdMismatchException);
	}

	@Test
	public void wrongPasswordFails() throws Exception {
		gateway.setPassword("wrong");
		Exception cause = failure(result(gateway.deleteCsrFile(CSR)));
		assertTrue(String.valueOf(cause), cause instanceof LoginException);
	}

	@Test
	public void requestRunsAfterAFailedConnectionAttempt() throws Exception {
		// no route to a broadcast address: connecting fails at once
		gateway.setAddress(InetAddress.getByName("255.255.255.255"), device.getPort());
		failure(result(gateway.deleteCsrFile(CSR)));
		gateway.setAddress(InetAddress.getLoopbackAddress(), device.getPort());
		// well within the 10 s connect timeout of the failed attempt
		assertCompleted(result(gateway.deleteCsrFile(CSR), 5000));
	}

	@Test
	public void cdrsAreReadFromTheAdvancingOffset() throws Exception {
		// the protocol version arrives in the same read as the login reply
		byte[] cdrs = new byte[175];
		for (int i = 0; i < cdrs.length; i++) {
			cdrs[i] = (byte) i;
		}
		device.cdrs = cdrs;

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int request = gateway.downloadCdrs(out, false);
		// one completion for the protocol version, one for the records
		assertCompleted(result(request));
		assertCompleted(result(request));
		assertArrayEquals(cdrs, out.toByteArray());
	}

	@Test
	public void obtainFileUploadStopsOnNoAccess() throws Exception {
		device.noAccess.add("f:\\obtain.cfg");
		Exception cause = failure(result(gateway.uploadObtainFile(new ByteArrayInputStream(new byte[100]), false)));
		assertTrue(cause instanceof NoAccessException);
		// EDIT and STOR only; nothing written after "no access"
		Thread.sleep(200);
		synchronized (device.confCommands) {
			assertEquals(Arrays.asList(0x13, 0x10), device.confCommands);
		}
	}

	@Test
	public void firmwareUploadFailsOnReadError() throws Exception {
		Exception cause = failure(result(gateway.uploadFirmware(new UnreadableStream(), 1000)));
		assertEquals("read error", cause.getMessage());
	}

	@Test
	public void obtainFileUploadFailsOnReadError() throws Exception {
		Exception cause = failure(result(gateway.uploadObtainFile(new UnreadableStream(), false)));
		assertEquals("read error", cause.getMessage());
	}
}
