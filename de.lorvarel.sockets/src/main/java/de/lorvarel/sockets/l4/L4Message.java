/*
 * Builds and parses L4 frames, each a 22-byte header followed by data. Outgoing messages start
 * from a template header, and each subclass's send writes a fresh header through send(ByteBuffer)
 * before appending its body. parse checks the fixed header fields, slices off one frame and hands
 * it to a subclass constructor, which copies the header and data out of it.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.BufferPool;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.abstracts.Message;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

abstract class L4Message extends Message {
	protected final static Logger logger = Logger.getLogger(L4Message.class);

	protected final static short L4_CONNECT_REQ = 0x01;
	protected final static short L4_CONNECT_CNF = 0x03;
	protected final static short L4_DISCONNECT_REQ = 0x11;
	protected final static short L4_DISCONNECT_IND = 0x12;
	protected final static short L4_DISCONNECT_RES = 0x14;
	protected final static short L4_DATA_REQ = 0x21;
	protected final static short L4_DATA_IND = 0x22;
	protected final static short L4_OPEN_REQ = 0x41;
	protected final static short L4_OPEN_CNF = 0x43;
	protected final static short L4_CLOSE_REQ = 0x51;
	protected final static short L4_CLOSE_RES = 0x54;

	public final static int OVERHEAD = 22;
	public final int packetSize;
	/**
	 * Room left for data in one packet, e.g. 256 - 22 = 234.
	 */
	public final int PAYLOAD_MAXSIZE;
	protected short l4Primitive = 0;

	private final static int DATA_OFFSET = 10;
	private final static int DATA_LENGTH = 12;

	L4Message(short l4Primitive) {
		this(l4Primitive, 256);
	}

	L4Message(short l4Primitive, int packetSize) {
		this.l4Primitive = l4Primitive;
		this.packetSize = packetSize;
		PAYLOAD_MAXSIZE = packetSize - OVERHEAD;

		setHeader(BufferPool.get(this, OVERHEAD));
		setData(BufferPool.get(this, PAYLOAD_MAXSIZE));

		// Lays out the header in the same order send writes it, so data offset and data length
		// both start at 0 at bytes 10 and 12.
		NetUtils.putUINT32(getHeader(), 0);
		NetUtils.putUINT16(getHeader(), 5);
		NetUtils.putUINT8(getHeader(), l4Primitive);
		NetUtils.putUINT8(getHeader(), (short) 4);
		NetUtils.putUINT16(getHeader(), 1024);
		NetUtils.putUINT16(getHeader(), 0);
		NetUtils.putUINT16(getHeader(), 0);
		NetUtils.putUINT8(getHeader(), (short) 6);
		NetUtils.putUINT16(getHeader(), 0);
		NetUtils.putUINT8(getHeader(), (short) -1);
		NetUtils.putUINT32(getHeader(), -1L);
	}

	/**
	 * Reads one frame from the start of the buffer; the data buffer holds the frame's whole data,
	 * also for packets larger than 256 bytes.
	 */
	public L4Message(ByteBuffer buffer) {
		// Received frames always report a 256-byte packet size; a larger data length only widens
		// the data buffer.
		packetSize = 256;
		PAYLOAD_MAXSIZE = packetSize - OVERHEAD;

		setHeader(BufferPool.get(this, OVERHEAD));

		// The header is the first 22 bytes of the buffer, which parse supplies as a slice starting
		// at the frame.
		buffer.rewind();
		int originalLimit = buffer.limit();
		buffer.limit(OVERHEAD);
		getHeader().put(buffer);
		getHeader().flip();
		buffer.limit(originalLimit);
		// For example, a data length of 300 gives a 300-byte data buffer, while a length of 10
		// gives the default 234.
		setData(BufferPool.get(this, Math.max(PAYLOAD_MAXSIZE, getDataLength())));
		// Data starts data-offset bytes after the header, clamped to the buffer's limit.
		buffer.position(Math.min(originalLimit, OVERHEAD + getDataOffset()));
		// Copies this frame's data only, so the put cannot overflow.
		buffer.limit(Math.min(originalLimit,
				buffer.position() + getDataLength()));
		getData().put(buffer);
		// Leaves the source buffer positioned after this frame, at the start of the next one.
		buffer.limit(originalLimit);
		getData().flip();

		if (logger.isTraceEnabled()) {
			getHeader().rewind();
			getData().rewind();
			String headerline = "Header " + getHeader().toString() + ": ";
			String dataline = "Data " + getData().toString() + ": ";
			while (getHeader().remaining() > 0) {
				headerline += String.format("%02x ", getHeader().get());
			}
			logger.trace(headerline);
			while (getData().remaining() > 0) {
				dataline += String.format("%02x ", getData().get());
			}
			logger.trace(dataline);
		}
	}

	/**
	 * Writes the header from constants plus this message's primitive, data offset and data length,
	 * so subclasses must set the length before calling this and append their body after.
	 */
	public void send(ByteBuffer buffer) {
		buffer.putInt(0);
		NetUtils.putUINT16(buffer, 5);
		NetUtils.putUINT8(buffer, l4Primitive);
		buffer.put((byte) 4); // L4VERSION
		NetUtils.putUINT16(buffer, 0x400); // RESV2
		NetUtils.putUINT16(buffer, getDataOffset());
		NetUtils.putUINT16(buffer, getDataLength());
		buffer.put((byte) 6); // L4AMPF_SPID
		NetUtils.putUINT16(buffer, 0);
		buffer.put((byte) 0xFF); // LINKID
		buffer.putInt(0xFFFFffff); // TCES
	}

	/**
	 * Calls the overriding send, so the frame includes the subclass body; the flip makes the
	 * buffer readable from 0 to the last written byte.
	 */
	public ByteBuffer send() {
		ByteBuffer pdu = BufferPool.get(this, packetSize);
		send(pdu);
		pdu.flip();
		return pdu;
	}

	public int getPrimitive() {
		return l4Primitive;
	}

	/**
	 * Returns null, rewinding the buffer, on a wrong first word, a wrong 16-bit field or a version
	 * other than 4.
	 */
	public static L4Message parse(ByteBuffer buffer) {
		L4Message message = null;

		// The checks and length fields span the first 14 bytes; shorter input returns null without
		// moving the buffer.
		if (buffer.remaining() < 14)
			return null;

		int value = buffer.getInt();
		if (value != 0) {
			buffer.rewind();
			return null;
		}

		value = NetUtils.getUINT16(buffer);
		if (value != 5) {
			buffer.rewind();
			return null;
		}

		short primitive = NetUtils.getUINT8(buffer);
		short version = NetUtils.getUINT8(buffer);
		if (version != 4) {
			buffer.rewind();
			return null;
		}

		buffer.position(buffer.position() + 2);

		int dataOffset = NetUtils.getUINT16(buffer);
		int dataLength = NetUtils.getUINT16(buffer);

		// The 8 counts the header bytes after the length field: offset 0 and length 10 need 18
		// more bytes, 32 for the whole frame.
		if (dataLength + dataOffset + 8 > buffer.remaining()) {
			System.err.printf(
					"Protocol says to read %d (%d + %d + 8) bytes, but " +
					"only %d remain!\n", dataLength + dataOffset + 8,
					dataLength, dataOffset, buffer.remaining());
			buffer.rewind();
			return null;
		}

		// The message constructors rewind the buffer they get and read from byte 0, so they get
		// this frame as a slice starting at its first byte.
		int start = buffer.position() - 14;
		buffer.position(start);
		ByteBuffer frame = buffer.slice();

		// Only a data indication is read as data and a connect confirm as connect; every other
		// primitive becomes an open message that copies header and data but parses nothing
		// further.
		switch (primitive) {
		case L4_CONNECT_CNF:
			logger.debug("L4_CONNECT_CNF");
			message = new L4MessageConnect(primitive, frame);
			break;
		case L4_DATA_IND:
			logger.debug("L4_DATA_IND");
			message = new L4MessageData(primitive, frame);
			break;
		case L4_DISCONNECT_IND:
			logger.debug("L4_DISCONNECT_IND");
			message = new L4MessageOpen(primitive, frame);
			break;
		case L4_OPEN_CNF:
			logger.debug("L4_OPEN_CNF");
			message = new L4MessageOpen(primitive, frame);
			break;
		default:
			// Any other primitive (e.g. L4_DISCONNECT_RES, L4_OPEN_REQ, L4_CLOSE_RES) keeps its
			// primitive; the socket's state handlers decide about it.
			logger.debug(String.format("L4 message primitive %#02x", primitive));
			message = new L4MessageOpen(primitive, frame);
		}

		// Moves the source past the frame: a frame at 40 whose constructor stopped at slice
		// position 32 leaves the source at 72.
		buffer.position(start + frame.position());
		return message;
	}

	/**
	 * Stamps the header's data length with the number of bytes written into the data buffer before
	 * handing out the parts.
	 */
	public ByteBuffer[] getParts() {
		setDataLength();
		return super.getParts();
	}

	protected int getDataOffset() {
		return getHeaderUINT16(DATA_OFFSET);
	}

	protected void setDataLength() {
		setHeaderUINT16(DATA_LENGTH, getData().position());
	}

    protected void setDataLength(int length) {
		setHeaderUINT16(DATA_LENGTH, length);
	}

    protected int getDataLength() {
		return getHeaderUINT16(DATA_LENGTH);
	}
}
