/*
 * Stand-in for a real device: part of the simulated device of DeviceStandIn, not of the server.
 * Calls home: connects to the server's call-home listener (CallHomeServer), sets up the
 * RL4 connection to TSAPI 0x28 with its system ID (the backplane ID) and MAC address and reports
 * one event (K_L4_CHEVENT) in a data frame; the server closes the connection after it.
 */
package de.lorvarel.stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.apache.log4j.Logger;

import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.ie.InformationEntity;
import de.lorvarel.sockets.l4.L4MessageData;

/**
 * One call home with one event.
 */
class CallHomeClient {

	private static final Logger logger = Logger.getLogger(CallHomeClient.class);

	private static final short L4_CONNECT_REQ = 0x01;
	private static final short L4_CONNECT_CNF = 0x03;
	private static final short L4_DATA_REQ = 0x21;
	private static final short L4_OPEN_REQ = 0x41;
	private static final short L4_OPEN_CNF = 0x43;
	private static final int OVERHEAD = 22;
	/** the TSAPI of the call-home protocol */
	private static final int CALL_HOME_TSAPI = 0x28;
	/** message type of a call home and the IE of its event */
	private static final int CALL_HOME_MESSAGE = 0x62;
	private static final int K_L4_CHEVENT = 0x46;

	private final DeviceStandIn device;

	CallHomeClient(final DeviceStandIn device) {
		this.device = device;
	}

	/**
	 * Reports the event type; logs instead of throwing.
	 */
	void callHome(final int eventType) {
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(device.callHomeHost, device.callHomePort), 10000);
			socket.setSoTimeout(10000);
			socket.setTcpNoDelay(true);
			final OutputStream out = socket.getOutputStream();
			final DataInputStream in = new DataInputStream(socket.getInputStream());

			send(out, L4_OPEN_REQ, L4Device.OPEN_DATA);
			expect(in, L4_OPEN_CNF);

			final ByteArrayOutputStream connect = new ByteArrayOutputStream();
			// LDESTREF, SRC, DSAPI, SSAPI = the call-home TSAPI
			connect.write(new byte[] { 0, 0, -1, -1, -1, -1, -1, -1, (byte) CALL_HOME_TSAPI, 0 });
			connect.write(new InformationEntity(InformationEntity.SYSTEM_ID, device.backplaneId.getBytes(StandardCharsets.US_ASCII)).getBytes());
			connect.write(new InformationEntity(InformationEntity.MAC_ADDRESS, mac(device.macAddress)).getBytes());
			send(out, L4_CONNECT_REQ, connect.toByteArray());
			expect(in, L4_CONNECT_CNF);

			// type, two unused bytes, UINT16 length of what follows, the event IE
			final byte[] event = new byte[] { (byte) CALL_HOME_MESSAGE, -1, -1, 0, 0, K_L4_CHEVENT, 1, (byte) eventType };
			NetUtils.putUINT16(event, 3, 3);
			send(out, L4_DATA_REQ, event);
			// the server closes the connection once the event is processed
			while (in.read() >= 0) {
				// nothing more is sent
			}
			logger.info(String.format("Called home at %s:%d with event %#x", device.callHomeHost, device.callHomePort, eventType));
		} catch (IOException e) {
			logger.warn(String.format("Call home to %s:%d failed: %s", device.callHomeHost, device.callHomePort, e));
		}
	}

	private static void send(final OutputStream out, final short primitive, final byte[] data) throws IOException {
		final L4MessageData message = new L4MessageData(primitive);
		message.setData(data);
		final ByteBuffer frame = message.send();
		final byte[] bytes = new byte[frame.remaining()];
		frame.get(bytes);
		out.write(bytes);
		out.flush();
	}

	private static void expect(final DataInputStream in, final short primitive) throws IOException {
		final byte[] header = new byte[OVERHEAD];
		in.readFully(header);
		final ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
		in.readFully(new byte[(h.getShort(10) & 0xFFFF) + (h.getShort(12) & 0xFFFF)]);
		if ((header[6] & 0xFF) != primitive) {
			throw new IOException(String.format("L4 primitive %#x received, %#x expected", header[6] & 0xFF, primitive));
		}
	}

	/**
	 * "00:1a:2b:3c:4d:5e" as 6 bytes.
	 */
	private static byte[] mac(final String mac) {
		final String[] parts = mac.split("[:-]");
		final byte[] bytes = new byte[parts.length];
		for (int i = 0; i < parts.length; i++) {
			bytes[i] = (byte) Integer.parseInt(parts[i], 16);
		}
		return bytes;
	}
}
