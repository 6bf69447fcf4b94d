package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.VoIdInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent with Link Status values, extracted from the CallHome data.
 */
public class LinkStatusCallHomeEvent extends CallHomeEvent {
	/**
	 * Voice-ID (as reported by the hardware-driver)
	 */
	private long voId;

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(LinkStatusCallHomeEvent.class);

	/**
	 * Creates a new Link Status CallHomeEvente
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 * @param data A byteBuffer which contains the CallHome Data.
	 */
	public LinkStatusCallHomeEvent(final short eventType, final ByteBuffer data) {
		// The superclass constructor runs first, so the IE lookup below sees what it made of data.
		super(eventType, data);
		// IE for VO-ID set it to 0 in case there is no such IE around
		this.voId = 0;
		// There is no event type check here. The handler uses this class for 0x3d to 0x40, and all
		// of them read IE 0x54.
		final VoIdInformationEntity ie = (VoIdInformationEntity) this.informationEntities.get(0x54);
		if (ie != null) {
			this.voId = ie.getVoId();
			if (logger.isDebugEnabled()) {
				logger.debug("Found IE: " + ie.toString());
			}
		} else {
			logger.warn("Link Status CallHomeEvent is missing the VO ID IE");
		}
	}

	/**
	 * Returns the Voice-ID as reported by the hardware-driver
	 * <p>
	 * @return The Voice-ID as reported by the hardware-driver
	 */
	public long getVoId() {
		return this.voId;
	}
}
