package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

/**
 * Copies a file given by its full path into out through repeated FTCREAD_U requests (path, offset,
 * length) until a reply flags EOF (reply: EOF flag, UINT16 length, data). The call after that
 * flushes and closes out; a failure closes it too. A missing file fails with a
 * FileNotFoundException carrying the path unchanged.
 */
public class UnrestrictedReadOperation extends TiOperation
{
	private final String filename;
	private final OutputStream out;

	private long position = 0;
	private boolean eof = false;

	public UnrestrictedReadOperation(final String filename, final OutputStream out)
	{
		if (out == null) {
			throw new IllegalArgumentException("Output stream must not be null");
		}
		this.filename = filename;
		this.out = out;
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		if (eof) {
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				logger.warn("Exception while closing output stream:", e);
			}
			return null;
		}

		TiCommand command = new TiCommand(TiCommand.FTCREAD_U, packetSize);
		command.setPath(filename);
		command.setRead(position);
		return command;
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		eof = message.getDataUINT8() > 0;
		int bytesinBlock = message.getDataUINT16();

		byte[] buffer = new byte[bytesinBlock];
		message.getDataBytes(buffer);
		try {
			out.write(buffer);
		} catch (IOException e) {
			ProtocolException ex = new ProtocolException("IOException while processing received message");
			ex.initCause(e);
			throw ex;
		}

		// Offset for the next FTCREAD_U request.
		position += bytesinBlock;
	}

	@Override
	public void fail(Exception e)
	{
		try {
			out.close();
		} catch (IOException e1) {
			logger.warn("IOException while closing OutputStream");
		}
		super.fail(e);
	}

}
