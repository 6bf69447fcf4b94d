package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;

import java.io.IOException;
import java.io.InputStream;

/**
 * Uploads a file to the full path given: FTCPATH_U with the path, then consecutive FTCCOPY_U data
 * blocks (UINT32 offset, UINT16 length, data) until the stream has nothing left. The stream is
 * closed at the end and on failure.
 */
public class UnrestrictedUploadOperation extends TiOperation
{
	private final String filename;
	private final InputStream in;

	private long position = 0;
	private boolean pathSent = false;

	public UnrestrictedUploadOperation(final String filename, final InputStream in)
	{
		if (in == null) {
			throw new IllegalArgumentException("Input stream must not be null");
		}
		this.filename = filename;
		this.in = in;
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		TiCommand command;
		if (!pathSent) {
			command = new TiCommand(TiCommand.FTCPATH_U, packetSize);
			command.setPath(filename);
			pathSent = true;
			return command;
		}

		command = new TiCommand(TiCommand.FTCCOPY_U, packetSize);
		try {
			// Returns the offset of the next block, or -1 once the stream has nothing left.
			position = command.addWriteData(position, in);
		} catch (IOException e) {
			logger.error("Exception during addWriteData()", e);
			fail(e);
			return null;
		}
		if (position == -1) {
			try {
				in.close();
			} catch (IOException e) {
				logger.warn("IOException while closing InputStream");
			}
			return null;
		}
		return command;
	}

	@Override
	public void fail(Exception e)
	{
		try {
			in.close();
		} catch (IOException e1) {
			logger.warn("IOException while closing InputStream");
		}
		super.fail(e);
	}

}
