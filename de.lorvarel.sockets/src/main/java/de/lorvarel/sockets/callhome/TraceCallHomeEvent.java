package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.TraceEventInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent for Trace Event, extracted from the CallHome data.
 */
public class TraceCallHomeEvent extends CallHomeEvent {
	private static final Logger logger = Logger.getLogger(TraceCallHomeEvent.class);

	/**
	 * Stores the module responsible for the trace
	 */
	private int module;

	/**
	 * Stores the error responsible for the trace
	 */
	private int error;

	/**
	 * Creates a new Trace CallHomeEvent
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 * @param data A byteBuffer which contains the CallHome Data.
	 */
	public TraceCallHomeEvent(final short eventType, final ByteBuffer data) {
		// The superclass constructor runs first, so the IE lookup below sees what it made of data.
		super(eventType, data);

		// trace Event has 1 IE which should be extracted from data
		final TraceEventInformationEntity informationEntity = (TraceEventInformationEntity) this.informationEntities
				.get(0x63);
		// There is no event type check here. The handler uses this class for 0x12, 0x13 and 0x14,
		// and all read IE 0x63. A missing IE leaves module and error at 0.
		if (informationEntity != null) {
			if (logger.isDebugEnabled()) {
				logger.debug("Found IE: " + informationEntity.toString());
			}
			this.module = informationEntity.getModule();
			this.error = informationEntity.getError();
		} else {
			logger.warn("Trace CallHomeEvent is missing a TraceEvent IE");
		}
	}

	/**
	 * Creates a new Trace CallHomeEvent without data.
	 * <p>
	 * @param eventType The eventType.
	 */
	public TraceCallHomeEvent(final byte eventType) {
		// In this byte-typed data-less form, module and error stay 0.
		super(eventType);
	}

	public int getModule() {
		return this.module;
	}

	public int getError() {
		return this.error;
	}
}
