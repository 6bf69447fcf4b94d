/*
 * Writes a serial number to one hardware component with a single SET_SERIAL request that carries
 * the protocol version, component id, slot, sub-slot and the serial string. Later calls return
 * null.
 */
package de.lorvarel.sockets.l4.ti;

import de.lorvarel.sockets.abstracts.Command;
import de.lorvarel.sockets.abstracts.Message;

import java.io.UnsupportedEncodingException;

public class SetSerialNumberOperation extends TiOperation
{
	public static final short PROTO_VER = 1;

	private final HwComponent hwComponent;
	private final short slot;
	private final short sub;

	private final String serial;
	private boolean done = false;

	public SetSerialNumberOperation(HwComponent hwComponent, short slot, short sub, String serial)
	{
		this.hwComponent = hwComponent;
		this.slot = slot;
		this.sub = sub;
		this.serial = serial;
	}

	@Override
	protected synchronized Command getNextCommand()
	{
		// The flag is set before the message is built, so after an encoding failure the next call
		// also returns null.
		if (done) {
			return null;
		} else {
			done = true;
		}

		TiCommand setSerial = new TiCommand(TiCommand.SET_SERIAL);
		Message msg = setSerial.getMessage();
		msg.putDataUINT8(PROTO_VER);
		msg.putDataUINT8(hwComponent.getId());
		msg.putDataUINT8(slot);
		msg.putDataUINT8(sub);
		try {
			msg.putDataBlistString(serial);
		} catch (UnsupportedEncodingException e) {
			// Failing and returning null means nothing is sent for this operation.
			this.fail(e);
			return null;
		}

		return setSerial;
	}

}
