package de.lorvarel.sockets.l4.ti;

/**
 * Sends a single FTCDEL_U command for one file given by its full path. A missing file is not an
 * error (see TiCommand.checkCommandReply).
 */
public class UnrestrictedDeleteOperation extends TiOperation
{
	public UnrestrictedDeleteOperation(final String filename)
	{
		TiCommand command = new TiCommand(TiCommand.FTCDEL_U);
		command.setPath(filename);
		addCommand(command);
	}

}
