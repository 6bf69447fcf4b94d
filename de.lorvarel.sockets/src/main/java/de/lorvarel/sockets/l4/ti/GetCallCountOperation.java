/*
 * Asks the device for its call count with one CALL_COUNT command, queued at construction, and
 * reads a 32-bit unsigned value from the reply.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.OperationCompletedEvent;

import java.net.ProtocolException;

public class GetCallCountOperation extends TiOperation
{
	private Long callCount;

	public GetCallCountOperation()
	{
		addCommand(new TiCommand(TiCommand.CALL_COUNT));
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		callCount = message.getDataUINT32();
	}

	@Override
	protected OperationCompletedEvent getCompletedEvent()
	{
		// callCount is still null here if no reply was processed.
		return new OperationCompletedEvent(this, callCount);
	}

}
