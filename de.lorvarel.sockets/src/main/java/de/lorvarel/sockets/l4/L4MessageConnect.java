/*
 * Builds the connect request and reads the connect confirm. The request writes ten fixed bytes and
 * three information entities after the header. The confirm skips its first ten data bytes and
 * collects the system ID and a four-byte firmware revision from the entities that follow.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.ie.InformationEntity;

import java.io.IOException;
import java.nio.ByteBuffer;

class L4MessageConnect extends L4Message {
	public final static int NEW_TCES = 0xFF9C;
	private int xtsapi;

	// set after reading the CONNECT confirm
	private String backplaneId;
	private short[] firmwareRevision;

	public L4MessageConnect(int xtsapi) {
		super(L4_CONNECT_REQ);

		this.xtsapi = xtsapi;
	}

	public L4MessageConnect(short l4Primitive, ByteBuffer buffer) {
		super(buffer);
		this.l4Primitive = l4Primitive;

		// Once 10 bytes are skipped, target equals the data length. The loop stops there or at the
		// limit, relying on each entity read to advance the position, and unmatched IDs are
		// ignored.
		ByteBuffer data = getData();
		data.position(Math.min(10, data.limit()));

		int target = data.position() + getDataLength() - 10;
		while (data.position() < target && data.position() < data.limit()) {
			InformationEntity ie = new InformationEntity(data);

			switch (ie.getId()) {
			case InformationEntity.SYSTEM_ID: // backplane id
				backplaneId = ie.getDataString();
				break;
			case InformationEntity.FIRMWARE_REVISION: // firmware revision
				short[] fwRev = ie.getDataBytes();
				// Any other length leaves the revision null; the bytes are logged highest index
				// first.
				if (fwRev.length != 4) {
					if (logger.isDebugEnabled())
						logger.debug("length of fwRev == " + fwRev.length);
					firmwareRevision = null;
				} else {
					firmwareRevision = fwRev;
					if (logger.isDebugEnabled())
						logger.debug(String.format("Firmware-Revision: %02x.%02x.%02x.%02x",
									firmwareRevision[3],
									firmwareRevision[2],
									firmwareRevision[1],
									firmwareRevision[0]));
				}
				break;
			}
		}
	}

	public void send(ByteBuffer buffer) {
		// The header must carry the 17-byte body length before super.send writes it.
		setDataLength(17);
		super.send(buffer);

		NetUtils.putUINT16(buffer, 0); // LDESTREF
		buffer.put((byte) 0xFF); // SRC
		buffer.put((byte) 0xFF);
		buffer.put((byte) 0xFF);
		buffer.put((byte) 0xFF);
		NetUtils.putUINT16(buffer, 0xFFFF); // DSAPI
		NetUtils.putUINT16(buffer, xtsapi); // SSAPI

		InformationEntity ie;
		try {
			ie = new InformationEntity();
			ie.setId(InformationEntity.SYSTEM_ID);
			buffer.put(ie.getBytes());

			ie.setId(InformationEntity.SYSTEM_NAME);
			buffer.put(ie.getBytes());

			ie.setId(123);
			ie.addByte((byte) 1);
			buffer.put(ie.getBytes());
		} catch (IOException e) {
		}
	}

	public String getBackplaneId() {
		return backplaneId;
	}

	public short[] getFirmwareRevision() {
		return firmwareRevision;
	}
}
