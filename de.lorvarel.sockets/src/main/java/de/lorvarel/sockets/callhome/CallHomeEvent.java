package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.ie.InformationEntity;

import java.nio.ByteBuffer;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Class which contains data of the specific call home event. Also holds the list of information entities embedded in
 * the message.
 */
public class CallHomeEvent
{
	// Specified CallHome messages
	public static final byte TIME_EVENT = 0x01;
	/**
	 * Event types fit in one byte. getEventType returns them widened to short, so compare its
	 * result with these constants directly.
	 */
	public static final byte SYSTEMBOOT_DEFAULT = 0x10;
	public static final byte SYSTEMBOOT_NORMAL = 0x11;
	public static final byte WARNING_OCCURED = 0x12;
	public static final byte ERROR_OCCURRED = 0x13;
	public static final byte FATAL_OCCURRED = 0x14;
	public static final byte LOGBOOK_FULL = 0x15;
	public static final byte TRACE_FULL = 0x16;
	public static final byte BUDGET_FULL = 0x17;
	public static final byte LOW_ASR = 0x18;
	public static final byte PTP_LAYER_1_2_INACTIVE = 0x19;
	public static final byte CALLDATA_FULL = 0x21;
	// Custom CallHome Message Types
	public static final byte SES_HEARTBEAT_TIMEOUT = 0x30;
	public static final byte SES_SIM_ERROR = 0x31;
	public static final byte CB_SERVER_PING_TIMEOUT = 0x32;
	public static final byte TIP_STARTUP_ERROR = 0x33;
	public static final byte TIP_RUNNING_ERROR = 0x34;
	public static final byte LOW_GSM_ASR = 0x35;
	public static final byte LOW_ISDN_ASR = 0x36;
	public static final byte LOW_SIP_ASR = 0x37;
	public static final byte CB_FAILURE_CLIENT = 0x38;
	public static final byte CB_FAILURE_SERVER = 0x39;
	// Board removed from system
	public static final byte BOARD_REMOVED_EVENT = 0x3A;
	// SIM card removed from board
	public static final byte SIM_REMOVED = 0x3B;

	// Custom studio messages
	public static final byte DHCP_APP_NMS = 0x3C; // Second dhcp with app-nms
	public static final byte LAYER_1_ACTIVE = 0x3D; // Level 1 connection (physical) active
	public static final byte LAYER_1_INACTIVE = 0x3E;
	public static final byte LAYER_2_ACTIVE = 0x3F; // Level 2 connection (data link layer) active
	public static final byte LAYER_2_INACTIVE = 0x40;
	public static final byte CPU_USAGE_THRESHOLD = 0x41; // Threshold of CPU usage has been reached
	public static final byte FREE_RAM_THRESHOLD = 0x42; // Threshold of minimum free ram has been reached
	public static final byte INVALID_FW_LICENCE = 0x43;
	public static final byte INVALID_TLS_LICENCE = 0x44;
	public static final byte TLS_CERTIFICATE_INVALID_IN_ONE_WEEK = 0x45;
	public static final byte TLS_CA_CERTIFICATE_INVALID_IN_ONE_WEEK = 0x46;
	public static final byte TLS_OWN_CHAIN_INVALID = 0x47;
	public static final byte TLS_HAS_DEFAULT_TIME = 0x48;
	public static final byte CALL_SETUP_TIME_THRESHOLD_ALERT = 0x49;

	/**
	 * Stored as a short so both the byte constants and parsed UINT8 values fit without a cast.
	 */
	private short eventType;

	// HashMap to store parsed information entities
	protected HashMap<Integer, InformationEntity> informationEntities;

	/**
	 * These fields are never filled from the payload. They stay null until the setters are called.
	 */
	private String systemIp;
	private String systemId;
	private String systemMac;

	private static Logger logger = Logger.getLogger(CallHomeEvent.class);

	/**
	 * Construct a CallHomeEvent with the given Type and without any additional IEs. This is useful for testing.
	 *
	 * @param eventType Type of the CallHomeEvent
	 */
	public CallHomeEvent(short eventType)
	{
		// informationEntities stays null for events built through this constructor.
		this.eventType = eventType;
	}

	/**
	 * Construct the CallHomeEvent with the given eventType and list of IE from the {@link java.nio.ByteBuffer}
	 *
	 * @param eventType Type of the CallHomeEvent
	 * @param payload ByteBuffer with network content
	 */
	public CallHomeEvent(short eventType, ByteBuffer payload)
	{
		this.eventType = eventType;

		// toString reads only eventType, which is already set, so logging before parsing is fine.
		if (logger.isDebugEnabled())
		{
			logger.debug("Event: " + toString());
		}
		// Parse specific information entities for this event from the payload
		informationEntities = new HashMap<Integer, InformationEntity>();

		InformationEntity ie;

		// Parsing stops at the first null returned by InformationEntity.parse.
		while ((ie = InformationEntity.parse(payload)) != null)
		{
			int iid = ie.getId();

			switch (iid)
			{
				case InformationEntity.SYSTEM_TIME:
					if (logger.isDebugEnabled())
					{
						logger.debug("Found IE: " + ie.toString());
					}
				case InformationEntity.UPTIME:
					if (logger.isDebugEnabled())
					{
						logger.debug("Found IE: " + ie.toString());
					}
					break;
				default:
					break;
			}
			// Every IE is stored whatever its id. A later IE with the same id replaces the earlier
			// one.
			informationEntities.put(iid, ie);
		}
	}

