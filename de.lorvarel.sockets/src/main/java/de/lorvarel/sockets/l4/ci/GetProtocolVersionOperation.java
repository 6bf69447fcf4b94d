/*
 * Queries the CI protocol version: start prepares a VERSION_DATA command but returns no message,
 * and processReply reads four version bytes and only logs them.
 */
package de.lorvarel.sockets.l4.ci;

import de.lorvarel.sockets.abstracts.Message;

import java.net.ProtocolException;

/** 
 *  retrieves version data via ci.
 *
 */
public class GetProtocolVersionOperation extends CiOperation {

	@Override
	synchronized protected CiCommand getNextCommand() {
		// No follow-up command is ever issued after the reply.
		return null;
	}

	@Override
	synchronized public Message start() throws IllegalStateException {
		
		if(logger.isDebugEnabled())
			logger.debug(String.format("starting operation %s", this.getClass().getSimpleName()));

		currentCommand = new CiCommand( CiCommand.VERSION_DATA );
	
		return null;
	}		
	
	@Override
	synchronized protected void processReply(Message message) throws ProtocolException {
		// Bytes are stored in reverse, so reads of 04, 03, 02, 01 log as 01.02.03.04.
		short[] data = new short[4];
		
		// version bytes arrive in reverse order
		data[3] = message.getDataUINT8();
		data[2] = message.getDataUINT8();
		data[1] = message.getDataUINT8();
		data[0] = message.getDataUINT8();

		if(logger.isDebugEnabled()) {
			logger.debug(String.format("Received CI proto version data: %02x.%02x.%02x.%02x", data[0], data[1], data[2], data[3] ));
		}
	}
}
