package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.CallSetupTimeInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent with Call Setup Time values, extracted from the CallHome data.
 */
public class CallSetupTimeCallHomeEvent extends CallHomeEvent {
	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(CallSetupTimeCallHomeEvent.class);

	private short level;

	private long threshold;

	private long callSetupTime;

	/**
	 * Creates a new Call Setup Time CallHomeEvente
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 * @param data A byteBuffer which contains the CallHome Data.
	 */
	public CallSetupTimeCallHomeEvent(final short eventType, final ByteBuffer data) {
		// The superclass constructor runs first, so informationEntities is read only after it has
		// handled data.
		super(eventType, data);

		// safety-check: only eventType 0x49 carries the call setup time IE
		if (eventType == CALL_SETUP_TIME_THRESHOLD_ALERT) {
			// IE key 105 is 0x69. With another event type or a missing IE, level, threshold and
			// callSetupTime all stay 0.
			final CallSetupTimeInformationEntity callSetupTimeIe = (CallSetupTimeInformationEntity) informationEntities.get(105);
			if (callSetupTimeIe != null) {
				this.level = callSetupTimeIe.getLevel();
				this.threshold = callSetupTimeIe.getThreshold();
				this.callSetupTime = callSetupTimeIe.getCallSetupTime();

				if (logger.isDebugEnabled()) {
					logger.debug("Found IE: " + callSetupTimeIe.toString());
				}
			} else {
				logger.warn("CallSetupTime CallHomeEvent is missing the information entity");
			}
		} else {
			logger.warn("CallSetupTimeCallHomeEvent called with unknown eventType: " + eventType);
		}
	}

	/**
	 * Creates a new Call Setup Time CallHomeEvent without data.
	 * <p>
	 * @param eventType The eventType.
	 */
	public CallSetupTimeCallHomeEvent(final short eventType) {
		// Level, threshold and callSetupTime stay 0 in this data-less form.
		super(eventType);
	}

	public short getLevel() {
		return level;
	}

	public long getThreshold() {
		return threshold;
	}

	public long getCallSetupTime() {
		return callSetupTime;
	}
}
