package de.lorvarel.sockets.callhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * A system calling home on the loopback listener: its event reaches the processor.
 */
public class CallHomeServerTest {

	@Test
	public void callHomeEventReachesProcessor() throws Exception {
		TaskExecutor.setImplementation(TaskManager.getSingleton());
		final BlockingQueue<CallHomeEvent> events = new LinkedBlockingQueue<CallHomeEvent>();
		int port;
		try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = probe.getLocalPort();
		}
		CallHomeServer server = new CallHomeServer(() -> events::add, InetAddress.getLoopbackAddress(), port, null);
		try (Socket system = new Socket(InetAddress.getLoopbackAddress(), port)) {
			system.setSoTimeout(10000);
			OutputStream out = system.getOutputStream();
			DataInputStream in = new DataInputStream(system.getInputStream());

			out.write(frame(0x41, new byte[] { 0, 0, 0x6c, (byte) 0xf9, 0x18, 0, 0x0c, 0, 0x02 }));
			assertEquals(0x43, readPrimitive(in));

			// LDESTREF, SRC, DSAPI, SSAPI = call-home TSAPI 0x28, system ID and MAC address
			out.write(frame(0x01, new byte[] { 0, 0, -1, -1, -1, -1, -1, -1, 0x28, 0,
					0x44, 5, 'S', 'Y', 'S', '4', '2', 0x67, 6, 0x00, 0x1a, 0x2b, 0x3c, 0x4d, 0x5e }));
			assertEquals(0x03, readPrimitive(in));

			// system startup (0x30); an empty uptime IE (0x66) follows the event IE
			out.write(frame(0x21, new byte[] { 0x62, -1, -1, 5, 0, 0x46, 1, 0x30, 0x66, 0 }));

			CallHomeEvent event = events.poll(10, TimeUnit.SECONDS);
			assertNotNull("no call-home event processed", event);
			assertEquals(CallHomeEvent.SES_HEARTBEAT_TIMEOUT, event.getEventType());
			assertEquals("SYS42", event.getSystemId());
			assertEquals("00:1a:2b:3c:4d:5e", event.getSystemMac());
			assertEquals("127.0.0.1", event.getSystemIp());
		} finally {
			server.terminate();
		}
	}

	private static int readPrimitive(DataInputStream in) throws IOException {
		byte[] header = new byte[22];
		in.readFully(header);
		ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
		in.readFully(new byte[(h.getShort(10) & 0xFFFF) + (h.getShort(12) & 0xFFFF)]);
		return header[6] & 0xFF;
	}

	private static byte[] frame(int primitive, byte[] data) {
		ByteBuffer f = ByteBuffer.allocate(22 + data.length).order(ByteOrder.LITTLE_ENDIAN);
		f.putInt(0).putShort((short) 5).put((byte) primitive).put((byte) 4).putShort((short) 0x400);
		f.putShort((short) 0).putShort((short) data.length).put((byte) 6).putShort((short) 0).put((byte) 0xFF).putInt(-1);
		f.put(data);
		return f.array();
	}
}
