package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.AsrInformationEntity;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;

/**
 * CallHomeEvent with a special ASR IE
 */
public class AsrCallHomeEvent
	extends CallHomeEvent
{
	/**
	 * Stays 0 when no ASR IE is present or the event was built from a type alone.
	 */
	private short currentAsr;
	private static final Logger logger = Logger.getLogger(AsrCallHomeEvent.class);

	/**
	 * Construct the CallHomeEvent with the given eventType and list of IE from the {@link java.nio.ByteBuffer}.
	 * If the ByteBuffer contains an ASR IE, set the currentAsr
	 *
	 * @param eventType Type of the CallHomeEvent
	 * @param payload   ByteBuffer with network content
	 */
	public AsrCallHomeEvent(short eventType, ByteBuffer payload)
	{
		super(eventType, payload);

		// 81 is the id of the ASR IE
		AsrInformationEntity ie = (AsrInformationEntity) informationEntities.get(81);
		if (ie != null)
		{
			currentAsr = ie.getCurrentAsr();
			if (logger.isDebugEnabled())
			{
				logger.debug("Found IE: " + ie.toString());
			}
		}
		else
		{
			logger.warn("ASR CallHomeEvent is missing the ASR IE");
		}
	}

	/**
	 * Construct a CallHomeEvent with the given Type and without any additional IEs. This is useful for testing.
	 *
	 * @param eventType Type of the CallHomeEvent
	 */
	public AsrCallHomeEvent(byte eventType)
	{
		// The byte widens to short. No information entities are parsed, so currentAsr is 0 until
		// setCurrentAsr is called.
		super(eventType);
	}

	/**
	 * Set the current ASR.<br>
	 * Useful if you create an ASR CallHomeEvent other than by parsing a network message.
	 *
	 * @param asr current ASR
	 */
	public void setCurrentAsr(short asr)
	{
		currentAsr = asr;
	}

	/**
	 * Return the ASR stored in the ASR Information Entity of this CallHome.
	 *
	 * @return the ASR
	 */
	public short getCurrentAsr()
	{
		return currentAsr;
	}
}
