package de.lorvarel.sockets.mmx;

import de.lorvarel.sockets.l4.L4MessageData;

import java.nio.ByteBuffer;

/**
 * A data frame received on an {@link MmxConnection}. Its data buffer is in read mode, from the
 * start of the payload to its end.
 */
public class MmxMessageData extends L4MessageData {

	/**
	 * @param l4Primitive the frame's primitive
	 * @param buffer one complete frame, starting at index 0
	 */
	public MmxMessageData(final short l4Primitive, final ByteBuffer buffer) {
		super(l4Primitive, buffer);
		rewindData();
	}

	@Override
	public ByteBuffer getData() {
		return super.getData();
	}
}
