package de.lorvarel.sockets;

import de.lorvarel.sockets.abstracts.Connection;

/**
 * Factory to instantiate a {@link MessageHandler} for a given {@link Connection}.
 * 
 * @see MessageHandler
 */
public interface MessageHandlerFactory {
	
	/**
	 * Examines the given <code>connection</code> to instantiate a 
	 * {@link MessageHandler} for it.
	 * 
	 * @param connection the connection the {@link MessageHandler} should handle messages for
	 * @return a {@link MessageHandler} for the connection
	 */
	public MessageHandler createHandler(Connection connection);
}
