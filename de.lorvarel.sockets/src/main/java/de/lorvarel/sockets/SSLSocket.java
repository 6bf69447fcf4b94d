package de.lorvarel.sockets;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.taskmanager.Task;
import de.lorvarel.taskmanager.TaskExecutor;
import de.lorvarel.taskmanager.TaskObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLEngineResult;
import javax.net.ssl.SSLEngineResult.HandshakeStatus;
import javax.net.ssl.SSLEngineResult.Status;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * A class encapsulating a secure socket connection.
 *
 */
public class SSLSocket
	implements Socket, SocketHandler, TaskObserver {
	
	/** Default connection timeout, which sets the handshake timeout as well. */
	public static final long CONNECT_TIMEOUT = 30000l;

	// the ServerSocket that this SSLSocket came from, null if this is a client socket
	private final ServerSocket serverSocket;
	
	// the underlying TCP Socket, which this is based on
	private Socket socket;
	
	// our SocketHandler
	private SocketHandler handler;
	
	// SSLContext and SSLEngine for encrypting, decrypting and generally handling SSL
	private SSLContext context;
	private SSLEngine engine;
	private ByteBuffer sendBuffer;
	private ByteBuffer recvBuffer;
	private ByteBuffer wrapBuffer;
	private ByteBuffer unwrapBuffer;
	
	// the currently set error
	private Exception error;

	// this socket's current state
	private volatile SSLSocketState state = SSLSocketState.CLOSED;
	
	// recursion counter for doUnwrap()
	private int recursion = 0;
		
	/** Enumeration of the states that an SSLSocket can be in. */
	public enum SSLSocketState {
		CLOSED,
		ACCEPTED,
		HANDSHAKING,
		CONNECTED;		
	}

	// the TimeoutTask used for the handshake timeout
	private TimeoutTask timeoutTask;

	// how long to wait until the SSL handshake times out
	private long handshakeTimeout = CONNECT_TIMEOUT;
	
	// the activity timeout to set after the handshake has been completed
	private long activityTimeout;
	
	// a constant for some additional space in the wrap and unwrap buffers
	private static final int EXTRA_SPACE = 100;

	private static final Logger logger = Logger.getLogger(SSLSocket.class);
	
	
	/**
	 * Constructor for client-side sockets based on a new {@link TCPSocket}.
	 * @param manager The {@link SocketManager} that the underlying {@link TCPSocket} should belong to
	 * @param config A {@link SSLConfig} containing all details about the SSL configuration of this Socket
	 * @throws IOException If any I/O errors occur
	 */
	public SSLSocket(SocketManager manager, SSLConfig config)
		throws IOException {
		this(new TCPSocket(manager), config);
	}


	/**
	 * Constructor for client-side sockets wrapping an existing {@link Socket}.
	 * @param socket The {@link Socket} to wrap
	 * @param sslConfig A {@link SSLConfig} containing all details about the SSL configuration of this Socket
	 * @throws IOException If any I/O errors occur
	 */
	public SSLSocket(Socket socket, SSLConfig sslConfig)
		throws IOException {
		logger.trace("new SSLSocket(Socket, SSLConfig)");
	
		// register for changes on the underlying TCP socket
		this.socket = socket;
		socket.setHandler(this);

		// create and initialize SSLEngine
		this.context = sslConfig.getContext();
		engine = getSSLEngine();
		engine.setUseClientMode(true);
		SSLSession session = engine.getSession();
		sendBuffer = ByteBuffer.allocate(session.getPacketBufferSize() * 2);
		recvBuffer = ByteBuffer.allocate(session.getPacketBufferSize() * 2);
		wrapBuffer = ByteBuffer.allocate(session.getApplicationBufferSize() + EXTRA_SPACE);
		unwrapBuffer = ByteBuffer.allocate(session.getApplicationBufferSize() + EXTRA_SPACE);
		
		// a client-side SSLSocket does not need to reference its ServerSocket
		serverSocket = null;
	}

	/**
	 * Constructor for server-side sockets.
	 * @param socketFactory The {@link SocketFactory} to use for creating the base {@link Socket}
	 * @param socketManager The {@link SocketManager} that this Socket should belong to
	 * @param accept The {@link SocketChannel} that was returned by accepting an incoming connection
	 * @param serverSocket The {@link ServerSocket} that this Socket belongs to
	 * @param config A {@link SSLConfig} containing information about the SSL configuration of this Socket
	 * @throws IOException If any I/O errors occur
	 */
	public SSLSocket(SocketFactory socketFactory, SocketManager socketManager, SocketChannel accept, ServerSocket serverSocket, SSLConfig config)
		throws IOException {
		logger.trace("new SSLSocket(SocketFactory, SocketManager, SocketChannel, ServerSocket, SSLConfig)");
	
		// initialize our base socket
		socket = socketFactory.getSocket(socketManager, accept, null);

		// save reference to our ServerSocket (needed in doClose())
		this.serverSocket = serverSocket;

		// create and initialize SSLEngine
		context = config.getContext();
		engine = getSSLEngine();
		engine.setUseClientMode(false);
		engine.setNeedClientAuth(config.clientMustAuth());
		SSLSession session = engine.getSession();
		sendBuffer = ByteBuffer.allocate(session.getPacketBufferSize() * 2);
		recvBuffer = ByteBuffer.allocate(session.getPacketBufferSize() * 2);
		wrapBuffer = ByteBuffer.allocate(session.getApplicationBufferSize() + EXTRA_SPACE);
		unwrapBuffer = ByteBuffer.allocate(session.getApplicationBufferSize() + EXTRA_SPACE);

		// a server-side SSLSocket is accepted already - initiates handshaking immediately
		state = SSLSocketState.ACCEPTED;

		// register for changes on the underlying TCP socket		
		socket.setHandler(this);
		
		// schedule the timeout task that will terminate this SSL connection if no handshake takes place
		startHandshakeTimeout();
	}
	

	/**
	 * Set a {@link SocketHandler} to be notified of state changes of this Socket.
	 * @param handler The {@link SocketHandler} that should get notified of state changes of this Socket
	 */
	public void setHandler(SocketHandler handler) {
		if (handler == null)
			throw new IllegalArgumentException("Handler must not be null");
		this.handler = handler;
	}


	/**
	 * Get the currently set handler.
	 * @return The currently set handler
	 */
	public SocketHandler getHandler() {
		return handler;
	}

	
	/**
	 * Connect this Socket to the stored host and port. This will connect the underlying TCP socket and then initiate SSL negotiation.
	 * @throws IOException If any I/O errors occur while connecting or setting up SSL
	 */
	@Override
	public void connect()
		throws IOException {
		// reset our error, if one is set
		error = null;
		
		// clear all buffers
		recvBuffer.clear();
		sendBuffer.clear();
		wrapBuffer.clear();
		unwrapBuffer.clear();
		
		// save away the activity timeout and disable it on the underlying TCP socket during the handshake; it is restored once connected
		activityTimeout = socket.getActivityTimeout();
		socket.setActivityTimeout(0l);
		
		// connect the underlying socket; the SSL connection will be started from within handleSocket(CONNECT) when we receive the TCP connect call
		socket.connect();
	}


	/**
	 * Convenience method equivalent to calling setAddress() and setPort() followed by connect().
	 * @param address The remote address to connect to
	 * @param port The remote port to connect to
	 * @throws IOException If any I/O errors occur while connecting or setting up SSL
	 */
	@Override
	public void connect(InetAddress address, int port)
		throws IOException {
		socket.setAddress(address);
		socket.setPort(port);
		connect();
	}


	/**
	 * Set the remote address that this Socket should connect to.
	 * @param address The remote address to connect to
	 */
	@Override
	public void setAddress(InetAddress address) {
		socket.setAddress(address);
	}


	/**
	 * Get the currently set remote address.
	 * @return The currently set remote address
	 */
	@Override
	public InetAddress getAddress() {
		return socket.getAddress();
	}


	/**
	 * Set the remote port that this Socket should connect to.
	 * @param port The remote port to connect to
	 */
	@Override
	public void setPort(int port) {
		socket.setPort(port);
	}


	/**
	 * Get the currently set remote port.
	 * @return The currently set remote port
	 */
	@Override
	public int getPort() {
		return socket.getPort();
	}


	/**
	 * Close this socket cleanly.
	 */
	@Override
	public void close() {
		socket.close();
		doClose();
	}
	

	/**
	 * Private method handling the actual connection shutdown.
	 */
	private void doClose() {
		// set state back to CLOSED
		state = SSLSocketState.CLOSED;

		// as we might be reused, reestablish the original state;
		// server side sockets return to their server socket,
		// client side sockets get the original engine settings back
		if (serverSocket != null)
			serverSocket.handleDisconnect(this);
		else {
			engine = getSSLEngine();
			engine.setUseClientMode(true);
		}
	}


	/**
	 * Called to serialize a {@link Message} and send its binary data over this Socket.
	 * @param msg The {@link Message} to send
	 * @throws IOException If any I/O errors should occur while sending the data
	 */
	@Override
	public void send(Message msg)
		throws IOException {
		// if the given Message is null, ignore the call and return
		if (msg == null)
			return;

		// only if we are connected at the moment, can we actually send data
		if (state != SSLSocketState.CONNECTED)
			throw new IllegalStateException(new StringBuilder().append("not connected - state is ").append(state.toString()).toString());

		ByteBuffer[] buffers = msg.getParts();
		synchronized (wrapBuffer) {
			for (int i = 0; i < buffers.length; i++) {
				buffers[i].flip();
				putWrapped(buffers[i]);
				buffers[i].clear();
			}
		}

		doWrap();
	}


	/**
	 * Called to send messages entirely created from {@link ByteBuffer}s.
	 * @param bb The {@link ByteBuffer} to send
	 * @throws IOException If any I/O errors should occur while sending the data
	 */
	@Override
	public void send(ByteBuffer bb)
		throws IOException {
		// if the given ByteBuffer is null, ignore the call and return
		if (bb == null)
			return;

		// only if we are connected at the moment, can we actually send data
		if (state != SSLSocketState.CONNECTED)
			throw new IllegalStateException(new StringBuilder().append("not connected - state is ").append(state.toString()).toString());

		// copy caller's data to wrapBuffer so it can be destroyed
		synchronized (wrapBuffer) {
			putWrapped(bb);
			doWrap();
		}
	}

	
	/**
	 * Called to put a message (e.g. already entirely serialized message content) into a {@link ByteBuffer}.
	 * @param bb The {@link ByteBuffer} to place the message in
	 * @throws IOException If any I/O errors should occur while receiving the data
	 */
	@Override
	public void recv(ByteBuffer bb)
		throws IOException {
		synchronized (unwrapBuffer) {
			unwrapBuffer.flip();
			int oldLimit = unwrapBuffer.limit();
			int bytesDesired = bb.remaining();
			if (bytesDesired < unwrapBuffer.remaining())
				unwrapBuffer.limit(unwrapBuffer.position() + bytesDesired);
			bb.put(unwrapBuffer);
			unwrapBuffer.limit(oldLimit);
			unwrapBuffer.compact();
		}
	}
	

	/**
	 * Check whether this Socket currently is in a connected state.
	 * @return True if this Socket currently is connected, false otherwise
	 */
	@Override
	public boolean isConnected() {
		if (state == SSLSocketState.CONNECTED)
			return true;
		else
			return false;
	}


	/**
	 * Check whether the underlying socket can connect.
	 * @return The result of the underlying socket's canConnect()
	 */
	@Override
	public boolean canConnect() {
		return socket.canConnect();
	}
	
	
	/**
	 * Called to access the last socket error, if any.
	 */
	@Override
	public Exception getError() {
		return error;
	}
	

	/**
	 * Handles state changes of the underlying socket and drives the SSL handshake and data decryption.
	 */
	@Override
	public synchronized void handleSocket(SocketChange socketChange) {
		int ndcDepth = NDC.getDepth();
		// set NDC for logging purposes
		if (socket != null) {
			InetAddress socketAddr = socket.getAddress();
			if (socketAddr != null)
				NDC.push(socketAddr.getHostAddress());
			else
				NDC.push("address == null");
		}
		else
			logger.debug("socket == null!");
		
		switch (socketChange) {
			case CONNECT:
				if (state == SSLSocketState.CLOSED) {					
					// start handshaking
					startHandshakeTimeout();
					state = SSLSocketState.HANDSHAKING;
					doWrap();
					logger.debug("SSL handshake started");
				}
				break;
			case RECV:
				logger.trace("handleSocket() - RECV");
				SSLEngineResult result = doUnwrap();
				if (result == null) {
					// an error occured, doUnwrap will have notified our socket
					logger.debug("result == null!",new Exception());
					NDC.setMaxDepth(ndcDepth);
					return;
				}
				
				if (state == SSLSocketState.CONNECTED) {
					// we have received decrypted data
					switch (result.getStatus()) {
						case OK:
							// notify our handler about it
							handleSocketChange(SocketChange.RECV);
							break;
						case CLOSED:
							// notify our handler about shutdown request
							handleSocketChange(SocketChange.CLOSE);
							break;
						default:
							logger.warn(new StringBuilder().append("Unexpected unwrap result status: ").append(result.getStatus()).toString());
							engine.closeOutbound();
							doWrap();
							this.close();
							break;
					}
				}
				else if (state == SSLSocketState.HANDSHAKING) {
					// do we need to change state?
					if (result.getHandshakeStatus() == HandshakeStatus.FINISHED) {
						//handshake completed
						if (timeoutTask != null)
							TaskExecutor.cancel(timeoutTask);
						state = SSLSocketState.CONNECTED;
						// notify our handler about the completed handshake
						handleSocketChange(SocketChange.CONNECT);
					}
				}
				break;
			case READY:
				if (sendBuffer.position() > 0) {
					synchronized (sendBuffer) {
						// flip the buffer for sending...
						sendBuffer.flip();
						
						// ...and write it all out, as many times as needed
						try {
							socket.send(sendBuffer);
						}
						catch (IOException e) {
							doError(e);
						}
						
						// then continue putting data into the socket send buffer...
						sendBuffer.compact();
					}
				}
				break;
			case CLOSE:
				if (state != SSLSocketState.CONNECTED)
					error = new IOException("Socket closed before handshaking complete");
				if (timeoutTask != null)
					TaskExecutor.cancel(timeoutTask);
				doClose();
				// notify our handler about the close
				handleSocketChange(SocketChange.CLOSE);
				break;
			case ERROR:
				// fetch error message from base socket and save it
				error = socket.getError();
				// notify our handler about the error
				handleSocketChange(SocketChange.ERROR);
				break;
		}
		NDC.setMaxDepth(ndcDepth);
	}
	

	/**
	 * Method to get the base socket associated with this SSLSocket.
	 * @return The {@link Socket} this SSLSocket is based on
	 */
	public Socket getBaseSocket() {
		return socket;
	}
	
	
	// copy the given buffer into wrapBuffer, wrapping and sending whenever wrapBuffer is full
	private void putWrapped(ByteBuffer bb) throws IOException {
		while (bb.remaining() > wrapBuffer.remaining()) {
			int oldLimit = bb.limit();
			bb.limit(bb.position() + wrapBuffer.remaining());
			wrapBuffer.put(bb);
			bb.limit(oldLimit);
			if (doWrap() == null || state != SSLSocketState.CONNECTED)
				throw new IOException("connection closed while sending");
		}
		wrapBuffer.put(bb);
	}

	private SSLEngineResult doWrap() {
		SSLEngineResult result = null;
		try {
			synchronized (wrapBuffer) {
				if (logger.isTraceEnabled()) {
					wrapBuffer.flip();
					String dataString = "SSLEngine.wrap() encrypting bytes: ";
					while (wrapBuffer.remaining() > 0)
						dataString = new StringBuilder().append(dataString).append(String.format("%02x ", wrapBuffer.get())).toString();
					wrapBuffer.limit(wrapBuffer.capacity());
					logger.trace(dataString);
				}
				wrapBuffer.flip();
				while (wrapBuffer.hasRemaining() || state == SSLSocketState.HANDSHAKING) {
					synchronized (sendBuffer) {
						if (logger.isTraceEnabled()) {
							logger.trace(new StringBuilder().append("sendBuffer state before wrap(): position == ").append(sendBuffer.position()).append(", limit == ").append(sendBuffer.limit()).append(", capacity == ").append(sendBuffer.capacity()).toString());
							logger.trace(new StringBuilder().append("wrapBuffer state before wrap(): position == ").append(wrapBuffer.position()).append(", limit == ").append(wrapBuffer.limit()).append(", capacity == ").append(wrapBuffer.capacity()).toString());
						}
						result = engine.wrap(wrapBuffer, sendBuffer);
						if (logger.isTraceEnabled()) {
							logger.trace(new StringBuilder().append("sendBuffer state after wrap(): position == ").append(sendBuffer.position()).append(", limit == ").append(sendBuffer.limit()).append(", capacity == ").append(sendBuffer.capacity()).toString());
							logger.trace(new StringBuilder().append("wrapBuffer state after wrap(): position == ").append(wrapBuffer.position()).append(", limit == ").append(wrapBuffer.limit()).append(", capacity == ").append(wrapBuffer.capacity()).toString());
						}
					}
					if (logger.isDebugEnabled())
						logger.debug(new StringBuilder().append("SSLEngine.wrap() consumed: ").append(result.bytesConsumed()).append(", produced: ").append(result.bytesProduced()).append(", status: ").append(result.getStatus()).toString());
					// if we were waiting for the SSL handshake to complete and the result already lists as finished, we're done
					if (result.getHandshakeStatus() == HandshakeStatus.FINISHED)
						break;
					// if nothing was written, we are done as well
					if (result.bytesProduced() == 0)
						break;
					// in case we're not in the handshake phase, we don't want to loop over this infinitely
					if (result.getStatus() != Status.OK)
						break;
					if (result.bytesConsumed() > 0 && ! wrapBuffer.hasRemaining())
						break;
				}
				if (wrapBuffer.hasRemaining())
					logger.warn(new StringBuilder().append(wrapBuffer.remaining()).append(" bytes remain in wrapBuffer!").toString());
				wrapBuffer.clear();
			}
		}
		catch (SSLException e) {
			doError(e);
			return null;
		}
		
		// write out the encrypted data stored in sendBuffer
		synchronized (sendBuffer) {
			if (sendBuffer.position() > 0) {
				sendBuffer.flip();
				try {
					socket.send(sendBuffer);
				}
				catch (IOException e) {
					doError(e);
					return null;
				}
				// then continue putting data into the socket send buffer...
				sendBuffer.compact();			
			}
		}
		
		if (state == SSLSocketState.HANDSHAKING) {
			if (logger.isTraceEnabled() && result != null) {
				HandshakeStatus hsStatus = result.getHandshakeStatus();
				logger.trace(new StringBuilder().append("SSL wrap() completed; handshake status now: ").append(hsStatus.toString()).toString());
			}
			checkResult(result);
		}
		return result;
	}

	
	private synchronized SSLEngineResult doUnwrap() {
		// synchronized so that no one else is reading at the same time
		
		logger.trace("doUnwrap()");
		SSLEngineResult result = null;

		// read the bytes and exit if an error occured
		try {
			socket.recv(recvBuffer);
		}
		catch (IOException e) {
			doError(e);
			return null;
		}

		// we will unwrap from recvBuffer into unwrapBuffer, switch recvBuffer to read mode
		recvBuffer.flip();
		if (logger.isDebugEnabled())
			logger.debug(new StringBuilder().append("recvBuffer state before unwrap(): position == ").append(recvBuffer.position()).append(", limit == ").append(recvBuffer.limit()).append(", capacity == ").append(recvBuffer.capacity()).toString());
		
		// we might get empty reads here, don't unwrap them
		if (! recvBuffer.hasRemaining()) {
			logger.debug("recvBuffer does not have remaining, returning");
			recvBuffer.clear();
			return null;
		}
			
		// while there are bytes waiting to be unwrapped in the receive buffer, keep looping
		try {
			synchronized (unwrapBuffer) {
				while (recvBuffer.hasRemaining()) {
					int oldPos = 0;
					if (logger.isTraceEnabled())
						oldPos = unwrapBuffer.position();
					logger.trace("SSLEngine.unwrap()");
					result = engine.unwrap(recvBuffer, unwrapBuffer);
					// stop looping if the last unwrap wasn't successful
					if (result.bytesConsumed() == 0 || result.getStatus() != Status.OK)
						break;
					if (logger.isDebugEnabled()) {
						if (result != null)
							logger.debug(new StringBuilder().append("SSLEngine.unwrap() consumed: ").append(result.bytesConsumed()).append(", produced: ").append(result.bytesProduced()).append(", status: ").append(result.getStatus()).toString());
						if (logger.isTraceEnabled()) {
							int newPos = unwrapBuffer.position();
							unwrapBuffer.position(oldPos);
							unwrapBuffer.limit(newPos);
							String dataString = new StringBuilder().append("Decrypted bytes (starting at byte ").append(oldPos).append(" in buffer): ").toString();
							while (unwrapBuffer.remaining() > 0)
								dataString = new StringBuilder().append(dataString).append(String.format("%02x ", unwrapBuffer.get())).toString();
							unwrapBuffer.limit(unwrapBuffer.capacity());
							logger.trace(dataString);
						}
					}
				}
			}
		}
		catch (SSLException e) {
			if (! e.getMessage().startsWith("Unrecognized SSL message, plaintext connection"))
				logger.error("SSLException during unwrap(): ", e);
			if (! e.getMessage().startsWith("Unrecognized SSL message, plaintext connection") && logger.isDebugEnabled()) {
				logger.debug("SSLException during unwrap(): ", e);
				String hexdump = "\t";
				int counter = 0;
				recvBuffer.rewind();
				while (recvBuffer.hasRemaining()) {
					if (counter > 0) {
						if (counter % 32 == 0)
							hexdump += "\n\t";
						else if (counter % 16 == 0)
							hexdump += "\t\t";
						else if (counter % 8 == 0)
							hexdump += "\t";
					}
					counter++;
					hexdump += String.format("%02x ", recvBuffer.get());
				}
				if (hexdump.length() > 1)
					logger.debug(new StringBuilder().append("Hexdump of current recvBuffer content:\n").append(hexdump).toString());
				else
					logger.debug("recvBuffer is empty!");
			}
			doError(e);
			return null;
		}
		
		// Clean up recvBuffer from already processed bytes
		recvBuffer.compact();

		// an accepted server-side socket starts handshaking with its first received data
		if (state == SSLSocketState.ACCEPTED) {
			state = SSLSocketState.HANDSHAKING;
			logger.debug("SSL handshake started");
		}

		if (state == SSLSocketState.HANDSHAKING) {
			// if we didn't read any bytes, return
			if (result == null)
				return result;

			if (logger.isTraceEnabled()) {
				HandshakeStatus hsStatus = result.getHandshakeStatus();
				logger.trace(new StringBuilder().append("SSL unwrap() completed; handshake status now: ").append(hsStatus.toString()).toString());
			}
			result = checkResult(result);
		}
		return result;
	}

	
	// checks the result of an operation against the current handshaking state
	private SSLEngineResult checkResult(SSLEngineResult result) {
		recursion++;
		HandshakeStatus status = result.getHandshakeStatus();
		result = handleStatus(result, status);
		recursion--;
		return result;
	}

	
	// advances the handshake according to the given handshake status
	private SSLEngineResult handleStatus(SSLEngineResult result, HandshakeStatus status) {
		switch (status) {
			case NOT_HANDSHAKING:
				logger.warn(new StringBuilder().append("SSLSocket ").append(this.toString()).append(" called handleStatus() while not handshaking").toString());
				break;
			case NEED_TASK:
				// ask the engine for new tasks and run them
				Runnable runnable;
				while ((runnable = engine.getDelegatedTask()) != null) {
					DelegatedTaskRunner dtr = new DelegatedTaskRunner(runnable, this);
					TaskExecutor.queue(dtr);
				}
				break;
			case NEED_WRAP:
				// wrap data and write it out
				result = doWrap();
				if (result == null)
					return null;
				if (result.getHandshakeStatus() == HandshakeStatus.FINISHED) {
					if (timeoutTask != null)
						TaskExecutor.cancel(timeoutTask);
					state = SSLSocketState.CONNECTED;
					// notify our handler about the completed handshake
					handleSocketChange(SocketChange.CONNECT);
				}
				break;
			case NEED_UNWRAP:
				// check if there is data left in the recvBuffer
				if (recvBuffer.position() > 0 && recursion < 2)
					result = doUnwrap();
				break;
		}
		return result;
	}
	
	
	/**
	 * Called by an executed {@link Task} to indicate the successful execution of the given {@link Task}.
	 * @param task The completed {@link Task}
	 * @param returnValue The return value from the method {@link Task#execute()}
	 */
	@Override
	public void taskCompleted(Task task, Object returnValue) {
		if (error != null || state == SSLSocketState.CLOSED)
			return;

		// TODO: check if we need to wrap and send data now
		if (task instanceof DelegatedTaskRunner) {
			HandshakeStatus hsStatus = engine.getHandshakeStatus();
			if (logger.isTraceEnabled())
				logger.trace(new StringBuilder().append("SSL DelegatedTask completed; handshake status now: ").append(hsStatus.toString()).toString());
			handleStatus(null, hsStatus);
		}
		// else: timeout task?
		else if (task instanceof TimeoutTask) {
			int complete = ((Integer)returnValue).intValue();
			// only react if the timeout expired before the handshake completed
			if (complete == 0 && ! isConnected()) {
				if (error == null) {
					logger.debug("Handshake timeout occured");
					// set the error and notify our handler
					error = new SocketTimeoutException(new StringBuilder().append("Handshake timed out after ").append(((TimeoutTask)task).getTimeout()).append(" milliseconds").toString());
					handleSocketChange(SocketChange.ERROR);
					// clean up
					close();
				}
			}
		}
	}

	
	/**
	 * Called by {@link TaskExecutor} to indicate an execution error during a {@link Task}s execution.
	 * @param task The {@link Task} that terminated abnormally
	 * @param exception The {@link Exception} that actually led to the error/abort
	 */
	@Override
	public void taskFailed(Task task, Exception exception) {
		doError(exception);
	}
	
	
	/**
	 * Tell this connection to use a certain timeout during the SSL handshake.
	 * @param timeout The timeout value to use
	 */
	@Override
	public void setConnectTimeout(long timeout) {
		long tcpTimeout = timeout / 3l;
		// Set the used connection timeout on the underlying TCP socket
		socket.setConnectTimeout(tcpTimeout);
		// Set the SSL connection timeout to our connection timeout
		handshakeTimeout = timeout;
	}

	/**
	 * Return the currently set timeout value.
	 * @return The timeout currently in use for this connection
	 */
	@Override
	public long getConnectTimeout() {
		return handshakeTimeout;
	}
	
	
	// notify our handler about a change in the socket state
	private void handleSocketChange(SocketChange socketChange) {
		if (handler == null && error == null) {
			logger.warn("no handler set - closing socket");
			error = new IllegalStateException("no handler set");
			close();
		}
		
		if (socketChange == SocketChange.CONNECT)
			socket.setActivityTimeout(activityTimeout);
		
		// start a runnable task to notify the handler
		Task task = new SocketChangeHandler(this, socketChange, handler);
		TaskExecutor.queue(task);
	}

	
	// set an error and notify our handler
	@Override
	public void doError(Exception e) {
		// make sure the handler calls getError()
		error = e;
		
		// notify our handler of this error
		handleSocketChange(SocketChange.ERROR);
		// clean up
		close();
	}
	

	// queue a TimeoutTask that does an error handling if the handshake doesn't complete in time
	private void startHandshakeTimeout() {
		// delete the old task if one is still queued / executing
		if (timeoutTask != null)
			TaskExecutor.cancel(timeoutTask);
		
		// create a new timeout task and schedule it
		timeoutTask = new TimeoutTask(this, 0, handshakeTimeout);
		TaskExecutor.schedule(timeoutTask, handshakeTimeout);
	}

	
	// method that computes the intersection of two string arrays
	private String[] intersect(String[] arrayOne, String[] arrayTwo) {
		Set<String> setOne = new HashSet<String>();
		Set<String> intersection = new HashSet<String>();
		for (String el : arrayOne)
			setOne.add(el);
		for (String el : arrayTwo)
			if (setOne.contains(el))
				intersection.add(el);
		return intersection.toArray(new String[0]);
	}
	

	// Create an SSLEngine for this SSLSocket
	private SSLEngine getSSLEngine() {
		SSLEngine engine = context.createSSLEngine();
		String[] enabledProtocols = intersect(engine.getSupportedProtocols(), new String[] { "TLSv1.2", "TLSv1.1", "TLSv1" });
		engine.setEnabledProtocols(enabledProtocols);
		String[] enabledCipherSuites = intersect(engine.getSupportedCipherSuites(), new String[] { "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384", "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256", "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA", "TLS_DHE_RSA_WITH_AES_256_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256", "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA", "TLS_DHE_RSA_WITH_AES_128_CBC_SHA", "TLS_RSA_WITH_AES_256_GCM_SHA384", "TLS_RSA_WITH_AES_256_CBC_SHA256", "TLS_RSA_WITH_AES_256_CBC_SHA", "TLS_RSA_WITH_AES_128_GCM_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA256", "TLS_RSA_WITH_AES_128_CBC_SHA" });
		engine.setEnabledCipherSuites(enabledCipherSuites);
		return engine;
	}
	
	
	// our private runnable, which runs delegated tasks returned by the SSLEngine and calls a completion handler upon completion
	private class DelegatedTaskRunner implements Task {
		private Runnable runnable;
		private SSLSocket socket;
		
		public DelegatedTaskRunner(Runnable runnable, SSLSocket socket) {
			this.runnable = runnable;
			this.socket = socket;
		}
		
		@Override
		public Object execute() throws Exception {
			runnable.run();
			return null;
		}
		
		@Override
		public TaskPriority getPriority() {
			return TaskPriority.HIGH;
		}
		
		@Override
		public long getEstimatedExecutionTime() {
			return 10l;
		}
		
		@Override
		public TaskObserver getTaskObserver() {
			return socket;
		}
		
	}


	/**
	 * Set the activityTimeout of the underlying socket.
	 * @param timeout The activityTimeout in milliseconds
	 */
	@Override
	public void setActivityTimeout(long timeout) {
		socket.setActivityTimeout(timeout);
	}


	/**
	 * Get the current activityTimeout in milliseconds.
	 * @return The current activityTimeout in milliseconds
	 */
	@Override
	public long getActivityTimeout() {
		return socket.getActivityTimeout();
	}

	
}
