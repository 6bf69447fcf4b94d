package de.lorvarel.sockets.callhome;

import de.lorvarel.sockets.MessageHandler;
import de.lorvarel.sockets.NetUtils;
import de.lorvarel.sockets.abstracts.Message;
import de.lorvarel.sockets.mmx.MmxConnection;
import de.lorvarel.sockets.mmx.MmxMessageData;

import java.nio.ByteBuffer;

import org.apache.log4j.Logger;
import org.apache.log4j.NDC;

/**
 * parses data received from the MMX to a CallHomeEvent, and sends this CallHomeEvent to the CallHomeProcessor
 * configured upon creation
 * 
 * you should never have to use this class directly, as it is created by the CallHomeMessageHandlerFactory upon
 * creation of the binded MmxConnection and is instantly binded to the MmxConnection
 */
public class CallHomeMessageHandler implements MessageHandler {

	private static final Logger logger = Logger.getLogger(CallHomeMessageHandler.class);

	private final CallHomeProcessor callHomeProcessor;

	private final MmxConnection mmxConnection;

	public CallHomeMessageHandler(final CallHomeProcessor callHomeProcessor, final MmxConnection mmxConnection) {
		this.callHomeProcessor = callHomeProcessor;
		this.mmxConnection = mmxConnection;
	}

	/**
	 * Handles exactly one message per connection. Every path, accepted or rejected, closes the
	 * connection and pops the NDC entry pushed below.
	 */
	@Override
	public void processMessage(final Message message) {
		final short[] remoteIp = this.mmxConnection.getRemoteIp();
		String ipString = "";
		if (remoteIp != null) {
			for (int i = 0; i < remoteIp.length; i++) {
				ipString = ipString.concat(Short.toString(remoteIp[i]));
				if (i < remoteIp.length - 1) {
					ipString = ipString.concat(".");
				}
			}
		}
		// for Logs: what System are we working with
		NDC.push(ipString);

		logger.trace("Entering CallHomeMessageHandler.processData()");

		int uint16;
		short uint8;
		final MmxMessageData mmxMessageData = (MmxMessageData) message;
		final ByteBuffer data = mmxMessageData.getData();

		// Eight bytes cover the fixed prefix read below: type (1), two unused bytes (2), length
		// (2), IE id (1), IE length (1) and event type (1).
		if (data.limit() - data.position() < 8) {
			logger.error("Not enough data, CallHome processing aborted");
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		if ((uint8 = NetUtils.getUINT8(data)) != 0x62) {
			logger.error(String.format("Invalid message type %d, CallHome processing aborted", uint8));
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		// two header bytes that are not evaluated
		NetUtils.getUINT8(data);
		NetUtils.getUINT8(data);

		// Lengths below 3 are rejected. The three bytes read next are the IE id, the IE length and
		// the event type.
		if ((uint16 = NetUtils.getUINT16(data)) < 3) {
			logger.error("Invalid data length, CallHome processing aborted");
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		if ((uint8 = NetUtils.getUINT8(data)) != 70) {
			logger.error(String.format("First IE is not K_L4_CHEVENT, CallHome processing aborted"));
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		if ((uint8 = NetUtils.getUINT8(data)) != 1) {
			logger.error(String.format("Length of CallHome IE is not exactly 1, CallHome processing aborted"));
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		// The event type byte. The buffer now points just past it and goes to the event
		// constructor.
		uint8 = NetUtils.getUINT8(data);

		CallHomeEvent callHomeEvent = null;
		// Every listed type assigns callHomeEvent. The default branch returns, so callHomeEvent is
		// non-null after the switch.
		switch (uint8) {
		case 0x01: // TimeEvent
			callHomeEvent = new TimeEventCallHomeEvent(uint8, data);
			break;
		case 0x10: // NLP error
		case 0x11: // SIM Error
		case 0x15: // SIM Server Timeout
		case 0x16: // NLP Server Timeout
		case 0x21: // Callback Server Timeout
		case 0x43: // Callsetup Bursts
		case 0x44: // Call Peak Bursts
		case 0x45: // Callbackbursts
		case 0x46: // Callbackbursts too long: Check callback rates
		case 0x47: // CR Bursts too long: Check CR rates
		case 0x48: // CR preferred carriers Bursts too long: Check CR preferred carriers rates
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x12:
		case 0x13:
		case 0x14: // Trace Events
			callHomeEvent = new TraceCallHomeEvent(uint8, data);
			break;
		case 0x17:
		case 0x19: // PTP Layer 1/2 inactive
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x18:
		case 0x35:
		case 0x36:
		case 0x37: // ASR events
			callHomeEvent = new AsrCallHomeEvent(uint8, data);
			break;
		case 0x30: // System Startup
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x31: // WebServer Errors
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x32: // Route Change
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x33: // Swup
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x34: // Platform Error
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x38: // HW Removed
		case 0x39: // HW Inserted
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x3A: // Admin Password Changed
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x3B: // Link Configuration Changed
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x3c: // License expiration
			callHomeEvent = new CallHomeEvent(uint8, data);
			break;
		case 0x3d: // No Link
		case 0x3e: // Link State Dependent SSI Configuration Mismatch
		case 0x3f: // Link Idle
		case 0x40: // Link State Unknown
			callHomeEvent = new LinkStatusCallHomeEvent(uint8, data);
			break;
		case 0x41: // CPU Usage
			callHomeEvent = new ResourceUsageCallHomeEvent(uint8, data);
			break;
		case 0x42: // Memory Usage
			callHomeEvent = new ResourceUsageCallHomeEvent(uint8, data);
			break;
		case 0x49: // Callsetup time violations
			callHomeEvent = new CallSetupTimeCallHomeEvent(uint8, data);
			break;
		default:
			logger.error(String.format("Invalid/unknown event type %#x, CallHome processing aborted", uint8));
			this.mmxConnection.close();
			NDC.pop();
			return;
		}

		callHomeEvent.setSystemIp(ipString);
		callHomeEvent.setSystemId(this.mmxConnection.getSystemId());
		final short[] remoteMac = this.mmxConnection.getRemoteMac();
		// With no MAC, systemMac is left unset. Each element becomes two lowercase hex digits
		// joined by colons, e.g. {0, 26, 43} gives "00:1a:2b".
		if (remoteMac != null) {
			String macString = "";
			for (int i = 0; i < remoteMac.length; i++) {
				macString = macString.concat(String.format("%02x", remoteMac[i]));
				if (i < remoteMac.length - 1) {
					macString = macString.concat(":");
				}
			}
			callHomeEvent.setSystemMac(macString);
		}

		// The processor runs synchronously, with the NDC entry still pushed, before the connection
		// is closed.
		this.callHomeProcessor.processEvent(callHomeEvent);
		this.mmxConnection.close();
		logger.trace("Leaving CallHomeMessageHandler.processData()");
		NDC.pop();
	}

	/**
	 * The remaining callbacks do nothing, and getActivityTimeout always reports 0.
	 */
	@Override
	public void finishConnect() {
	}

	@Override
	public void doError(final Exception e) {
	}

	@Override
	public void doClose() {
	}

	@Override
	public void setActivityTimeout(final long timeout) {
	}

	@Override
	public long getActivityTimeout() {
		return 0;
	}

}
