/*
 * Copies the controller log into the caller's OutputStream through repeated LREAD requests, each
 * starting at the current byte position. Each reply's bytes are written out and the position
 * advances; a nonzero reply flag marks end of file. The request after that carries the delete flag
 * if it was asked for, and the call after that flushes and closes the stream and ends the
 * operation.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

public class LogReadOperation extends TiOperation
{
	private final boolean delete;
	private final OutputStream out;

	private int position = 0;
	private boolean eof = false;
	private boolean done = false;

	public LogReadOperation(final OutputStream out, final boolean delete)
	{
		if (out == null) {
			throw new IllegalArgumentException("Output stream must not be null");
		}
		this.out = out;
		this.delete = delete;
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		if (done) {
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				logger.warn("Exception while closing output stream:", e);
			}
			return null;
		}

		TiCommand command = new TiCommand(TiCommand.LREAD);
		// setRead writes the position as 32 bits and the usable packet size as 16 bits.
		command.setRead(position);
		command.setFlag(eof && delete);

		// Example: if a reply sets eof when position is 900, this request reads from 900 with the
		// flag set, and the next call returns null.
		done = eof;

		return command;
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		if (message == null) {
			throw new IllegalArgumentException("Message must not be null.");
		}
		short flag = message.getDataUINT8();
		if (flag > 0) {
			eof = true;
		}

		int bytesinBlock = message.getDataUINT16();

		if (bytesinBlock < 0) {
			throw new IllegalArgumentException("Not enough data in message.");
		}

		byte[] buffer = new byte[bytesinBlock];
		message.getDataBytes(buffer);
		try {
			out.write(buffer);
		} catch (IOException e) {
			ProtocolException ex = new ProtocolException("IOException while processing received message");
			ex.initCause(e);
			throw ex;
		}

		// Advancing by the block length makes the next request start right after the bytes just
		// written.
		position += bytesinBlock;
	}

	@Override
	public void fail(Exception e)
	{
		// The stream is closed on failure as well, before the base class handles the failure.
		try {
			out.close();
		} catch (IOException e1) {
			logger.warn("IOException while closing OutputStream");
		}
		super.fail(e);
	}

}
