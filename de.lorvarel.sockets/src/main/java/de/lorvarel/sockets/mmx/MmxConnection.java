package de.lorvarel.sockets.mmx;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.MessageHandlerFactory;
import de.lorvarel.sockets.Socket;
import de.lorvarel.sockets.SocketHandler;
import de.lorvarel.sockets.abstracts.Connection;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.ie.InformationEntity;
import de.lorvarel.sockets.l4.L4MessageData;
import de.lorvarel.sockets.l4.L4Socket;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The accepting side of an RL4 connection that a system sets up towards this server, in the L4
 * framing of {@link L4Socket}: the system opens the RL4 port (L4_OPEN_REQ, answered with
 * L4_OPEN_CNF), connects to a TSAPI (L4_CONNECT_REQ with the TSAPI in its SSAPI field, followed by
 * the information entities system ID and MAC address; answered with L4_CONNECT_CNF) and then sends
 * its data frames, which go to the {@link MessageHandler} created for the TSAPI. An unknown TSAPI
 * closes the connection.
 */
public class MmxConnection implements SocketHandler, Connection {

	private static final Logger logger = Logger.getLogger(MmxConnection.class);

	// L4 primitives, as in de.lorvarel.sockets.l4.L4Message
	private static final short L4_CONNECT_REQ = 0x01;
	private static final short L4_CONNECT_CNF = 0x03;
	private static final short L4_DISCONNECT_REQ = 0x11;
	private static final short L4_DATA_REQ = 0x21;
	private static final short L4_DATA_IND = 0x22;
	private static final short L4_OPEN_REQ = 0x41;
	private static final short L4_OPEN_CNF = 0x43;

	/** L4 header size; the data offset and data length fields are at bytes 10 and 12. */
	private static final int OVERHEAD = 22;

	/** LDESTREF (2), SRC (4), DSAPI (2) and SSAPI (2) come before the IEs of a connect request. */
	private static final int CONNECT_FIXED = 10;
	private static final int CONNECT_SSAPI = 8;

	/** Body of the L4_OPEN_CNF, the same as the one L4Socket sends with its open request. */
	private static final byte[] OPEN_DATA = { 0x00, 0x00, 0x6c, (byte) 0xf9, 0x18, 0x00, 0x0c, 0x00, 0x02 };

	private final Socket socket;
	private final Map<Integer, MessageHandlerFactory> messageHandlerFactories;
	private final ByteBuffer recvBuffer = ByteBuffer.allocate(2 * L4Socket.PACKETSIZE_NEW);

	private MessageHandler messageHandler;
	private String systemId;
	private short[] remoteMac;
	private volatile boolean closed = false;

	/**
	 * Attaches itself as handler of the accepted socket.
	 */
	public MmxConnection(final Socket socket, final Map<Integer, MessageHandlerFactory> messageHandlerFactories) {
		this.socket = socket;
		this.messageHandlerFactories = messageHandlerFactories;
		socket.setHandler(this);
	}

	@Override
	public synchronized void handleSocket(final SocketChange socketChange) {
		switch (socketChange) {
		case RECV:
			try {
				handleRecv();
			} catch (final IOException e) {
				logger.error("Exception during socket event handling", e);
				close();
			}
			break;
		case CLOSE:
			closed = true;
			if (messageHandler != null) {
				messageHandler.doClose();
			}
			break;
		case ERROR:
			doError(socket.getError());
			break;
		default:
			break;
		}
	}

	/**
	 * Handles every complete frame received so far; an incomplete one stays in the buffer.
	 */
	private void handleRecv() throws IOException {
		socket.recv(recvBuffer);
		recvBuffer.flip();
		while (!closed && recvBuffer.remaining() >= OVERHEAD) {
			final ByteBuffer frame = recvBuffer.slice().order(ByteOrder.LITTLE_ENDIAN);
			if (frame.getInt(0) != 0 || frame.getShort(4) != 5 || frame.get(7) != 4) {
				logger.warn("Invalid L4 header received; closing connection");
				close();
				break;
			}
			final short primitive = (short) (frame.get(6) & 0xFF);
			final int dataStart = OVERHEAD + (frame.getShort(10) & 0xFFFF);
			final int frameLength = dataStart + (frame.getShort(12) & 0xFFFF);
			if (frameLength > frame.remaining()) {
				break;
			}
			frame.limit(frameLength);
			recvBuffer.position(recvBuffer.position() + frameLength);
			handleFrame(primitive, frame, dataStart);
		}
		recvBuffer.compact();
	}

