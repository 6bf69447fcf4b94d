/*
 * Reads the serial number of one hardware component, addressed by component id, slot and sub-slot.
 * getNextCommand builds a single GET_SERIAL request and returns null after that, which ends the
 * operation. processReply skips the header fields and keeps the string, which getSerial and the
 * completion event both return.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.abstracts.OperationCompletedEvent;

import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;

public class GetSerialNumberOperation extends TiOperation
{
	public static final short PROTO_VER = 1;

	private final HwComponent hwComponent;
	private final short slot;
	private final short sub;

	private boolean done = false;

	private String serial;

	public GetSerialNumberOperation(HwComponent hwComponent, short slot, short sub)
	{
		this.hwComponent = hwComponent;
		this.slot = slot;
		this.sub = sub;

	}

	@Override
	protected synchronized Command getNextCommand()
	{
		// The flag is set before the command is built, so only one request is ever produced.
		if (done) {
			return null;
		} else {
			done = true;
		}

		TiCommand getSerial = new TiCommand(TiCommand.GET_SERIAL);
		Message msg = getSerial.getMessage();
		msg.putDataUINT8(PROTO_VER);
		// getId adds 128 while the component's force-write flag is set, e.g. CPU is sent as 131.
		msg.putDataUINT8(hwComponent.getId());
		msg.putDataUINT8(slot);
		msg.putDataUINT8(sub);

		return getSerial;
	}

	@Override
	protected synchronized void processReply(Message message) throws ProtocolException
	{
		// The four header bytes and the 16-bit length must be read in this order so that the read
		// position lands on the string.
		message.getDataUINT8(); // dummy read - PROTO_VER
		message.getDataUINT8(); // dummy reading - hwcomponent
		message.getDataUINT8(); // dummy reading - slot
		message.getDataUINT8(); // dummy reading - sub

		message.getDataUINT16(); // dummy reading - serial length

		try {
			serial = message.getDataString();
			logger.debug("Read serial: [" + serial + "]");
		} catch (UnsupportedEncodingException e) {
			// An encoding failure gives an empty serial rather than failing the operation.
			serial = "";
		}
	}

	public String getSerial()
	{
		return serial;
	}

	@Override
	protected OperationCompletedEvent getCompletedEvent()
	{
		return new OperationCompletedEvent(this, serial);
	}
}
