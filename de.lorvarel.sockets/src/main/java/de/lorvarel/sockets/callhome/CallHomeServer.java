package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.SSLConfig;
import de.lorvarel.sockets.SSLSocketFactory;
import de.lorvarel.sockets.ServerSocket;
import de.lorvarel.sockets.SocketFactory;
import de.lorvarel.sockets.SocketManager;
import de.lorvarel.sockets.TCPSocketFactory;
import de.lorvarel.sockets.mmx.MmxSocketFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 * combines User classes to a working CallHome server and registers it on the specified port
 */
public class CallHomeServer {
	private ServerSocket socket;

	/**
	 * 
	 * @param callHomeProcessorFactory
	 *            The factory which creates the callhomeprocessors for the incoming connections
	 * @param listenAddress
	 *            The address which should be listened to
	 * @param listenPort
	 *            The port which should be listened to
	 * @param sslConfig
	 *            Config for ssl connections, <code>null</code> if no ssl is needed
	 * @throws IOException
	 *             If a problem with the socket occurred the Exception, well, occurs...
	 */
	public CallHomeServer(final CallHomeProcessorFactory callHomeProcessorFactory, final InetAddress listenAddress,
			final int listenPort, final SSLConfig sslConfig) throws IOException {
		// With an sslConfig, the SSL factory wraps a plain TCP factory. With null, connections are
		// plain TCP.
		SocketFactory socketFactory;
		if (sslConfig != null) {
			final SocketFactory tcpSocketFactory = new TCPSocketFactory();
			socketFactory = new SSLSocketFactory(tcpSocketFactory, sslConfig);
		} else {
			socketFactory = new TCPSocketFactory();
		}
		final MmxSocketFactory mmxSocketFactory = new MmxSocketFactory(socketFactory);
		final CallHomeMessageHandlerFactory callHomeMessageHandlerFactory = new CallHomeMessageHandlerFactory(
				callHomeProcessorFactory);
		// The CallHome handler factory is registered for TSAPI address 0x28 before the server
		// socket is created, so connections accepted afterwards find it.
		mmxSocketFactory.registerTsapi((byte) 0x28, callHomeMessageHandlerFactory);
		{
			final SocketAddress endpoint = new InetSocketAddress(listenAddress, listenPort);
			// The listening socket is handled by the shared SocketManager singleton.
			this.socket = new ServerSocket(SocketManager.getSingleton(), mmxSocketFactory, endpoint);
		}
	}

	/**
	 * shuts down the server
	 * 
	 * @throws IOException
	 *             thrown if there's a problem with closing the Socket
	 */
	public void terminate() throws IOException {
		// Closes the listening socket only. Connections already accepted are not closed by this
		// call.
		this.socket.close();
	}
}
