/*
 * Builds the TI message handler for a connection. Only an L4Socket is accepted; it is wrapped in a
 * TiSocket, which registers itself on that socket. Any other connection type is rejected.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.MessageHandlerFactory;
import de.lorvarel.sockets.abstracts.Connection;
import de.lorvarel.sockets.l4.L4Socket;

public class TiMessageHandlerFactory implements MessageHandlerFactory
{

	@Override
	public MessageHandler createHandler(Connection connection)
	{
		if (connection instanceof L4Socket) {
			return new TiSocket((L4Socket) connection);
		} else {
			throw new IllegalArgumentException("this factory only creates handlers for L4Sockets");
		}
	}

}
