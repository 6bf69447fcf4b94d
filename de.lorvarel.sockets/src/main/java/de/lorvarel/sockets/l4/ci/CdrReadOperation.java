/*
 * Downloads a record stream from the device in chunks. Each getNextCommand builds a REC_READ
 * request at the current offset, and processReply writes the returned bytes to the caller's stream
 * and advances that offset. A nonzero first reply byte marks end of data, after which the next
 * getNextCommand flushes and closes the stream and returns null. Both methods are synchronized
 * because they share offset and eof.
 */
package de.lorvarel.sockets.l4.ci;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.OperationUpdateEvent;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

public class CdrReadOperation extends CiOperation {

	private OutputStream out;
	private boolean clear;
	private boolean start;
	private boolean eof;
	/**
	 * Byte position of the next request; for example, after replies of 253 and 100 bytes it is
	 * 353.
	 */
	private long offset;

	public CdrReadOperation(OutputStream out, boolean clear) {
		this.start = true;
		this.eof = false;
		this.offset = 0;
		
		if(out == null)
			throw new IllegalArgumentException("out cannot be null");
		this.out = out;
		this.clear = clear;
	}


	@Override
	synchronized protected CiCommand getNextCommand() {
		if(start) {
    		setStatus(OperationUpdateEvent.Status.DOWNLOADING);
			start = false;
		}
		if(eof) {
			try {
				out.flush();
				out.close();
			} catch(IOException e) {
				logger.error("IOException in CdrReadOperation while flushing/closing outstream", e);
			}
			return null;
		}
		
		CiCommand command = new CiCommand(CiCommand.REC_READ);
		command.addRecReadParams(offset, CiCommand.DATA_MAXSIZE, clear);
		return command;
	}

	@Override
	synchronized protected void processReply(Message message) throws ProtocolException {

		short eofByte = message.getDataUINT8();
		
		// eof is set before the size checks so that an empty final reply still ends the loop.
		eof = eofByte > 0;
		
		if(eof)
			logger.debug("EOF reached");
		
		int size = message.getDataUINT16();
		
		if(size < 0)
			throw new IllegalArgumentException("Not enough data in message.");
		
		if(size == 0)
		{
			logger.debug("Received zero-length data, discarding");
			return;
		}
		
		byte[] data = new byte[size];
		message.getDataBytes(data);
		try {
			out.write(data);
		} catch(IOException e) {
			ProtocolException ex = new ProtocolException("IOException while processing data");
			ex.initCause( e );
			throw ex;
		}
		// Offset for the next REC_READ request.
		offset += size;
	}
	
	@Override
	public void fail(Exception e) {
		try {
			out.close();
		} catch(IOException e1) {
			logger.warn("IOException while closing OutputStream");
		}
		super.fail(e);
	}	
}
