package de.lorvarel.sockets.mmx;

import de.lorvarel.sockets.MessageHandlerFactory;
import de.lorvarel.sockets.ServerSocket;
import de.lorvarel.sockets.Socket;
import de.lorvarel.sockets.SocketFactory;
import de.lorvarel.sockets.SocketManager;

import java.io.IOException;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link SocketFactory} for incoming MMX connections: the base factory builds the socket (TCP or
 * SSL), and an {@link MmxConnection} is attached to it as its handler. The connection picks the
 * {@link MessageHandlerFactory} registered for the TSAPI the peer connects to.
 */
public class MmxSocketFactory implements SocketFactory {

	private final SocketFactory socketFactory;

	/** The registered protocols, by TSAPI. */
	private final Map<Integer, MessageHandlerFactory> messageHandlerFactories = new ConcurrentHashMap<Integer, MessageHandlerFactory>();

	public MmxSocketFactory(final SocketFactory socketFactory) {
		if (socketFactory == null) {
			throw new IllegalArgumentException("socketFactory may not be null");
		}
		this.socketFactory = socketFactory;
	}

	/**
	 * Register a MessageHandlerFactory for a specific TSAPI.
	 * @param tsapi the TSAPI
	 * @param messageHandlerFactory the factory creating a MessageHandler for connections to the TSAPI
	 */
	public void registerTsapi(final byte tsapi, final MessageHandlerFactory messageHandlerFactory) {
		if (messageHandlerFactory == null) {
			throw new IllegalArgumentException("messageHandlerFactory must not be null");
		}
		messageHandlerFactories.put(tsapi & 0xFF, messageHandlerFactory);
	}

	/**
	 * Returns the base socket, so the {@link ServerSocket} tracks the connection by it.
	 */
	@Override
	public Socket getSocket(final SocketManager manager, final SocketChannel channel, final ServerSocket serverSocket) throws IOException {
		final Socket socket = socketFactory.getSocket(manager, channel, serverSocket);
		new MmxConnection(socket, messageHandlerFactories);
		return socket;
	}
}
