package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.CpuUsageInformationEntity;
import de.lorvarel.sockets.ie.RamUsageInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent with Resource Usage values, extracted from the CallHome data.
 */
public class ResourceUsageCallHomeEvent extends CallHomeEvent {
	/**
	 * The level violated by this CallHomeEvent
	 */
	private short level;

	/**
	 * The defined threshold of the level violated by this CallHomeEvent
	 */
	private long threshold;

	/**
	 * The duration the threshold was exceeded
	 */
	private long duration;

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger.getLogger(ResourceUsageCallHomeEvent.class);

	/**
	 * Creates a new Resource Usage CallHomeEvent
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 * @param data A byteBuffer which contains the CallHome Data.
	 */
	public ResourceUsageCallHomeEvent(final short eventType, final ByteBuffer data) {
		// The superclass constructor runs first, so the IE lookups below see what it made of data.
		super(eventType, data);
		// The event type picks the IE: 0x41 reads CPU usage from IE 0x64, and 0x42 reads RAM usage
		// from IE 0x65. Any other type leaves level, threshold and duration at 0 and logs nothing.
		switch (eventType) {
		case CPU_USAGE_THRESHOLD: { // cpu usage
			final CpuUsageInformationEntity cpuIe = (CpuUsageInformationEntity) this.informationEntities.get(0x64);
			// A missing IE leaves all three values at 0 and only logs a warning.
			if (cpuIe != null) {
				this.level = cpuIe.getLevel();
				this.threshold = cpuIe.getThreshold();
				this.duration = cpuIe.getDuration();

				if (logger.isDebugEnabled()) {
					logger.debug("Found IE: " + cpuIe.toString());
				}
			} else {
				logger.warn("CPU Usage CallHomeEvent is missing the CPU Usage IE");
			}
			break;
		}
		case FREE_RAM_THRESHOLD: { // memory usage
			final RamUsageInformationEntity ramIe = (RamUsageInformationEntity) this.informationEntities.get(0x65);
			if (ramIe != null) {
				this.level = ramIe.getLevel();
				this.threshold = ramIe.getThreshold();
				this.duration = ramIe.getDuration();

				if (logger.isDebugEnabled()) {
					logger.debug("Found IE: " + ramIe.toString());
				}
			} else {
				logger.warn("RAM Usage CallHomeEvent is missing the RAM Usage IE");
			}
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Creates a new Resource Usage CallHomeEvent with unknown values
	 * <p>
	 * @param eventType The type of the CallHomeMessage.
	 */
	public ResourceUsageCallHomeEvent(final byte eventType) {
		// In this byte-typed data-less form, level, threshold and duration stay 0.
		super(eventType);
	}

	/**
	 * Returns the level
	 * <p>
	 * @return The level the CallHomeEvent was generated from
	 */
	public short getLevel() {
		return this.level;
	}

	/**
	 * Returns the threshold the CallHomeEvent violated
	 * <p>
	 * @return The threshold the CallHomeEvent violated
	 */
	public long getThreshold() {
		return this.threshold;
	}

	/**
	 * Returns the duration for which the CallHomeEvent was running
	 * <p>
	 * @return The duration for which the CallHomeEvent was running
	 */
	public long getDuration() {
		return this.duration;
	}
}
