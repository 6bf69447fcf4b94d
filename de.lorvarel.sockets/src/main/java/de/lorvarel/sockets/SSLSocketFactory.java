package de.lorvarel.sockets;

import java.io.IOException;
import java.nio.channels.SocketChannel;

/**
 * Factory to instantiate a {@link Socket} for a given incoming 
 * {@link SocketChannel}. This {@link SocketFactory} is SSL-aware.
 */
public class SSLSocketFactory implements SocketFactory {
	/**
	 * Not null-checked here; it is handed unchanged to every SSLSocket.
	 */
	private final SocketFactory socketFactory;
	private final SSLConfig sslConfig;
	
	/**
	 * Creates a new SSLSocketFactory using the given SSL configuration.
	 * 
	 * @param socketFactory factory for the underlying socket type
	 * @param sslConfig the SSL configuration, must not be null
	 */
	public SSLSocketFactory(final SocketFactory socketFactory, final SSLConfig sslConfig) {
		if (sslConfig == null) {
			throw new IllegalArgumentException("sslConfig may not be null");
		}
		
		this.socketFactory = socketFactory;
		this.sslConfig = sslConfig;
	}

	/* (non-Javadoc)
	 * @see de.lorvarel.sockets.SocketFactory#getSocket(de.lorvarel.sockets.SocketManager, java.nio.channels.SocketChannel, de.lorvarel.sockets.ServerSocket)
	 */
	@Override
	public Socket getSocket(final SocketManager manager, final SocketChannel channel, final ServerSocket serverSocket) throws IOException {
		// Arguments are checked here, so a null fails with IllegalArgumentException before any
		// SSLSocket is built.
		if (manager == null) {
			throw new IllegalArgumentException("manager may not be null");
		}
		if (channel == null) {
			throw new IllegalArgumentException("channel may not be null");
		}
		if (serverSocket == null) {
			throw new IllegalArgumentException("serverSocket may not be null");
		}
		// Every socket gets the same SSLConfig instance, not a copy made by this factory.
		return new SSLSocket(socketFactory, manager, channel, serverSocket, sslConfig);
	}
	
	
}