	/**
	 * Return the Call Home event type to which this event corresponds.
	 *
	 * @return Type of the event
	 */
	public short getEventType()
	{
		return eventType;
	}

	/**
	 * Set the IP of the system.<br>
	 *
	 * @param ip IP of the system that sent the CallHomeEvent
	 */
	public void setSystemIp(String ip)
	{
		systemIp = ip;
	}

	/**
	 * Return the IP address of the system from which the CallHomeEvent has been created.
	 *
	 * @return system's IP address
	 */
	public String getSystemIp()
	{
		return systemIp;
	}

	/**
	 * Set the system ID.<br>
	 *
	 * @param systemId systemId of the system that sent the CallHomeEvent
	 */
	public void setSystemId(String systemId)
	{
		this.systemId = systemId;
	}

	/**
	 * Return the systemId of the system from which the CallHomeEvent has been created.
	 *
	 * @return system's systemId
	 */
	public String getSystemId()
	{
		return systemId;
	}

	/**
	 * Set the System MAC. Useful for MGCE.
	 *
	 * @param systemMac systemMac of the callHomeEvent
	 */
	public void setSystemMac(String systemMac)
	{
		this.systemMac = systemMac;
	}

	/**
	 * Return the MAC address of the system from which the CallHomeEvent has been created.
	 *
	 * @return system's MAC address
	 */
	public String getSystemMac()
	{
		return systemMac;
	}

	/** returns a ASCII identifier of the type of the callhome, based on its eventType code */
	public String toString()
	{
		// Types without a case here return the unknown-type text. The returned text does not
		// always match the constant name (ERROR_OCCURRED gives "ERROR_OCCURED"), so do not derive
		// one from the other.
		switch (eventType)
		{
			case TIME_EVENT:
				return "TIME_EVENT";
			case SYSTEMBOOT_DEFAULT:
				return "SYSTEMBOOT_DEFAULT";
			case SYSTEMBOOT_NORMAL:
				return "SYSTEMBOOT_NORMAL";
			case WARNING_OCCURED:
				return "WARNING_OCCURED";
			case ERROR_OCCURRED:
				return "ERROR_OCCURED";
			case FATAL_OCCURRED:
				return "FATAL_OCCURED";
			case LOGBOOK_FULL:
				return "LOGBOOK_FULL";
			case TRACE_FULL:
				return "TRACE_FULL";
			case BUDGET_FULL:
				return "BUDGET_FULL";
			case LOW_ASR:
				return "LOW_ASR";
			case CALLDATA_FULL:
				return "CALLDATA_FULL";

			case SES_HEARTBEAT_TIMEOUT:
				return "SES_HEARTBEAT_TIMEOUT";
			case SES_SIM_ERROR:
				return "SES_SIM_ERROR";
			case CB_SERVER_PING_TIMEOUT:
				return "CB_SERVER_PING_TIMEOUT";

			case TIP_STARTUP_ERROR:
				return "TIP_STARTUP_ERROR";
			case TIP_RUNNING_ERROR:
				return "TIP_RUNNING_ERROR";
			case CB_FAILURE_CLIENT:
				return "CB_FAILURE_CLIENT";
			case CB_FAILURE_SERVER:
				return "CB_FAILURE_SERVER";

			case LOW_GSM_ASR:
				return "LOW_GSM_ASR";
			case LOW_ISDN_ASR:
				return "LOW_ISDN_ASR";
			case LOW_SIP_ASR:
				return "LOW_SIP_ASR";

			case BOARD_REMOVED_EVENT:
				return "BOARD_REMOVED_EVENT";
			case SIM_REMOVED:
				return "SIM_REMOVED";

			case DHCP_APP_NMS:
				return "DHCP_APP_NMS";
			case LAYER_1_ACTIVE:
				return "LAYER_1_ACTIVE";
			case LAYER_1_INACTIVE:
				return "LAYER_1_INACTIVE";
			case LAYER_2_ACTIVE:
				return "LAYER_2_ACTIVE";
			case LAYER_2_INACTIVE:
				return "LAYER_2_INACTIVE";
			case CPU_USAGE_THRESHOLD:
				return "CPU_USAGE_THRESHOLD";
			case FREE_RAM_THRESHOLD:
				return "FREE_RAM_THRESHOLD";
			case CALL_SETUP_TIME_THRESHOLD_ALERT:
				return "CALL_SETUP_TIME_THRESHOLD_ALERT";
			case INVALID_FW_LICENCE:
				return "INVALID_FW_LICENSE";
			case INVALID_TLS_LICENCE:
				return "INVALID_TLS_LICENSE";
			case TLS_CERTIFICATE_INVALID_IN_ONE_WEEK:
				return "TLS_CERTIFICATE_INVALID_IN_ONE_WEEK";
			case TLS_CA_CERTIFICATE_INVALID_IN_ONE_WEEK:
				return "TLS_CA_CERTIFICATE_INVALID_IN_ONE_WEEK";
			case TLS_OWN_CHAIN_INVALID:
				return "TLS_OWN_CHAIN_INVALID";
			case TLS_HAS_DEFAULT_TIME:
				return "TLS_HAS_DEFAULT_TIME";
			default:
				return "CallHomeEvent of unknown type.";
		}
	}
}
