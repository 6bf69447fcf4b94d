/*
 * Holds a SOS client system ID IE as one value per payload byte and prints them as space-separated
 * two-digit hex.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class SosClientSystemInformationEntity extends InformationEntity {
	private short [] clientSystemId;
	
	public SosClientSystemInformationEntity(short id, ByteBuffer data) {
		super(id, data);
		data.flip();

		int i = 0;
		// Sized to the payload, so a zero-length IE gives an empty array and toString prints only
		// the label.
		clientSystemId = new short[data.limit() - data.position()];
		while (data.position() < data.limit()) {
			clientSystemId[i++] = NetUtils.getUINT8(data);
		}
		data.position(data.limit());
		data.limit(data.capacity());
	}

	/**
	 * Getter for clientSystemId.
	 * @return the clientSystemId
	 */
	public short[] getClientSystemId() {
		// The internal array itself is returned, so callers and this object share the same data.
		return clientSystemId;
	}

	public String toString() {
		String clientSystemString = "SOS Client System ID: ";
		for (int i=0; i < clientSystemId.length; i++) {
			clientSystemString += String.format("%02x ", clientSystemId[i]);
		}
		return clientSystemString;
	}
}
