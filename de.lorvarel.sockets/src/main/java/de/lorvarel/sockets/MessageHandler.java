package de.lorvarel.sockets;

import de.lorvarel.sockets.abstracts.Message;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * To handle the incoming messages from the {@link de.lorvarel.sockets.abstracts.Connection}, 
 * an implementation of this class will be called by an implementation of the
 * {@link de.lorvarel.sockets.abstracts.Connection} class running inside a task.
 */
public interface MessageHandler {

	/**
	 * Handles all received messages from the {@link de.lorvarel.sockets.abstracts.Connection}. This
	 * method is supposed to do a minimum of work in order to return in a short time,
	 * requeuing the actual processing if necessary.
	 * 
	 * @param msg the message to be handled
	 * @throws IOException 
	 * @throws ProtocolException 
	 */
	public void processMessage(Message msg) throws ProtocolException, IOException;

	/**
	 * Notifies the MessageHandler that the underlying connection is finished connecting. 
	 * Here, it can initialize and then write its first message
	 * to a protocol-defined destination.
	 * 
	 * @throws IOException
	 */
	public void finishConnect() throws IOException;
	
	/**
	 * Notifies the MessageHandler that an error has happened in the underlying connection.
	 * 
	 * @param e the exception
	 */
	public void doError(Exception e);

	/**
	 * Closes an opened connection.
	 */
	public void doClose();
	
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
