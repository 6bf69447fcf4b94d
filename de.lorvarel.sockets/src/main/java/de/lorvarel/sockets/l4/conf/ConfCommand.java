/*
 * Builds configuration request messages and classifies the device's replies to them. Each accepted
 * command code gets the same header, its code byte plus a 16-bit 0xffff field, with filenames or
 * raw bytes appended afterwards. checkCommandReply then decides, per command, reply class and
 * code, whether a reply is accepted, turned into a specific exception or rejected as a
 * ProtocolException.
 */
package de.lorvarel.sockets.l4.conf;

import de.lorvarel.sockets.exceptions.FileNotFoundException;
import de.lorvarel.sockets.exceptions.NotReadyForConfigurationException;
import de.lorvarel.sockets.exceptions.UnknownCommandException;
import de.lorvarel.sockets.l4.L4Command;

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;

public class ConfCommand extends L4Command {

	public final static int OVERHEAD = 3;
	
	public final static short CLOSE = 0x02;
	public final static short CONF = 0x03;
	public final static short NEW = 0x07;	
	public final static short RESET = 0x0d;	
	public final static short STOR = 0x10;	
	public final static short WRITE = 0x12;	
	public final static short EDIT = 0x13;	
	public final static short CHECK_MOH = 0x15;
	public final static short RESET_DELAYED = 0x16;
	
	public final static short REPLYCLASS_ERROR4 = 0x04;
	public final static short REPLYCLASS_ERROR = 0x05;
	public final static short REPLYCLASS_ERROR_ABORT = 0x85;
	
	public final static short REPLYCODE_DATA = 0x24;
	public final static short REPLYCODE_NOT_READY = 0x2c;
	public final static short REPLYCODE_CMD_UNKNOWN = 0x33;
	public final static short REPLYCODE_NO_ACCESS = 0x37;


	public ConfCommand(short command) {
		
		// Uses a packet size of 256 when none is given.
		this(command,256);
	}
	
	public ConfCommand(short command, int packetSize) {
		
		super(packetSize);
		this.command = command;
		switch(command) {
		
			case CLOSE:
				// fall-through
			case CONF:
			
				// fall-through
			case NEW:
				// fall-through
			case RESET:
				// fall-through
			case STOR:
				// fall-through
			case WRITE:
				// fall-through
			case EDIT:
				// fall-through
			case CHECK_MOH:
			// fall-through
			case RESET_DELAYED:
			
				message.putDataUINT8(command);
				message.putDataUINT16(0xffff);
				break;
			default:
				throw new IllegalArgumentException("invalid command");
		}
	}

	public void addFilename(String filename) throws UnsupportedEncodingException {
	
		message.putDataString(filename);
	}
	
	public void addData(byte[] data) {
		
		message.putDataBytes(data);
	}

	/**
	 * Checks run in order and the first match wins; REPLYCLASS_OK comes from L4Command and is
	 * always accepted.
	 */
	@Override
	protected void checkCommandReply(short command, short replyClass, short replyCode) throws ProtocolException {

		if(replyClass == REPLYCLASS_OK) {
			return;
		}
		// UploadObtainFileOperation reads this accepted CONF reply as a request to reset.
		if(command == CONF && 
		   replyClass == REPLYCLASS_ERROR4 &&
		   replyCode == 0x30) {
			return;
		}
		
		if(command == STOR &&
		   replyClass == 3 &&
		   replyCode == 0x1F) {
			return;
		}
		
		if(command == WRITE &&
		   replyClass == 3 &&
		   replyCode == 0x26) {
			return;
		}
		// Must precede the generic NO_ACCESS branch below, which would otherwise accept this
		// reply; for example, RESET_DELAYED with 0x85/0x37 throws here, while STOR with the same
		// class and code returns.
		if(command == RESET_DELAYED &&
				replyClass == REPLYCLASS_ERROR_ABORT &&
				replyCode == REPLYCODE_NO_ACCESS)
		{
			throw new UnknownCommandException("Target does not understand DELAYED_RESET command.");
		} 
		else if(replyClass == 3) {
			if(replyCode == 0x04)
				// file not found
				throw new FileNotFoundException("File Not Found");				
			else if (replyCode == REPLYCODE_DATA) {
				return;
			}
		} else if(replyClass == REPLYCLASS_ERROR4) {
			if(replyCode == REPLYCODE_NOT_READY) {
				throw new NotReadyForConfigurationException();
			}
		} else if(replyClass == REPLYCLASS_ERROR || replyClass == REPLYCLASS_ERROR_ABORT) {
			// Accepted here so that the operation's processReply can turn it into a
			// NoAccessException.
			if(replyCode == REPLYCODE_NO_ACCESS) {
				return;
			}
			throw new ProtocolException(String.format("Device reports ERROR with reply code %#04x", replyCode));			
		}
		// Reached for any remaining class or code, including class 3 codes other than 0x04 and
		// REPLYCODE_DATA, and ERROR4 codes other than REPLYCODE_NOT_READY.
		throw new ProtocolException(String.format("Unexpected reply class %#04x and code %#04x", replyClass, replyCode));		
	}
}
