package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.util.List;

/**
 * Lists the trace files on the target through repeated TDIR requests. Each request asks for the
 * entries from the running index; the reply holds an EOF flag, the UINT16 number of names and the
 * NULL-terminated names, which are added trimmed to the given list.
 */
public class TraceListOperation extends TiOperation
{
	private final List<String> traceFileList;

	private long index = 0;
	private boolean eof = false;

	public TraceListOperation(final List<String> traceFileList)
	{
		if (traceFileList == null) {
			throw new IllegalArgumentException("Trace file list must not be null");
		}
		this.traceFileList = traceFileList;
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		// The reply that flagged EOF ends the operation.
		if (eof) {
			return null;
		}
		TiCommand command = new TiCommand(TiCommand.TDIR, packetSize);
		command.setRead(index);
		return command;
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		eof = message.getDataUINT8() > 0;
		int count = message.getDataUINT16();

		try {
			for (int i = 0; i < count; i++) {
				traceFileList.add(message.getDataString().trim());
			}
		} catch (UnsupportedEncodingException e) {
			throw new Error("this should never happen; something is wrong with the JVM: ", e);
		}

		// Index of the first entry for the next TDIR request.
		index += count;
	}

}
