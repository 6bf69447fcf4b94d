package de.lorvarel.sockets.abstracts;

import java.io.IOException;

/**
 * Interface for connections able to send Messages
 */
public interface Connection
{
	/**
	 * sends the given message
	 * 
	 * @param m Message to be sent
	 * @throws IOException
	 */
	void send(Message m) throws IOException;
}
