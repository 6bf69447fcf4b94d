package de.lorvarel.sockets;

import java.io.IOException;
import java.nio.channels.SocketChannel;

/**
 * Factory to instantiate a {@link Socket} for a given incoming 
 * {@link SocketChannel}.
 */
public interface SocketFactory {
	
	/**
	 * Creates a {@link Socket} from an incoming connection's 
	 * {@link SocketChannel}. This channel should be open and not
	 * blocking.
	 * 
	 * @param manager the {@link SocketManager} which will handle the socket
	 * @param channel an open <b>nonblocking</b> SocketChannel
	 * @param serverSocket the {@link ServerSocket} that accepted the connection
	 * @return the {@link Socket} which will handle the incoming connection
	 * @throws IOException if the socket cannot be created
	 */
	public Socket getSocket(SocketManager manager, SocketChannel channel, ServerSocket serverSocket) throws IOException;
}
