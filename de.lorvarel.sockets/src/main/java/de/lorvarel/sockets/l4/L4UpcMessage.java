/*
 * Wraps a data message for a user and password login exchange. Requests carry a command byte, two
 * zero bytes, the ASCII credential and a terminating zero. Replies map three status bytes to
 * CONTINUE, AUTHED or FAILED.
 */
package de.lorvarel.sockets.l4;

import de.lorvarel.sockets.BufferPool;
import de.lorvarel.sockets.abstracts.Message;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

class L4UpcMessage {
	/* UPC Messages */
	public static final byte USER = 0x01;
	public static final byte PASSWORD = 0x02;

	public static final byte CONTINUE = 0x01;
	public static final byte FAILED = 0x02;
	public static final byte AUTHED = 0x03;

	private L4MessageData m;
	private byte upcStatus = 0;

	public L4UpcMessage(byte command) {
		this(command, "");
	}

	public L4UpcMessage(byte command, String credential) {
		byte[] credentialBytes = null;
		// The 4 fixed bytes leave room for a 128-byte credential.
		ByteBuffer pdu = BufferPool.get(this, 4 + 64 * 2);

		pdu.put(command);
		pdu.putShort((short) 0);

		try {
			credentialBytes = credential.getBytes("US-ASCII");
			pdu.put(credentialBytes);
		} catch (UnsupportedEncodingException e) { }

		pdu.put((byte) 0);
		pdu.flip();

		// The data message copies the command bytes and clears the pooled buffer.
		m = new L4MessageData(pdu);
	}

	public L4UpcMessage(Message message) {
		byte[] statusBytes = new byte[3];
		message.rewindData();
		message.getDataBytes(statusBytes);

		// For example, 0x81,0x01,0x01 gives CONTINUE and 0x82,0x02,0x03 gives AUTHED; any other
		// first byte leaves the status at 0.
		switch (statusBytes[0]) {
		case (byte) 0x81: // reply to USER
			byte unstatus = statusBytes[1];
			if ((unstatus == USER || unstatus == AUTHED) &&
					statusBytes[2] == CONTINUE) {
				upcStatus = CONTINUE;
			} else if (unstatus == FAILED && statusBytes[2] == AUTHED) {
				upcStatus = AUTHED;
			} else {
				upcStatus = FAILED;
			}
			break;
		case (byte) 0x82: // reply to PASSWORD
			byte pwstatus = statusBytes[1];
			if (pwstatus == FAILED && statusBytes[2] == AUTHED) {
				upcStatus = AUTHED;
			} else {
				upcStatus = FAILED;
			}
			break;
		}
	}

	public void send(ByteBuffer buffer) {
		m.send(buffer);
	}

	/**
	 * Builds a pooled frame from the wrapped data message.
	 */
	public ByteBuffer send(int tces) {
		return m.send();
	}

	public byte getStatus() {
		return upcStatus;
	}
}
