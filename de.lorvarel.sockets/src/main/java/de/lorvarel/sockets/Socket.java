package de.lorvarel.sockets;

import de.lorvarel.sockets.abstracts.Message;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;

/**
 * Interface for channel I/O handling functionality, like connecting, sending,
 * and receiving messages.
 * 
 * For handling the task of connecting, messages will simply be sent to the 
 * implementing object, keeping its selection key, 
 * {@link ByteBuffer}s, and channel private.
 */
public interface Socket {
	
	/**
	 * Initializes the connection with the previously set address and port.
	 * 
	 * @throws IOException when binding to a previously bound endpoint
	 * @see #connect(InetAddress, int)
	 * @see #setAddress(InetAddress)
	 * @see #setPort(int)
	 */
	public void connect() throws IOException;
	
	/**
	 * Initializes the connection.
	 * 
	 * @param address the address to connect to
	 * @param port the port to use for connecting
	 * @throws IOException when binding to a previously bound endpoint
	 */
	public void connect(InetAddress address, int port) throws IOException;
	
	/**
	 * Sets the address to be connected to.
	 * 
	 * @param address an {@link InetAddress} object
	 */
	public void setAddress(InetAddress address);
	
	/**
	 * Returns the previously set address to be connected to.
	 * 
	 * @return the address
	 */
	public InetAddress getAddress();
	
	/**
	 * Sets the port to be connected to.
	 * 
	 * @param port an integer representing a port number
	 */
	public void setPort(int port);
	
	/**
	 * Returns the previously set port to be connected to.
	 * 
	 * @return the port
	 */
	public int getPort();
	
	/**
	 * Sends the supplied message through to its destination.
	 * 
	 * @param msg message object to send
	 * @throws IOException the channel closed for some or even no reason
	 */
	public void send(Message msg) throws IOException;
	
	/**
	 * Sends the contents of the supplied ByteBuffer through to its 
	 * destination.
	 * 
	 * @param buffer ByteBuffer object to send
	 * @throws IOException the channel closed for some or even no reason
	 */
	public void send(ByteBuffer buffer) throws IOException;

	/**
	 * Tries to fill the supplied ByteBuffer with data.
	 * 
	 * @param buffer
	 * @throws IOException the channel closed for some or even no reason
	 */
	public void recv(ByteBuffer buffer) throws IOException;

	/**
	 * Tells the underlying object to close any channel
	 * in use. This can be called from within tasks.
	 */
	public void close();
	
	/**
	 * Returns true if the socket is currently connected.
	 * @return true if connected
	 */
	public boolean isConnected();

	/**
	 * Checks if a new connection can be started with the underlying socket.
	 * 
	 * @return True if the handler is in a valid unconnected state
	 */
	public boolean canConnect();

	/**
	 * This allows transferring an exception that occurred in a task
	 * in order to determine its cause.
	 * 
	 * @return the exception that occurred
	 */
	public Exception getError();
	
	/**
	 * Sets the time in milliseconds after which an idle connecting socket
	 * gives up and times out. The default value is zero, which means it will
	 * never time out.
	 * 
	 * @param milliSeconds the timeout in milliseconds
	 */
	public void setConnectTimeout(long milliSeconds);
	
	/**
	 * Gets the time in milliseconds after which an idle connecting socket
	 * gives up and times out. The default value is zero, which means it will
	 * never time out.
	 * 
	 * @return the timeout in milliseconds
	 */
	public long getConnectTimeout();
	
	/**
	 * Sets the {@link SocketHandler} which will handle the incoming message.
	 * 
	 * @param handler a {@link SocketHandler} which will process incoming messages
	 */
	public void setHandler(SocketHandler handler);
	
	/**
	 * Gets the {@link SocketHandler} used to handle incoming messages.
	 * 
	 * @return the handler
	 */
	public SocketHandler getHandler();
	
	/**
	 * Sets the time in milliseconds after which an idle connection should be timed out.
	 * The default value is zero, which means a connection will never time out.
	 * 
	 * @param milliSeconds the timeout in milliseconds
	 */
	public void setActivityTimeout(long milliSeconds);
	
	/**
	 * Gets the time in milliseconds after which an idle connection should be timed out.
	 * The default value is zero, which means a connection will never time out.
	 * 
	 * @return the timeout in milliseconds
	 */
	public long getActivityTimeout();
}
