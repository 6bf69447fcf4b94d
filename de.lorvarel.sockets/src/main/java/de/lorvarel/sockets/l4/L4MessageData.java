/*
 * Carries L4 data payloads. Outgoing ones are a byte array written after the header; incoming data
 * indications are copied into that array, and the received buffer is kept for typed reads. The
 * reading helpers share one cursor and return false, -1 or null rather than read past the limit.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.NetUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class L4MessageData extends L4Message {
	byte[] data = null;
	ByteBuffer dataBuffer = null;

	public L4MessageData() {
		super(L4_DATA_REQ);
	}

	public L4MessageData(int packetSize) {
		super(L4_DATA_REQ, packetSize);
	}

	public L4MessageData(short l4Primitive) {
		super(l4Primitive);
	}

	public L4MessageData(short l4Primitive, int packetSize) {
		super(l4Primitive, packetSize);
	}

	public L4MessageData(ByteBuffer data) {
		super(L4_DATA_REQ);
		// Copies the remaining bytes, then clears the source so the caller can refill it.
		this.data = new byte[data.remaining()];
		data.get(this.data);
		data.clear();
	}

	public L4MessageData(byte[] data) {
		super(L4_DATA_REQ);
		this.data = data;
	}

	public L4MessageData(short l4Primitive, ByteBuffer buffer) {
		super(buffer);
		this.l4Primitive = l4Primitive;

		if (l4Primitive == L4_DATA_IND) {
			rewindData();
			// Copies at most what actually arrived; other primitives leave data null.
			data = new byte[Math.min(getDataLength(), getData().remaining())];
			getData().get(data);
			// The kept buffer sits just past the copied bytes, so typed reads need the data
			// rewound first.
			dataBuffer = getData();
		}
	}

	public void send(ByteBuffer buffer) {
		setDataLength(data.length);
		super.send(buffer);

		if (dataBuffer == null)
			dataBuffer = ByteBuffer.wrap(data);

		buffer.put(dataBuffer);
	}

	public void setData(byte[] data) {
		this.data = data;
		// Dropping the buffer makes the next send wrap the new array.
		dataBuffer = null;
	}

	/*
	 * Facility functions for easier access
	 */
	public boolean get(byte[] data) {
		// Reads only if the whole array fits: with position 6 and limit 8, asking for 4 bytes
		// returns false and reads nothing.
		if (dataBuffer.position() > dataBuffer.limit() - data.length)
			return false;
		dataBuffer.get(data);
		return true;
	}

	public short getUINT8() {
		if (dataBuffer.position() == dataBuffer.limit())
			return -1;

		return NetUtils.getUINT8(dataBuffer);
	}

	public int getUINT16() {
		if (dataBuffer.position() > dataBuffer.limit() - 2)
			return -1;

		return NetUtils.getUINT16(dataBuffer);
	}

	public long getUINT32() {
		if (dataBuffer.position() > dataBuffer.limit() - 4)
			return -1L;

		return NetUtils.getUINT32(dataBuffer);
	}

	public String getString(int maxLength) {
		// Stops at a zero byte, which is consumed but not kept, or after maxLength bytes. Bytes a,
		// b, 0 with maxLength 8 give "ab"; a leading zero gives an empty string, and null comes
		// only when nothing remains.
		if (dataBuffer.position() == dataBuffer.limit())
			return null;

		byte[] buffer = new byte[maxLength];
		int i = 0;

		while (dataBuffer.position() < dataBuffer.limit() && i < maxLength) {
			byte bt = dataBuffer.get();
			if (bt == 0)
				break;
			buffer[i++] = bt;
		}

		byte[] temp = new byte[i];
		System.arraycopy(buffer, 0, temp, 0, i);

		try {
			return new String(temp, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new Error("this should never happen; something is wrong " +
				"with the JVM: ", e);
		}
	}

	public int remaining() {
		return dataBuffer.remaining();
	}

	@Override
	public String toString() {
		String string = "";
		int pos = dataBuffer.position();

		while (dataBuffer.hasRemaining())
			string += String.format("%02x", dataBuffer.get());

		dataBuffer.position(pos);
		return string;
	}
}
