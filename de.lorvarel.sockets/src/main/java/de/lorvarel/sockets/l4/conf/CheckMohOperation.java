package de.lorvarel.sockets.l4.conf;

import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.exceptions.NoAccessException;

import java.net.ProtocolException;

/**
 * Sends one CHECK_MOH; the reply carries an availability flag, the file length, a byte count and
 * optional info bytes.
 */
public class CheckMohOperation extends ConfOperation {

	private short mohByte;
	private int mohLength = 0;
	private byte[] data = null;
	
	public CheckMohOperation() {
		super();
		// packetSize is read as it stands in the constructor, before any socket sets it.
		addCommand(new ConfCommand(ConfCommand.CHECK_MOH,packetSize));
	}
	
	@Override
	synchronized protected void processReply(Message message) throws ProtocolException {
	
		// An error reply has no body to parse.
		if((currentCommand.getReplyClass() == ConfCommand.REPLYCLASS_ERROR || 
			currentCommand.getReplyClass() == ConfCommand.REPLYCLASS_ERROR_ABORT) &&
		   currentCommand.getReplyCode() == ConfCommand.REPLYCODE_NO_ACCESS)
		{
			fail(new NoAccessException());
			return;
		}
		
		if(logger.isDebugEnabled())
			logger.debug(new StringBuilder("ConfCommand CHECK_MOH returned message: ").append(message.toString()).toString());

		mohByte = message.getDataUINT8(); 	// 1 if music-on-hold is available
		// A UINT32 above 2^31-1 becomes negative after the cast to int.
		mohLength = (int) message.getDataUINT32();	// music-on-hold file length
		int length = (int) message.getDataUINT32(); // number of transferred data bytes			
		
		// if MoH is available, read the info data

		if(hasMoh()) {
		
			// Info bytes are read only when MoH is available and the count is positive; a count
			// above packetSize throws.
			if(length > 0) {
				if(length > packetSize)
					throw new ProtocolException(String.format("Info data length %d exceeds packet size %d", length, packetSize));
				data = new byte[length];
				message.getDataBytes( data );
			} else
				logger.debug("No info data on target found!");
		} else
			logger.debug("No music-on-hold found on target!");
	}
	
	/**
	 * get the retrieved music-on-hold state
	 * @return true if a music-on-hold information is available at the target, else false
	 */
	public boolean hasMoh() {
		
		// Only exactly 1 counts as available.
		if(mohByte == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * get the retrieved length of the mohFile
	 * @return the length of the music-on-hold file
	 */
	public int getMohLength() {
		return mohLength;
	}

	
	/**
	 * get the retrieved info data of the moh.
	 * @return infoData (May be NULL)
	 */
	public byte[] getInfoData() {
		return data;		
	}
}
