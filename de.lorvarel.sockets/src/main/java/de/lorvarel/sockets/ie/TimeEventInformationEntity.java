/*
 * Decodes a time event IE holding one four-byte value, the time until the next time event, which
 * toString labels in minutes.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

public class TimeEventInformationEntity extends InformationEntity {
	private static final Logger logger = Logger.getLogger(TimeEventInformationEntity.class);

	/**
	 * Stays -11 whenever the payload is too short to decode, because the constructor then returns
	 * without assigning it.
	 */
	private long timeTillNext = -11L;

	public TimeEventInformationEntity(short id, ByteBuffer data) {
		super(id, data);
		data.flip();
		if (data.limit() < 4) {
			// A short payload is logged at error level instead of being thrown, so parse still
			// returns this object.
			logger.error(new StringBuilder("Unexpected data length while reading time event information entity: ").append(data.limit()).toString());
			data.position(data.limit());
			data.limit(data.capacity());
			return;
		}
		timeTillNext = NetUtils.getUINT32(data);
		data.position(data.limit());
		data.limit(data.capacity());
	}

	public long getTimeTillNext() {
		return timeTillNext;
	}

	public String toString() {
		return new StringBuilder("Time until next TimeEvent (min): ").append(timeTillNext).toString();
	}
}
