/*
 * Decodes the connection error IE that parse uses for both TIP_STARTUP_ERR and TIP_RUNNING_ERR.
 * The IE carries an error code, ISDN and VoIP port numbers, and then the local and remote
 * endpoints as address and port. The payload must be exactly 18 bytes long. getErrorString turns
 * the code into text using the constants below, and toString joins that text with both endpoints.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class NlpErrorInformationEntity extends InformationEntity {
    /**
     * Codes compared with errorCode in getErrorString; any other value, including the default 0,
     * maps to the unknown-error text.
     */
    public static final int ISDN_DOWN = 0x0001;
    public static final int BCU_LAN_DOWN = 0x0002;
    public static final int CCU_LAN_DOWN = 0x0003;
    public static final int DNS_NO_RESPONSE = 0x0004;
    public static final int BCU_NO_RESPONSE = 0x0005;
    public static final int CCU_NO_RESPONSE = 0x0006;
    public static final int LOW_IP_QUALITY = 0x0007;
    public static final int RCV_STOP_MSG = 0x0008;

    private int errorCode;
    private int isdnPort;
    private int voipPort;
    /**
     * Addresses are kept as a single four-byte value in a long, not as octets, so toString prints
     * them as plain decimal numbers.
     */
    private long localIpAddress;
    private int localPort;
    private long remoteIpAddress;
    private int remotePort;

    public NlpErrorInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // is this really a connection error: 18 bytes?
        if (data.limit()-data.position() != 18) {
            // For any other length every field stays 0, so getErrorString reports an unknown error
            // and both endpoints print as 0:0.
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        // Read order fixes the layout: 2+2+2 bytes for code and ports, 4+2 for the local endpoint
        // and 4+2 for the remote one, 18 bytes in total.
        errorCode = NetUtils.getUINT16(data);
        isdnPort = NetUtils.getUINT16(data);
        voipPort = NetUtils.getUINT16(data);
        localIpAddress = NetUtils.getUINT32(data);
        localPort = NetUtils.getUINT16(data);
        remoteIpAddress = NetUtils.getUINT32(data);
        remotePort = NetUtils.getUINT16(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for errorCode.
     * @return the errorCode
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns a readable text for the current errorCode.
     * @return the errorString
     */
    public String getErrorString() {
        // For example, 0x0007 returns "IP Quality Low", while 0x0009 matches no case and falls to
        // the final return.
        switch (errorCode) {
        case ISDN_DOWN: return "ISDN Down";
        case BCU_LAN_DOWN: return "BCU Lan Interface Down";
        case CCU_LAN_DOWN: return "CCU Lan Interface Down";
        case DNS_NO_RESPONSE: return "No Response From DNS";
        case BCU_NO_RESPONSE: return "No Response From BCU";
        case CCU_NO_RESPONSE: return "No Response From CCU";
        case LOW_IP_QUALITY: return "IP Quality Low";
        case RCV_STOP_MSG: return "STOP Message Received";
        }
        return "Unknown NLP Error";
    }

    /**
     * Getter for isdnPort.
     * @return the isdnPort
     */
    public int getIsdnPort() {
        return isdnPort;
    }

    /**
     * Getter for voipPort.
     * @return the voipPort
     */
    public int getVoipPort() {
        return voipPort;
    }

    /**
     * Getter for localIpAddress.
     * @return the localIpAddress
     */
    public long getLocalIpAddress() {
        return localIpAddress;
    }

    /**
     * Getter for localPort.
     * @return the localPort
     */
    public int getLocalPort() {
        return localPort;
    }

    /**
     * Getter for remoteIpAddress.
     * @return the remoteIpAddress
     */
    public long getRemoteIpAddress() {
        return remoteIpAddress;
    }

    /**
     * Getter for remotePort.
     * @return the remotePort
     */
    public int getRemotePort() {
        return remotePort;
    }

    public String toString() {
        return String.format("NLP Error: %s (Connection: %d:%d (local) <=> %d:%d (remote))", getErrorString(), getLocalIpAddress(), getLocalPort(), getRemoteIpAddress(), getRemotePort());
    }
}
