package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.TimeEventInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent for TimeEvent, extracted from the CallHome data.
 */
public class TimeEventCallHomeEvent extends CallHomeEvent {
	private static final Logger logger = Logger.getLogger(TimeEventCallHomeEvent.class);

	/**
	 * -1 means no value. It stays -1 for the data-less form, for a type other than 0x1, or when IE
	 * 0x6a is missing.
	 */
	private long timeTillNext = -1;

	/**
	 * Creates a new TimeEvent CallHomeEvent
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 * @param data A byteBuffer which contains the CallHome Data.
	 */
	public TimeEventCallHomeEvent(final short eventType, final ByteBuffer data) {
		super(eventType, data);
		// safety-check: only eventType 0x1 carries the time event IE
		if (eventType == TIME_EVENT) {
			final TimeEventInformationEntity timeEventIe = (TimeEventInformationEntity) this.informationEntities.get(0x6a);
			if (timeEventIe != null) {
				this.timeTillNext = timeEventIe.getTimeTillNext();

				if (logger.isDebugEnabled()) {
					logger.debug("Found IE: " + timeEventIe.toString());
				}
			} else {
				logger.warn("TimeEvent CallHomeEvent is missing the information entity");
			}
		} else {
			logger.warn("TimeEvent called with unknown eventType: " + eventType);
		}
	}

	/**
	 * Creates a new TimeEvent CallHomeEvent without data.
	 * <p>
	 * @param eventType The eventType.
	 */
	public TimeEventCallHomeEvent(final short eventType) {
		super(eventType);
	}

	public long getTimeTillNext() {
		return this.timeTillNext;
	}
}
