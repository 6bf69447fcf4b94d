package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Message;

import java.net.ProtocolException;
import java.nio.ByteBuffer;

/**
 * Reads hardware info in chunks. Each HWINFO request carries the byte offset of the next chunk,
 * and replies are appended until totalSize bytes are held.
 */
public class HardwareInfoOperation extends TiOperation
{
	private long totalSize;
	private long position = 0L;
	private boolean started = false;
	private boolean done = false;
	private ByteBuffer dataBuffer;

	public HardwareInfoOperation()
	{
	}

	@Override
	protected synchronized TiCommand getNextCommand()
	{
		// If the first reply carried no data, position is still 0, so the operation ends here.
		if (started && (position == 0)) {
			// we already sent a command and just received a reply with zero bytes
			return null;
		}
		if (done) {
			return null;
		}

		started = true;

		TiCommand command = new TiCommand(TiCommand.HWINFO);
		command.putUINT32(position);

		return command;
	}

	@Override
	protected synchronized void processReply(Message response) throws ProtocolException
	{
		Long size = response.getDataUINT32();
		// totalSize only gets set at first returned data
		if (totalSize == 0) {
			if (size > Integer.MAX_VALUE) {
				throw new ProtocolException(String.format("Invalid hardware info size %d", size));
			}
			totalSize = size;
		}

		// reserved field
		response.getDataUINT32();

		// size of the data in this reply
		Long dataSize = response.getDataUINT32();
		// A chunk may not run past the announced total. With totalSize 1000 and position 900, a
		// dataSize of 200 is rejected.
		if (dataSize < 0 || dataSize > totalSize - position) {
			throw new ProtocolException(String.format("Invalid hardware info data size %d at position %d of %d",
					dataSize, position, totalSize));
		}
		position += dataSize.intValue();

		byte[] data = new byte[dataSize.intValue()];
		response.getDataBytes(data);

		if (dataBuffer == null) {
			dataBuffer = ByteBuffer.allocate((int) totalSize);
		}
		dataBuffer.put(data);

		// finish operation if we have all data
		if (position == totalSize) {
			done = true;
		}
	}

	/**
	 * Throws until every byte has arrived. It then returns a view of the buffer flipped from writing to reading.
	 */
	public ByteBuffer getData()
	{
		if (!done) {
			throw new IllegalStateException("Operation not completed yet");
		}

		return dataBuffer.duplicate().flip();
	}
}
