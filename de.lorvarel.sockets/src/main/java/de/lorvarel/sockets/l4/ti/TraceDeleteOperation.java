package de.lorvarel.sockets.l4.ti;

import java.io.UnsupportedEncodingException;

/**
 * Sends a single TDEL command for one trace file.
 */
public class TraceDeleteOperation extends TiOperation
{
	public TraceDeleteOperation(final String filename) throws UnsupportedEncodingException
	{
		TiCommand command = new TiCommand(TiCommand.TDEL);
		command.setName(filename);
		addCommand(command);
	}

}
