package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.BufferPool;
import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.MessageHandlerFactory;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.Socket;
import de.lorvarel.sockets.SocketHandler;
import de.lorvarel.sockets.TimeoutTask;
import de.lorvarel.sockets.abstracts.Connection;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.exceptions.BackplaneIdMismatchException;
import de.lorvarel.sockets.exceptions.ConnectException;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * Implementation of the L4 protocol on top of a {@link Socket}. A connection is established in three
 * steps: the RL4 port is opened, an RL4 connection is made for the configured xtsapi, and a UPC login
 * with username and password is performed. Afterwards incoming data messages are passed to the
 * configured {@link MessageHandler}.
 * 
 * Each step is guarded by a {@link TimeoutTask}; timeouts are reported through
 * {@link #taskCompleted(Task, Object)}.
 * 
 * @see Connection
 */
public class L4Socket implements SocketHandler, Connection, TaskObserver {
	public static final int PACKETSIZE_OLD = 256;
	/**
	 * Used when firmwareRevision[2] is 8 or more; see packetSizeFor.
	 */
	public static final int PACKETSIZE_NEW = 1408;

	/** TIMEOUT for open request */
	private static final int TIMEOUT_OPEN = 1;

	private static final long TIMEOUT_OPEN_MSECS = 3000;

	/** TIMEOUT for connection request */
	private static final int TIMEOUT_CONNECT = 2;

	private static final long TIMEOUT_CONNECT_MSECS = 3000;

	private static final int TIMEOUT_UPC = 3;

	private static final long TIMEOUT_UPC_MSECS = 3000;

	/** The registered protocols. */
	private final static Map<Integer, MessageHandlerFactory> messageHandlerFactories = new HashMap<Integer, MessageHandlerFactory>();

	private final static Logger logger = Logger.getLogger(L4Socket.class);

	private final Socket socket;
	/**
	 * This initial size is used until the RL4 connection sets the packet size.
	 */
	private ByteBuffer recvBuffer = BufferPool.get(this, 512);

	// packetSize is derived from the firmware revision received when the RL4 connection is established
	private int packetSize;

	/** Signature for the current L4connect. */
	private int xtsapi;

	/** The MessageHandler currently in use. */
	private MessageHandler messageHandler;

	/**
	 * The MessageHandler to be used when a pending connection is re-established. It will replace the
	 * current one used.
	 */
	private MessageHandler pendingMessageHandler;

	/** State of the RL4 port. */
	private volatile PortState portState = PortState.CLOSED;

	private TimeoutTask portTimeout;

	/** State of the RL4 connection. */
	private volatile ConnectionState connectionState = ConnectionState.DISCONNECTED;

	private TimeoutTask connectionTimeout;

	/** State of the UPC connection. */
	private volatile UpcState upcState = UpcState.UNAUTHED;

	private TimeoutTask upcTimeout;

	/** Username for target system. */
	private String username = "TECHNIK";

	/** Password for target system. */
	private String password = "";

	/** Backplane ID expected from the target system. */
	private String backplaneId = "";

	/** Firmware revision sent from target system. */
	private short[] firmwareRevision;

	/** Indicates, if a connection is pending */
	private volatile boolean connectionPending = false;

	public L4Socket(final Socket socket) {
		this.socket = socket;
		// From here on, all socket events for this socket are delivered to handleSocket.
		socket.setHandler(this);
	}

	/**
	 * Set the activityTimeout of the underlying {@link Socket}.
	 * 
	 * @param timeout
	 */
	public void setActivityTimeout(final long timeout) {
		socket.setActivityTimeout(timeout);
	}

	public long getActivityTimeout() {
		return socket.getActivityTimeout();
	}

	/**
	 * Set the connection username; TECHNIK is default.
	 * 
	 * @param username
	 */
	public void setUsername(final String username) {
		this.username = username;
	}

	public String getUsername() {
		// Never returns null, so the UPC message always gets a string.
		return username == null ? "" : username;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public String getPassword() {
		// Never returns null, so the UPC message always gets a string.
		return password == null ? "" : password;
	}

	public void setBackplaneId(final String backplaneId) {
		this.backplaneId = backplaneId;
	}

	public String getBackplaneId() {
		return backplaneId;
	}

	public short[] getFirmwareRevision() {
		return firmwareRevision;
	}

	/**
	 * Set the message handler for the passed XTSAPI. If a message handler is already set and the
	 * connection is established, the new one is kept as pending handler.
	 */
	public void setHandler(final int xtsapi, final MessageHandler messageHandler) {
		this.xtsapi = xtsapi;
		// A handler is deferred only while the UPC login is complete. It takes effect in
		// handleClose or handleDisconnectWait, and only when a connect was left pending.
		if (this.messageHandler != null && isConnected()) { // check if currently connected
			pendingMessageHandler = messageHandler;
		}
		else {
			this.messageHandler = messageHandler;
		}
	}

	
	public static MessageHandlerFactory getMessageHandlerFactory(final int xtsapi){
		// Returns null when no factory is registered for the xtsapi.
		if (messageHandlerFactories.containsKey(xtsapi))
				return messageHandlerFactories.get(xtsapi);
		else 
			return null;
	}
	
	/**
	 * Register a MessageHandlerFactory for a specific xtsapi.
	 * @param xtsapi the xtsapi.
	 * @param messageHandlerFactory the factory knowing how to instantiate a MessageHandler for the
	 *            xtsapi.
	 */
	public static void registerXtsapi(final int xtsapi, final MessageHandlerFactory messageHandlerFactory) {
		if (messageHandlerFactory == null)
			throw new IllegalArgumentException("messageHandlerFactory must not be null");

		messageHandlerFactories.put(xtsapi, messageHandlerFactory);
	}

	/**
	 * Make a RL4 connection attempt to the target if it's not already connected to it.
	 * 
	 * @throws IOException if connecting the underlying socket fails
	 * @throws IllegalStateException if messageHandler has not been set
	 */
	public void connect() throws IOException {
		logger.trace("connect()");
		if (messageHandler == null)
			throw new IllegalStateException("MessageHandler has not been set");

		logger.trace("Checking how to establish connection");
		// The order of these checks matters. A fresh socket connection resets all three states,
		// and its CONNECT event then opens the port. An open socket with a closed port opens the
		// port directly. An open port without a connection goes straight to the RL4 connect.
		if (!socket.isConnected() && socket.canConnect()) {
			logger.trace("connect() - connecting underlying socket");
			portState = PortState.CLOSED;
			connectionState = ConnectionState.DISCONNECTED;
			upcState = UpcState.UNAUTHED;
			socket.connect();
		} else if (socket.isConnected() && portState == PortState.CLOSED) {
			logger.trace("connect() - opening port");
			handleConnect();
		} else if (portState == PortState.OPEN && connectionState == ConnectionState.DISCONNECTED) {
			logger.trace("connect() - making RL4 connection");
			doConnect();
		} else {
			// In any other state, e.g. while waiting or already connected, the request is
			// remembered. It is picked up by handleClose or handleDisconnectWait.
			logger.trace("connect() - setting connectionPending = true");
			connectionPending = true;
		}
		logger.trace("Done checking");
	}

	/**
	 * Closes the underlying socket / RL4 connection.
	 */
	public void close() {
		// The socket is closed first; doClose then cancels all timeouts and resets the states, so
		// the next connect() starts from the beginning.
		socket.close();
		doClose();
	}

	/**
	 * Disconnect RL4 connection if not already disconnected.
	 */
	public void closeConnection() {
		if (connectionState != ConnectionState.CONNECTED) {
			logger.trace("closeConnection() - already disconnected, returning");
			return;
		}
		logger.debug("Disconnecting RL4 connection...");
		final L4MessageOpen pdu = new L4MessageOpen(L4Message.L4_DISCONNECT_REQ);

		try {
			socket.send(pdu.send());
		}
		catch (final IOException e) {
			// The log names this request L4_DISCONNECT_REQ.
			logger.error("Could not send L4_DISCONNECT_REQ. Closing socket..");
			socket.close();
			portState = PortState.CLOSED;
		}

		// The handler is dropped after closing it, so connect() throws IllegalStateException until
		// setHandler is called again.
		connectionState = ConnectionState.DISCONNECT_WAIT;
		upcState = UpcState.UNAUTHED;
		messageHandler.doClose();
		messageHandler = null;
	}

	/**
	 * Cancels pending timeouts and resets all states, to be able to restart from beginning if
	 * reconnecting.
	 */
	public void doClose() {

		if (portTimeout != null)
			TaskExecutor.cancel(portTimeout);
		if (connectionTimeout != null)
			TaskExecutor.cancel(connectionTimeout);
		if (upcTimeout != null)
			TaskExecutor.cancel(upcTimeout);
		portState = PortState.CLOSED;
		connectionState = ConnectionState.DISCONNECTED;
		upcState = UpcState.UNAUTHED;
		if (messageHandler != null) {
			messageHandler.doClose();
		}
	}

	/**
	 * Sends the message over the underlying socket.
	 * 
	 * @param message the message to send.
	 * @throws IOException if sending fails
	 */
	public void send(final de.lorvarel.sockets.abstracts.Message message) throws IOException {
		logger.trace("send(Message)");
		socket.send(message);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.lorvarel.sockets.SocketHandler#handleSocket(de.lorvarel.sockets.SocketHandler.SocketChange)
	 */
	public void handleSocket(final SocketChange socketChange) {
		// Log lines written while handling this event are tagged with the peer address.
		NDC.push(socket.getAddress().getHostAddress());

		try {
			switch (socketChange) {
				case CONNECT:
					handleConnect();
					break;
				case RECV:
					handleRecv();
					break;
				case CLOSE:
					handleClose();
					break;
				case ERROR:
					if (logger.isDebugEnabled())
						logger.debug("Socket Error occured", socket.getError());
					if (messageHandler != null)
						messageHandler.doError(socket.getError());
					break;
			}
		}
		catch (final IOException e) {
			logger.error("Exception during socket event handling", e);
			close();
		}
		finally {
			NDC.pop();
		}
	}

	/**
	 * Handle a connect event from the underlaying socket. Send an L4MessageOpen primitive to the
	 * backplane.
	 */
	private void handleConnect() {
		logger.debug("Underlying socket connected, opening RL4 port...");
		doOpen();
	}

	/**
	 * Handle a recv event from the underlaying socket. Reads the received data from the socket and
	 * puts them in a buffer. Parses the incoming message and calls the handler for this message.
	 * 
	 * @throws IOException
	 */
	private void handleRecv() throws IOException {
		// The old states are only recorded for the before/after debug logging below.
		PortState oldPortState = null;
		ConnectionState oldConnectionState = null;
		UpcState oldUpcState = null;

		if (logger.isDebugEnabled()) {
			oldPortState = portState;
			oldConnectionState = connectionState;
			oldUpcState = upcState;

			if (portState != PortState.OPEN)
				logger.debug(String.format("Current RL4 port state: %s", portState.toString()));
			else if (connectionState != ConnectionState.CONNECTED)
				logger.debug(String.format("Current RL4 connection state: %s", connectionState.toString()));
			else if (upcState != UpcState.AUTHED)
				logger.debug(String.format("Current RL4 UPC state: %s", upcState.toString()));
		}

		L4Message l4Message;

		synchronized (recvBuffer) {
			try { // read all received bytes
				socket.recv(recvBuffer);
			}
			catch (final IOException e) {
				logger.error("IOException while reading from Socket", e);
				close();
				return;
			}
			// recv leaves the buffer in write mode; flip() limits reading to the bytes received so
			// far.
			recvBuffer.flip(); // set buffer to read mode
			// One message is parsed here; handleRecv is called again for the rest of the buffer.
			l4Message = L4Message.parse(recvBuffer); // parse the next message from the buffer

			if (recvBuffer.position() < recvBuffer.limit()) {
				logger.warn("Data remaining in buffer after parse");
				if (logger.isDebugEnabled()) {
					String dump = "Remaining data in recvBuff: ";
					final int remainingStart = recvBuffer.position();

					while (recvBuffer.position() < recvBuffer.limit()) {
						dump += String.format("%02x ", NetUtils.getUINT8(recvBuffer));
					}
					// the dumped bytes stay in the buffer for the next parse
					recvBuffer.position(remainingStart);
					logger.debug(dump);
				}
			}
			// compact() keeps any unparsed bytes at the front, so a message split across reads is
			// completed by the next receive.
			recvBuffer.compact();
		}

		// A null result means no complete message was available yet; the partial bytes stay in the
		// buffer.
		if (l4Message == null) {
			logger.trace("Leaving handleRecv() (l4Message == null)");
			return;
		}

		// call the message handler for this message
		switch (portState) {
			case CLOSED:
				handleClosed(l4Message);
				break;
			case OPEN_WAIT:
				handleOpenWait(l4Message);
				break;
			case OPEN:
				handleOpen(l4Message);
				break;
			case CLOSE_WAIT:
				handleCloseWait(l4Message);
				break;
			default:
				throw new Error("Programmablauffehler! Nicht definierter L4Socket-State.");
		}

		if (logger.isDebugEnabled()) {
			if (!portState.equals(oldPortState))
				logger.debug(String.format("New RL4 port state: %s", portState.toString()));
			if (!connectionState.equals(oldConnectionState))
				logger.debug(String.format("New RL4 connection state: %s", connectionState.toString()));
			if (!upcState.equals(oldUpcState))
				logger.debug(String.format("New RL4 UPC state: %s", upcState.toString()));
		}

		// A further message received in the same read is handled as well.
		if (recvBuffer.position() > 0)
			handleRecv();
	}

	/**
	 * Handle a close event from the underlaying socket.
	 */
	private void handleClose() {
		logger.trace("handleClose()");
		portState = PortState.CLOSED;
		connectionState = ConnectionState.DISCONNECTED;
		upcState = UpcState.UNAUTHED;

		// A remembered connect request is served here after the socket closed. The pending handler
		// replaces the current one before reconnecting.
		if (connectionPending) {
			logger.trace("handleClose() - connectionPending == true");
			if (pendingMessageHandler != null) {
				messageHandler = pendingMessageHandler;
			}
			connectionPending = false;

			try {
				connect();
			}
			catch (final IOException e) {
				// Reconnect failures go to the handler instead of the caller, since this runs from
				// a socket event.
				messageHandler.doError(new IOException("IOException while attempting to reconnect socket", e));
			}
			catch (final IllegalStateException e) {
				logger.error("IllegalStateException while attempting to reconnect socket", e);
			}
		}
		else {
			if (messageHandler != null)
				messageHandler.doClose();
		}
	}

	/**
	 * Connected means the UPC login has finished, not merely that the RL4 connection is up.
	 */
	public boolean isConnected() {
		return (upcState == UpcState.AUTHED) ? true : false;
	}

	private int packetSizeFor(final short[] firmwareRevision) {
		
		// With no firmware revision reported, the old 256-byte packet size is used.
		if (firmwareRevision == null) {
			return PACKETSIZE_OLD;
		}

		if (logger.isTraceEnabled())
			logger.trace(String.format("firmwareRevision[2] == %d", firmwareRevision[2]));
		// firmwareRevision needs at least three elements. If element 2 is 8 or more, e.g. {1, 0,
		// 8}, the packet size is 1408; {1, 0, 7} gives 256.
		if (firmwareRevision[2] >= 8) {
			logger.trace("new fw rev, using new packet size");
			return PACKETSIZE_NEW;
		}
		logger.trace("old fw rev, using old packet size");
		return PACKETSIZE_OLD;
	}

	/**
	 * Returns the packetSize used for fragmentation.
	 */
	public int getPacketSize() {
		// Zero until the first RL4 connection has been established.
		return packetSize;
	}

	public void doError(final Exception e) {
		if (messageHandler != null) {
			messageHandler.doError(e);
		}
		close();
	}

	/**
	 * Sends a L4MessageOpen request to the backplane and schedules a timeout task to be processed if no
	 * response was received.
	 */
	private void doOpen() {
		final L4MessageOpen pdu = new L4MessageOpen();
		// OPEN_WAIT is set before sending, so the confirmation is handled by handleOpenWait.
		portState = PortState.OPEN_WAIT;

		try {
			socket.send(pdu.send());
		}
		catch (final IOException e) {
			logger.error("Could not send L4MessageOpen. Closing connection.");
			doError(e);
			return;
		}

		portTimeout = new TimeoutTask(this, TIMEOUT_OPEN, TIMEOUT_OPEN_MSECS);
		TaskExecutor.schedule(portTimeout, TIMEOUT_OPEN_MSECS);
	}

	/**
	 * Handle and parse incoming messages in portstate CLOSED
	 * 
	 * @throws IOException
	 */
	private void handleClosed(final L4Message l4Message) throws IOException {
		if (l4Message.getPrimitive() != L4Message.L4_OPEN_REQ) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Invalid message type %x in port state CLOSED", l4Message
						.getPrimitive()));
			return;
		}
		// The peer opened the port. The confirmation is answered with 67, the same primitive that
		// OPEN_WAIT waits for. No RL4 connect is started here.
		portState = PortState.OPEN;
		final L4MessageOpen reply = new L4MessageOpen(L4Message.L4_OPEN_CNF);
		socket.send(reply.send());
	}

	/**
	 * Handle and parse incoming messages in portstate OPEN_WAIT
	 * 
	 * @throws IOException
	 */
	private void handleOpenWait(final L4Message l4Message) throws IOException {
		logger.trace("entering handleOpenWait()");
		if (l4Message.getPrimitive() != L4Message.L4_OPEN_CNF) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Invalid message type %x in port state OPEN_WAIT", l4Message
						.getPrimitive()));
			return;
		}

		// Cancelling here avoids the timeout error; the timeout handler also re-checks the port
		// state.
		TaskExecutor.cancel(portTimeout); // success; cancel the timeout task
		portState = PortState.OPEN;
		doConnect();
		logger.trace("leaving handleOpenWait()");
	}

	/**
	 * Handle and parse incoming messages in portstate CLOSE_WAIT
	 */
	private void handleCloseWait(final L4Message l4Message) {
		logger.trace("entering handleCloseWait()");
		if (l4Message.getPrimitive() != L4Message.L4_CLOSE_RES) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Invalid message type %x in port state CLOSE_WAIT", l4Message
						.getPrimitive()));
			return;
		}
		portState = PortState.CLOSED;
		connectionState = ConnectionState.DISCONNECTED;
		logger.trace("leaving handleCloseWait()");
	}

	/**
	 * Handle and parse incoming messages in pdu state OPEN.
	 * 
	 * @throws IOException
	 */
	private void handleOpen(final L4Message l4Message) throws IOException {
		logger.trace("entering handleOpen()");
		switch (connectionState) {
			case CONNECT_WAIT:
				handleConnectWait(l4Message);
				break;
			case CONNECTED:
				handleConnected(l4Message);
				break;
			case DISCONNECT_WAIT:
				handleDisconnectWait(l4Message);
				break;
			default:
				break;
		}
		logger.trace("leaving handleOpen()");
	}

	/**
	 * Establishes a RL4 connection to the target.
	 */
	private void doConnect() {
		final L4Message message = new L4MessageConnect(xtsapi);
		// The waiting state is set before sending, so the reply is matched against CONNECT_WAIT.
		connectionState = ConnectionState.CONNECT_WAIT;
		logger.trace("sending L4MessageConnect");
		
		try {
			socket.send(message.send());
		} catch (final Exception e) {
			logger.error("Could not send L4MessageConnect. Closing connection.");
			doError(e);
			return;
		}

		connectionTimeout = new TimeoutTask(this, TIMEOUT_CONNECT, TIMEOUT_CONNECT_MSECS);
		TaskExecutor.schedule(connectionTimeout, TIMEOUT_CONNECT_MSECS);
		logger.trace("leaving doConnect()");
	}

	/**
	 * Handle and parse incoming messages in connection state CONNECT_WAIT.
	 * 
	 * @throws IOException
	 */
	private void handleConnectWait(final L4Message l4Message) throws IOException {
		logger.trace("entering handleConnectWait()");
		if (l4Message.getPrimitive() == L4Message.L4_DISCONNECT_IND) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Connection refused by target %s", socket.getAddress()
						.toString()));
			doError(new ConnectException("Connection refused by system"));
			return;
		}
		else if (l4Message.getPrimitive() != L4Message.L4_CONNECT_CNF) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Invalid message type %x in connection state CONNECT_WAIT",
						l4Message.getPrimitive()));
			return;
		}

		// The backplane ID is compared case-insensitively. An empty or null configured ID accepts
		// any peer, and the peer's ID is then stored, so every later connect on this instance must
		// see that same ID.
		if (backplaneId != null && backplaneId.length() > 0
				&& !backplaneId.toUpperCase().equals(((L4MessageConnect)l4Message).getBackplaneId().toUpperCase())) {
			logger.warn("Backplane ID of remote peer differs from configured ID; closing connection.");
			if (logger.isDebugEnabled())
				logger.debug("Received backplane ID: " + ((L4MessageConnect) l4Message).getBackplaneId() +
						" - configured: " + backplaneId);
			doError(new BackplaneIdMismatchException());
			return;
		}
		else {
			backplaneId = ((L4MessageConnect) l4Message).getBackplaneId();
		}

		TaskExecutor.cancel(connectionTimeout); // success; cancel the timeout task
		connectionState = ConnectionState.CONNECTED;

		// store firmware version and set packet size
		firmwareRevision = ((L4MessageConnect) l4Message).getFirmwareRevision();
		packetSize = packetSizeFor(firmwareRevision);

		if (logger.isDebugEnabled())
			logger.debug("set packet size to " + packetSize);

		// re-create the recvBuffer to fit the new packetsize and transfer data to it
		final ByteBuffer newRecvBuffer = BufferPool.get(this, packetSize * 2);

		synchronized (recvBuffer) {
			// flip() turns the compacted old buffer back into read mode, so that put() copies
			// exactly the leftover unparsed bytes into the new buffer.
			recvBuffer.flip();
			newRecvBuffer.put(recvBuffer);
			recvBuffer = newRecvBuffer;
		}

		// The UPC login starts as soon as the RL4 connection is confirmed.
		sendUpcMessage();
		logger.trace("leaving handleConnectWait()");
	}

	/**
	 * Handle incoming messages in connection state DISCONNECT_WAIT
	 * 
	 * @throws IOException
	 */
	private void handleDisconnectWait(final L4Message l4Message) throws IOException {
		logger.trace("entering handleDisconnectWait()");
		if (l4Message.getPrimitive() != L4Message.L4_DISCONNECT_RES) {
			if (logger.isInfoEnabled())
				logger.info(String.format("Invalid message type %x in connection state DISCONNECT_WAIT",
						l4Message.getPrimitive()));
			return;
		}

		connectionState = ConnectionState.DISCONNECTED;
		upcState = UpcState.UNAUTHED;

		// A pending connect reuses the still-open port and goes straight to a new RL4 connect.
		if (connectionPending) {
			if (pendingMessageHandler != null) {
				messageHandler = pendingMessageHandler;
			}
			connectionPending = false;
			doConnect();
		}

		logger.trace("leaving handleDisconnectWait()");
	}

	/**
	 * Handle messages in connection state CONNECTED.
	 * 
	 * @throws IOException on io errors
	 */
	private void handleConnected(final L4Message l4Message) throws IOException {
		logger.trace("entering handleConnected()");
		switch (l4Message.getPrimitive()) {

		case L4Message.L4_CONNECT_REQ: // should not occur
		case L4Message.L4_CONNECT_CNF:
		case L4Message.L4_DISCONNECT_REQ:
		case L4Message.L4_CLOSE_REQ:
			logger.warn("Message type " + l4Message.toString() + " not permitted in state CONNECTED");
			break;

		case L4Message.L4_DISCONNECT_IND:
			// The log names primitive 18 L4_DISCONNECT_IND; it closes the whole socket.
			logger.debug("Received L4_DISCONNECT_IND from target, closin socket");
			close();
			break;
		case L4Message.L4_DATA_IND:
			// Until the login is complete, data messages are treated as UPC replies. Throwable is
			// caught so that a bad reply cannot escape socket event handling.
			if (upcState != UpcState.AUTHED) {
				try {
					handleUpc((L4MessageData) l4Message);
				}
				catch (final Throwable t) {
					logger.error("caught Throwable", t);
				}
			}
			else {
				messageHandler.processMessage(l4Message);
			}
			break;
		// Primitive 33 is accepted in this state and ignored.
		case L4Message.L4_DATA_REQ:
			break;
		default:
			logger.error("Unsupported L4 message primitive " + l4Message.toString());
			break;
		}
		logger.trace("leaving handleConnected()");
	}

	/**
	 * Sends the next UPC message to the target.
	 * 
	 * @throws IOException on io errors
	 */
	private void sendUpcMessage() throws IOException {
		// Each reply with status 1 moves the login one step further: first the username, then the
		// password. In PASSWORD_SENT or AUTHED nothing more is sent.
		switch (upcState) {
			case UNAUTHED:
				final L4UpcMessage upcMessage = new L4UpcMessage(L4UpcMessage.USER, getUsername());
				// The state is advanced before sending, so the next status-1 reply sends the
				// password.
				upcState = UpcState.USERNAME_SENT;
				socket.send(upcMessage.send(0));
				// A single timeout covers both the username and password steps. It is only
				// cancelled on status 3 in handleUpc.
				upcTimeout = new TimeoutTask(this, TIMEOUT_UPC, TIMEOUT_UPC_MSECS);
				TaskExecutor.schedule(upcTimeout, TIMEOUT_UPC_MSECS);
				break;
			case USERNAME_SENT:
				final L4UpcMessage upcMessage2 = new L4UpcMessage(L4UpcMessage.PASSWORD, getPassword());
				upcState = UpcState.PASSWORD_SENT;
				socket.send(upcMessage2.send(0));
				break;
		}
	}

	/**
	 * Handles an incoming UPC message.
	 * 
	 * @throws IOException on io errors
	 */
	private void handleUpc(final L4MessageData l4Message) throws IOException {
		logger.trace("entering handleUpc()");
		final L4UpcMessage upcMessage = new L4UpcMessage(l4Message);

		// Status 1 asks for the next step, 3 ends the login successfully, and any other status
		// fails it.
		switch (upcMessage.getStatus()) {
			case L4UpcMessage.CONTINUE:
				sendUpcMessage();
				break;
			case L4UpcMessage.AUTHED:
				TaskExecutor.cancel(upcTimeout);
				upcState = UpcState.AUTHED;
				messageHandler.finishConnect();
				break;
			default:
				logger.warn("UPC login failed: " + upcMessage.getStatus());
				doError(new LoginException(upcMessage));
				break;
		}
		logger.trace("leaving handleUpc()");
	}

	
	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskCompleted(de.lorvarel.taskmanager.Task, java.lang.Object)
	 */
	public void taskCompleted(final Task task, final Object result) {
		if (task instanceof TimeoutTask) {
			// Each TimeoutTask reports the id it was created with. A null result is ignored.
			final Integer taskId = (Integer) result; // timeout tasks report their timeout id
			if (taskId == null)
				return;

			switch (taskId) {
				/** TIMEOUT for open request */
				case TIMEOUT_OPEN:
					// The state is re-checked, so a timeout that fires after success does nothing.
					if (portState != PortState.OPEN) {
						logger.warn("Timeout while waiting for RL4 port to open");
						doError(new ConnectException("Timeout while waiting for RL4 port to open"));
					}
					break;
				/** TIMEOUT for connection request */
				case TIMEOUT_CONNECT:
					if (connectionState != ConnectionState.CONNECTED) {
						logger.warn("Timeout while waiting for RL4 connection to be established");
						doError(new ConnectException("Timeout while waiting for RL4 connection to be established"));
					}
					break;
				/** TIMEOUT for an UPC login */
				case TIMEOUT_UPC:
					if (upcState != UpcState.AUTHED) {
						logger.warn("Timeout while waiting for UPC login to finish");
						doError(new ConnectException("Timeout while waiting for UPC login to finish"));
					}
					break;
			}
		}
	}

	
	/* (non-Javadoc)
	 * @see de.lorvarel.taskmanager.TaskObserver#taskFailed(de.lorvarel.taskmanager.Task, java.lang.Exception)
	 */
	public void taskFailed(final Task task, final Exception e) {
		logger.debug("Task " + task + " failed", e);
	}

	/**
	 * The state of the RL4 port.
	 */
	private enum PortState {
		CLOSED, OPEN_WAIT, OPEN, CLOSE_WAIT
	}

	/**
	 * The state of the RL4 connection.
	 */
	private enum ConnectionState {
		DISCONNECTED, CONNECT_WAIT, CONNECTED, DISCONNECT_WAIT
	}

	/**
	 * The state of the UPC login.
	 */
	private enum UpcState {
		UNAUTHED, USERNAME_SENT, PASSWORD_SENT, AUTHED
	}

}
