/*
 * Builds CI request messages: the constructor writes the command code and a 16-bit 0xffff field,
 * and addRecReadParams then appends the parameters of a REC_READ request.
 */
package de.lorvarel.sockets.l4.ci;

import de.lorvarel.sockets.l4.L4Command;

import java.net.ProtocolException;

public class CiCommand extends L4Command {

	public final static int OVERHEAD = 3;
	
	/**
	 * Evaluates to 253, the maxlen that CdrReadOperation asks for in each REC_READ.
	 */
	public final static int DATA_MAXSIZE = 283 - 30;
	
	public final static short REC_READ = 0x02;
	
	public final static short VERSION_DATA = 0x09;
	
	private static final byte TRUE = 1;
	private static final byte FALSE = 0;	
	
	public CiCommand(short command) {
		this.command = command;
		switch(command) {
		
			case REC_READ:
				// fall-through
			case VERSION_DATA:
				message.putDataUINT8(command);
				message.putDataUINT16( 0xffff );
				break;
			default:
				throw new IllegalArgumentException("invalid command");
		}	
	}

	/**
	 * Appends, after the constructor's header, a 32-bit offset, a 16-bit maximum length and a
	 * clear byte of 1 or 0, in that order.
	 */
	public void addRecReadParams(long offset, int maxlen, boolean clear) {

		message.putDataUINT32(offset);
		message.putDataUINT16(maxlen);
		message.putDataUINT8((clear) ? TRUE : FALSE);
	}

	@Override
	protected void checkCommandReply(short command, short replyClass, short replyCode) throws ProtocolException {
		throw new ProtocolException(String.format("Unexpected reply class %#04x and code %#04x", replyClass, replyCode));
	}
}
