package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;

/**
 * Copies a trace file from the target into out: TOPEN with the file name, TREAD requests at the
 * running offset until a reply flags EOF (reply: EOF flag, UINT16 length, data), then TCLOSE. The
 * call after TCLOSE flushes and closes out; a failure closes it too.
 */
public class TraceReadOperation extends TiOperation
{
	private final String filename;
	private final OutputStream out;

	private long position = 0;
	private boolean eof = false;
	private State state = State.TOPEN;

	private enum State
	{
		TOPEN, TREAD, DONE,
	};

	public TraceReadOperation(final String filename, final OutputStream out)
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
		TiCommand command;
		switch (state) {
		case TOPEN:
			command = new TiCommand(TiCommand.TOPEN, packetSize);
			try {
				// a missing file is reported as FileNotFoundException with this name
				command.setName(filename);
			} catch (UnsupportedEncodingException e) {
				throw new Error("this should never happen; something is wrong with the JVM: ", e);
			}
			state = State.TREAD;
			break;
		case TREAD:
			if (eof) {
				command = new TiCommand(TiCommand.TCLOSE, packetSize);
				state = State.DONE;
			} else {
				command = new TiCommand(TiCommand.TREAD, packetSize);
				command.setRead(position);
			}
			break;
		case DONE:
			try {
				out.flush();
				out.close();
			} catch (IOException e) {
				logger.warn("Exception while closing output stream:", e);
			}
			return null;
		default:
			throw new IllegalStateException("undefined state");
		}
		return command;
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		// only the TREAD replies carry data
		if (currentCommand.getCommand() != TiCommand.TREAD) {
			return;
		}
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

		// Offset for the next TREAD request.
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
