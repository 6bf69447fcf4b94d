package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class VoIdInformationEntity extends InformationEntity {
    private int voId;

    private String board = null;
    private String port = "";

    /**
     * Creates the InformationEntity of type "Vocallo Identifier"
     */
    public VoIdInformationEntity(short id, ByteBuffer data) {
        super(id, data);

        data.flip();

        // With fewer than 2 bytes, voId stays 0, board null and port "", and nothing is parsed.
        if(data.limit() - data.position() < 2) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }

        voId = NetUtils.getUINT16(data);
        data.position(data.limit());
        data.limit(data.capacity());

        parseVoId();
    }

    /**
     * Parses a VoId into board type, slot, port type and port number
     */
    private void parseVoId() {
        // Splits the 16-bit id into four nibbles, highest first; 0x4123 gives b1=4, b2=1, b3=2,
        // b4=3. Each nibble is 0 to 15, so the byte casts stay positive.
        byte b1 = (byte)((voId & 0xf000) >> 12);
        byte b2 = (byte)((voId & 0x0f00) >> 8);
        byte b3 = (byte)((voId & 0x00f0) >> 4);
        byte b4 = (byte)((voId & 0x000f));

        // Board type IDs:
        switch(b1) {
        case 0x1: // CAU @ Slot xx
            board = "CAU @ Slot ".concat(String.valueOf(b2));
            break;
        case 0x2: // ULU @ Slot xx
            board = "ULU @ Slot ".concat(String.valueOf(b2));
            break;
        case 0x3:
            switch(b2) {
            case 0x0: // CCU
                board = "CCU";
                break;
            case 0x1: // SOS
                board = "SOS";
                break;
            case 0x3: // MCU
                board = "MCU";
                break;
            }
        // The port is named for every 0x3 id, even when b2 matches no case and board stays null.
        port = getCcuPortName(b3, b4);
       	break;
        case 0x4:
            board = "CCU";
            // A non-zero b2 gives a driver channel from b3 and b4, counted from 1; b3=2, b4=3
            // gives 0x23 + 1 = 36.
            if (b2 == 0x0)
                port = getCcuPortName(b3, b4);
            else
                port = "Vocallo Channel " + ((((short)b3 << 4) | b4) + 1);
            break;
        // Shelf 3 ids set only the port, so board stays null.
        case 0x5: // Shelf 3
            port = getS3PortName(b3, b4);
            break;
        case 0xA:
            switch(b3) {
            case 0x0: // SCU
                board = "SCU";
                break;
            case 0x1: // EWU
                board = "EWU";
                break;
            case 0x2: // BCU
                board = "BCU";
                break;
            case 0x4: // BCU8
                board = "BCU8";
                break;
            case 0x6: // BCU16
                board = "BCU16";
                break;
            case 0x8: // BCU32
            case 0x9:
                board = "BCU32";
                break;
            case 0xA: // BCU GPS
                board = "GPS";
                break;
            }
            if (board != null)
                board = board.concat(" @ Slot ").concat(String.valueOf(b2));
            break;
        case 0xE: // Remote Maintenance
            board = "Remote Maintenance";
            break;
        default:
            board = "Unknown Board Type & Slot";
        }
    }

    /**
     * Port numbers come from the low nibble: b4 below 12 is module 2 from b4 - 8, else module 1
     * from b4 - 12; b4=9 gives "Module 2 Port 1", b4=13 "Module 1 Port 1".
     */
    private String getCcuPortName(byte b3, byte b4) {
        String port = "";

        switch(b3) {
		case 0x1:
			port = "S0 ";
			break;
		case 0x4:
			port = "S2M ";
			break;
		case 0x6:
			port = "GSM ";
			break;
		case 0xA:
			port = "GSM BCU ";
			break;
		case 0xB:
			port = "GSM DSS1 ";
			break;
		case 0xC:
			port = "GSM UART ";
			break;
		case 0xD:
			port = "GSM EMU ";
			break;
		case 0xF:
			port = "SU0 ";
			break;
		default:
			port = "Unknown Port Type ";
		}

		if (b4 < 12)
			port = port.concat("Module 2 Port ").concat(String.valueOf(b4 - 8));
		else
			port = port.concat("Module 1 Port ").concat(String.valueOf(b4 - 12));

		return port;
	}

    /**
     * Returns the port name for shelf 3
     */
    private String getS3PortName(byte b3, byte b4) {
        String port = "";

        // a/b ports count from b4=8, S0 ports from b4=12, VoIP ports from b4=0, each shown as port
        // 1.
        switch(b3) {
		case 0x3:
			port = "a/b Port ".concat(String.valueOf(b4 - 7));
			break;
		case 0xA:
			port = "VoIP Port ".concat(String.valueOf(b4 + 1));
			break;
		case 0xB:
			port = "GPS";
			break;
		case 0xC:
			port = "S0 Port ".concat(String.valueOf(b4 - 11));
			break;
		default:
			port = "Unknown Port";
		}

        return port;
    }

    /**
     * @return the Vocallo Identifier of this vocallo element
     */
    public long getVoId() {
        return voId;
    }

    /**
     * @return the board type of the Vocallo Identifier of this vocallo element, null if unknown
     */
    public String getBoard() {
        return board;
    }

    /**
     * @return the port of the Vocallo Identifier or Vocallo Channel number if vocallo driver channel, empty string if unknown
     */
    public String getPort() {
        return port;
    }

    @Override
    public String toString() {
        // For 0x4123 this gives "VO ID: 4123 (CCU: Vocallo Channel 36)".
        String out = String.format("VO ID: %04x (", voId);
        if(board != null)
            out = out.concat(board).concat(": ");
        out = out.concat(port).concat(")");
        return out;
    }
}
