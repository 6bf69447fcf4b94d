/*
 * Open request with a fixed nine-byte body; parse also uses this type for disconnect indications
 * and unknown primitives, keeping only the header and data.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

class L4MessageOpen extends L4Message {
	public L4MessageOpen() {
		super(L4_OPEN_REQ);
	}

	public L4MessageOpen(short l4Primitive) {
		super(l4Primitive);
	}

	public L4MessageOpen(short l4Primitive, ByteBuffer buffer) {
		super(buffer);
		this.l4Primitive = l4Primitive;
	}

	public void send(ByteBuffer buffer) {
		// Nine is the 2-byte field plus the seven single bytes written below.
		setDataLength(9);
		super.send(buffer);
		NetUtils.putUINT16(buffer, 0); // LK
		buffer.put((byte) 0x6c); // P_Id
		buffer.put((byte) 0xf9); // P_Len
		buffer.put((byte) 0x18); // L_id
		buffer.put((byte) 0x00); // L_len
		buffer.put((byte) 0x0C); // Dd_id
		buffer.put((byte) 0x0); // Dd_len
		buffer.put((byte) 0x02); // Dd
	}
}