	private void handleFrame(final short primitive, final ByteBuffer frame, final int dataStart) throws IOException {
		switch (primitive) {
		case L4_OPEN_REQ:
			send(L4_OPEN_CNF, OPEN_DATA);
			break;
		case L4_CONNECT_REQ:
			handleConnectRequest(frame, dataStart);
			break;
		case L4_DATA_REQ:
		case L4_DATA_IND:
			if (messageHandler == null) {
				logger.info("Data received before the RL4 connection was made; ignored");
				break;
			}
			messageHandler.processMessage(new MmxMessageData(primitive, frame));
			break;
		case L4_DISCONNECT_REQ:
			close();
			break;
		default:
			logger.info(String.format("Invalid message type %x on incoming RL4 connection", primitive));
			break;
		}
	}

	/**
	 * Reads the TSAPI and the system's IEs, creates the MessageHandler for the TSAPI and confirms
	 * the connection by echoing the fixed part of the request.
	 */
	private void handleConnectRequest(final ByteBuffer frame, final int dataStart) throws IOException {
		if (frame.limit() < dataStart + CONNECT_FIXED) {
			logger.warn("Connect request too short; closing connection");
			close();
			return;
		}
		final int tsapi = frame.getShort(dataStart + CONNECT_SSAPI) & 0xFFFF;

		final ByteBuffer ies = frame.duplicate();
		ies.position(dataStart + CONNECT_FIXED);
		while (ies.remaining() >= 2) {
			final InformationEntity ie = new InformationEntity(ies);
			if (ie.getId() == InformationEntity.SYSTEM_ID) {
				systemId = ie.getDataString();
			} else if (ie.getId() == InformationEntity.MAC_ADDRESS) {
				remoteMac = ie.getDataBytes();
			}
		}

		final MessageHandlerFactory factory = messageHandlerFactories.get(tsapi);
		if (factory == null) {
			logger.warn(String.format("No protocol registered for TSAPI %#x; closing connection", tsapi));
			close();
			return;
		}
		messageHandler = factory.createHandler(this);

		final byte[] reply = new byte[CONNECT_FIXED];
		final ByteBuffer fixed = frame.duplicate();
		fixed.position(dataStart);
		fixed.get(reply);
		send(L4_CONNECT_CNF, reply);
		messageHandler.finishConnect();
	}

	private void send(final short primitive, final byte[] data) throws IOException {
		final L4MessageData message = new L4MessageData(primitive);
		message.setData(data);
		socket.send(message.send());
	}

	@Override
	public void send(final Message message) throws IOException {
		socket.send(message);
	}

	@Override
	public void doError(final Exception e) {
		if (messageHandler != null) {
			messageHandler.doError(e);
		}
		close();
	}

	/**
	 * Closes the underlying socket.
	 */
	public void close() {
		closed = true;
		socket.close();
	}

	/**
	 * @return the remote address, one value per octet, or null if unknown
	 */
	public short[] getRemoteIp() {
		final InetAddress address = socket.getAddress();
		if (address == null) {
			return null;
		}
		final byte[] bytes = address.getAddress();
		final short[] ip = new short[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			ip[i] = (short) (bytes[i] & 0xFF);
		}
		return ip;
	}

	/**
	 * @return the MAC address the system sent in its connect request, or null
	 */
	public short[] getRemoteMac() {
		return remoteMac;
	}

	/**
	 * @return the system ID the system sent in its connect request, or null
	 */
	public String getSystemId() {
		return systemId;
	}
}
