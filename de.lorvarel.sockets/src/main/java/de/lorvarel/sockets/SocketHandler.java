package de.lorvarel.sockets;

/**
 * A SocketHandler object handles any message sent or received by a
 * {@link Socket} object.
 */
public interface SocketHandler {
	
	/**
	 * Indicates a change in a socket's state which requires further processing
	 * by the associated {@link SocketHandler}.
	 */
	public static enum SocketChange {

		/**
		 * The connecting {@link Socket} has a valid connection.
		 */
		CONNECT,

		/**
		 * Incoming data from the connection is available for processing.
		 */
		RECV,

		/**
		 * The data in the outgoing buffer has been sent and the socket is now ready
		 * for another call to one of the {@link Socket} send methods.
		 */
		READY,

		/**
		 * The socket was successfully closed.
		 */
		CLOSE,

		/**
		 * The socket encountered an error represented by {@link Socket#getError()}.
		 */
		ERROR
	}
	
	/**
	 * Handles any change to a given socket's state.
	 * 
	 * @param change the reason why the {@link SocketHandler} was called
	 */
	public void handleSocket(SocketChange change);
	
	/**
	 * Handles an Exception associated with the {@link Socket} object.
	 * 
	 * @param exception The Exception that occurred.
	 */
	public void doError(Exception exception);
}
