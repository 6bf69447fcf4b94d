package de.lorvarel.sockets;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * The ServerSocket class is a socket manager class for incoming TCP connections. It 
 * accepts multiple incoming connections and creates a {@link Socket} for each of
 * them via a {@link SocketFactory}.
 */
public class ServerSocket implements SocketManagerSocket {
	
	/**
	 * Maximum default connections for the ServerSocket.
	 */
	public static final int MAXCONNECTIONS = 500;
	
	/**
	 * Shared by all instances and guarded by ServerSocket.class. It is only incremented while
	 * debug logging is on.
	 */
	private static int accepted = 0;
	private SocketManager manager;	/* the socket manager associated with this server socket */
	private SocketFactory socketFactory;
	private SocketAddress endpoint; /* the address where we are listening */
	private Selector selector;		/* the selector for registering to the SocketManager */
	private boolean paused = false;
	private ServerSocketChannel channel;
	private List<Socket> connections = new LinkedList<Socket>();	
	private int maxConnections = MAXCONNECTIONS;
	
	private static final Logger logger = Logger.getLogger(ServerSocket.class);
	
	/**
	 * Creates a ServerSocket object for accepting incoming connections on the specified
	 * SocketAddress.
	 * 
	 * @param manager the {@link SocketManager} which will manage incoming connections
	 * @param socketFactory the {@link SocketFactory} to create sockets from incoming connections
	 * @param endpoint the {@link SocketAddress} where the new socket should listen
	 * @throws IOException if an I/O error occurs
	 */
	public ServerSocket(final SocketManager manager, final SocketFactory socketFactory, final SocketAddress endpoint) throws IOException {
		logger.trace("new ServerSocket");
		
		if (manager == null) {
			throw new IllegalArgumentException("socketManager must not be null");
		} else if (socketFactory == null) {
			throw new IllegalArgumentException("socketFactory must not be null");
		} else if (endpoint == null) {
			throw new IllegalArgumentException("endpoint must not be null");
		}
		
		// initialize the server socket with the manager's singleton selector
		this.manager = manager;
		this.socketFactory = socketFactory;
		this.endpoint = endpoint;
		// Using the manager's selector lets SocketManager dispatch accept events to this object.
		this.selector = manager.getSelector();
		
		channel = ServerSocketChannel.open();
		try {
			channel.configureBlocking(false);
			// register requires a non-blocking channel, hence configureBlocking first. The attachment
			// is what SocketTask calls handleSelected on.
			channel.register(selector, SelectionKey.OP_ACCEPT, this);
			channel.socket().bind(endpoint);
		} catch (final IOException e) {
			channel.close();
			throw e;
		}
	}
	
	/* (non-Javadoc)
	 * @see de.lorvarel.sockets.SocketManagerSocket#handleSelected(java.nio.channels.SelectionKey)
	 */
	@Override
	public void handleSelected(final SelectionKey key) {
		// Every log message from the current thread will have this NDC appended, until it is popped.
		NDC.push(endpoint.toString());
		logger.trace("ServerSocket.handleSelected(SelectionKey)");
		
		// The key may have been cancelled between selection and this task running, for instance by
		// close().
		if (key.isValid() && key.isAcceptable()) {
			int currentConnections;
			synchronized (connections) {
				currentConnections = connections.size();
			}
			// When the limit is reached the connection is not accepted. It stays pending, so the
			// key is selected again on a later select.
			if (!paused && currentConnections < maxConnections) {
				try {
					// new connection!
					SocketChannel connectionChannel = null;
					// make sure channel is still open (can have been closed in the mean time)
					if (channel.isOpen()) {
						// A non-blocking accept returns null if no connection is pending.
						connectionChannel = channel.accept();
					} else {
						logger.debug("Channel is not open");
					}
					if (connectionChannel != null) {
						// create Socket instance via the SocketFactory
						final Socket socket = socketFactory.getSocket(manager, connectionChannel, this);

						if (socket != null) {
							// we have a new connection, keep track of it in the connections list
							synchronized (connections) {
								// Counted against maxConnections until handleDisconnect removes
								// it.
								connections.add(socket);
								if (logger.isDebugEnabled()) {
									// the static counter is shared between instances
									synchronized (ServerSocket.class) {
										logger.debug(
												String.format(
														"Accepted connection on socket %s. Number of connections now: %d; total accepted: %d",
														socket.toString(),
														connections.size(),
														++accepted // increment static counter
													)
												);
									}
								}
							}
						} else {
							// this should be impossible because the socketFactory should only return a new Socket or throw an Exception
							logger.error("Failed to create connection socket object for incoming connection");
						}
					} else {
						// this should not happen as we only accept() on an acceptable SelectionKey
						logger.debug("channel.accept() returned null even though SelectionKey was acceptable");
					}
				} catch (final IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Must pair with the push above so this thread's NDC stack stays balanced.
		NDC.pop();
	}
	
	/**
	 * Set the maximum number of concurrent connections. <b>The
	 * user is responsible for mapping these to tasks; there is
	 * no task throttle mechanism implemented as yet.</b>
	 * 
	 * @param maxConnections
	 */
	public void setMaxConnections(final int maxConnections) {
		// Applies to the next accept; lowering it does not close existing connections.
		this.maxConnections = maxConnections;
	}
	
	/**
	 * Gets the maximum number of concurrent connections.
	 * 
	 * @return int
	 */
	public int getMaxConnections() {
		return maxConnections;
	}
	
	/**
	 * Removes the given connecting socket from the connections list. This
	 * is usually called by an incoming connection socket (someone not
	 * using {@link Socket#connect(java.net.InetAddress, int)}
	 * to connect)
	 * 
	 * @param socket
	 */
	void handleDisconnect(final Socket socket) {
		NDC.push(endpoint.toString());
		logger.trace("ServerSocket.handleDisconnect(Socket)");
		synchronized (connections) {
			connections.remove(socket);
			if (logger.isDebugEnabled()) {
				logger.debug("Disconnected connection. Number of connections now: " + connections.size());
			}
		}
		NDC.pop();
	}
	
	/**
	 * Closes the underlying ServerSocketChannel object, freeing system resources.
	 */
	public void close() {
		try {
			// Closing the channel cancels its key, so later handleSelected calls skip it as
			// invalid.
			channel.close();
		} catch (final IOException e) {
			logger.debug("Exception while closing channel", e);
		}
	}
	
	/**
	 * Returns the currently open connections.
	 * 
	 * @return the list of connections
	 */
	public List<Socket> getConnections() {
		// This is the live list guarded by its own monitor; callers iterating it must synchronize
		// on it.
		return connections;
	}
}
