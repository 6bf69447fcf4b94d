package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * The InformationEntity class represents an IE in control messages.
 * An IE can either be created from a buffer (which must have the correct IE formatting already, in this case use the constructor {@link #InformationEntity(ByteBuffer)}
 * or can be créated emtpy on an identifier and be correctly formatted later. In this case use the following procedure:
 * <ol>
 * <li>Construct the object: <code>InformationEntity ie = new InformationEntity(0x01);</code></li>
 * <li>Add data to the internal buffer: <code>ie.addByte(0x42);</code></li>
 * <li>Once all data has been added, use {@link #getBytes()} to get a properly formatted byte array containing the IE.</li>
 * </ol>
 * 
 *
 */
public class InformationEntity {

    /**
     * One-byte IE type ids; parse() picks the subclass by these values.
     */
    public static final short SYSTEM_ID = 0x44;
    public static final short SYSTEM_NAME = 0x45;
    public static final short FIRMWARE_REVISION = 0x47;
    public static final short BOOTPROM_REVISION = 0x48;
    public static final short SIM_ID = 0x49;
    public static final short ICC_ID = 0x50;
    public static final short ASR = 0x51;
    public static final short SIM_ERROR = 0x52;
    public static final short SOS_CLIENT_SYS_ID = 0x53;
    public static final short VO_ID = 0x54;
    public static final short IP = 0x55;

    public static final short TIP_STARTUP_ERR = 0x60;
    public static final short TIP_RUNNING_ERR = 0x61;

    public static final short SYSTEM_TIME = 0x62;
    public static final short TRACE_EVENT = 0x63;

    public static final short CPU_USAGE = 0x64;
    public static final short RAM_USAGE = 0x65;
    public static final short UPTIME = 0x66;

    public static final short MAC_ADDRESS = 0x67;
    public static final short CALPN = 0x6C;
    public static final short CEDPN = 0x70;
    public static final short CALLED_NETADDR = 0x7B;
    public static final short CALL_SETUP_TIME = 0x69;
    public static final short TIME_EVENT = 0x6A;
    /**
     * Held in a short so ids 128 to 255 stay positive, since Java bytes are signed.
     */
    short id = 0;
    /**
     * Kept in write mode between calls: position marks the payload end, limit is the capacity.
     * Every reader flips, then restores this state.
     */
    ByteBuffer data = null;
    
    public InformationEntity() throws IOException {
        this(0);
    }

    public InformationEntity(int id) throws IOException {
        this(id, new byte[]{});
    }

    /**
     * Creates an InformationEntity with a given Id and initial data.
     * The data buffer has a capacity of 255 bytes.
     * 
     * @param id the id of the InformationEntity
     * @param data the initial payload
     * @throws IOException If the id is > 255 or the data is longer than 255 bytes
     */
    public InformationEntity(int id, byte[] data) throws IOException {
        // Id and payload length must each fit the single byte they occupy on the wire.
        if (id > 255) {
            throw new IOException("IE id out of bounds (max 255)");
        }
        if (data.length > 255) {
            throw new IOException("Too much data.");
        }
        this.id = (short) id;
        // 255 is the largest length one length byte can express.
        this.data = ByteBuffer.allocate(255);
        this.data.put(data);
    }
    
    
    /**
     * Consumes the id byte, the length byte and exactly that many payload bytes from b;
     * ByteBuffer.get throws BufferUnderflowException if b runs short.
     */
    public InformationEntity(ByteBuffer b) {
        this.id = NetUtils.getUINT8(b);
        short len = NetUtils.getUINT8(b);
        this.data = ByteBuffer.allocate(len);
        for (int i=0; i<len; i++) {
        	data.put(b.get());
        }
    }

    /**
     * Creates InformationEntity from data
     * @param id
     * @param data
     */
    public InformationEntity(short id, ByteBuffer data) {
        // Keeps the given buffer itself; it must be in write mode, because subclasses flip it at
        // once.
        this.id = id;
        this.data = data;
    }

    /**
     * Sets the identifier of the Information Entity.
     * @param id the id of the IE
     */
    public void setId(int id) throws IOException {
        if (id > 255) {
            throw new IOException("IE id out of bounds (max 255)");
        }
        this.id = (short) id;
    }

    /**
     * Gets the Information Entity' id.
     * @return The id
     */
    public short getId() {
        return this.id;
    }
    
    /**
     * Sets the IE's data
     * @param data the payload of the InformationEntity as byte array
     * @throws IOException
     */
    public void setData(byte[] data) throws IOException {
        if (data.length > 255) {
            throw new IOException("Too much data.");
        }
        // Clearing first drops the previous payload instead of appending to it.
        this.data.clear();
        this.data.put(data);
    }

    /**
     * Appends a byte to the end of the IE-data
     * @param b
     * @throws IOException
     */
    public void addByte(byte b) throws IOException {
        // Position 255 means the one-byte length field is already full.
        if (this.data.position() == 255) {
            throw new IOException("Too much data.");
        }
        this.data.put(b);
    }

    /**
     * Returns the IE, correctly formatted as byte array which can be passed to a Message. 
     * @return IE as byte array
     */
    public byte[] getBytes() {
        // Example: id 0x01 with payload {0x42} gives {0x01, 0x01, 0x42}; the length byte counts
        // payload only, not the two header bytes.
        data.flip();
        byte[] bytes = new byte[2+data.limit()];
        bytes[0] = (byte)(id & 0x00FF);
        bytes[1] = (byte)(data.limit() & 0x00FF);
        data.get(bytes, 2, data.limit());
        // Restore write mode so later addByte() calls append after the existing payload.
        data.position(data.limit());
        data.limit(data.capacity());
        return bytes;
    }

    /**
     * Returns the Data-buffer as byte-array. 
     * @return IE as byte array
     */
    public short[] getDataBytes() {
        data.flip();
        short[] bytes = new short[data.limit()];
        // Values are read unsigned, so each lies in 0 to 255.
        for (int i=0; i<bytes.length; i++) {
            bytes[i] = NetUtils.getUINT8(data);
        }
        data.position(data.limit());
        data.limit(data.capacity());
        return bytes;
    }

    /**
     * Returns the Data-buffer as string. 
     * @return IE as string
     */
    public String getDataString() {
        data.flip();
        byte[] bytes = new byte[data.limit()];
        data.get(bytes);
        data.position(data.limit());
        data.limit(data.capacity());
		String string = null;
		try {
			// If the encoding were unsupported, the catch leaves string null and null is returned.
			string = new String (bytes, "ASCII");
		} catch (final UnsupportedEncodingException e) {
		
		}
            return string;
    }
    
    public static InformationEntity parse(ByteBuffer data) {
    	// Fewer than two bytes means no complete header; nothing is consumed.
    	if (data.remaining() < 2)
    		return null;
    	short id = NetUtils.getUINT8(data);
    	short len = NetUtils.getUINT8(data);
    	// A payload shorter than the declared length also gives null, but the two header bytes are
    	// already consumed.
    	if (data.remaining() < len)
    		return null;
    	
    	// A zero length gives an empty buffer.
    	ByteBuffer b = ByteBuffer.allocate(0);
    	
    	if (len > 0) {
	    	b = ByteBuffer.allocate(len);
	    	for (int i=0; i<len; i++)
	    	{
	    		// Copying gives the IE its own buffer, left in write mode with position equal to
	    		// len, as the subclass constructors' flip expects.
	    		b.put(data.get());
	    	}
    	}

    	switch (id) {
    	case SIM_ID:
    		return new SimIdInformationEntity(id, b);
    	case ICC_ID:
    		return new IccIdInformationEntity(id, b);
    	case ASR:
    		return new AsrInformationEntity(id, b);
    	case SIM_ERROR:
    		return new SimErrorInformationEntity(id, b);
    	case SOS_CLIENT_SYS_ID:
    		return new SosClientSystemInformationEntity(id, b);
    	case VO_ID:
    		return new VoIdInformationEntity(id, b);
    	case IP:
    		return new IpAddressInformationEntity(id, b);
    	// Both TIP error ids share one decoder; the id kept in the IE tells them apart.
    	case TIP_STARTUP_ERR:
    	case TIP_RUNNING_ERR:
    		return new NlpErrorInformationEntity(id, b);
    	case SYSTEM_TIME:
    		return new SystemTimeInformationEntity(id, b);
    	case TRACE_EVENT:
    		return new TraceEventInformationEntity(id, b);
    	case CPU_USAGE:
    		return new CpuUsageInformationEntity(id, b);
    	case RAM_USAGE:
    		return new RamUsageInformationEntity(id, b);
    	case UPTIME:
    		return new UptimeInformationEntity(id, b);
    	case CALPN:
    		return new CalpnInformationEntity(id, b);
    	case CEDPN:
    		return new CedpnInformationEntity(id, b);
    	case CALL_SETUP_TIME:
        	return new CallSetupTimeInformationEntity(id, b);
    	case TIME_EVENT:
        	return new TimeEventInformationEntity(id, b);
    	// Unknown ids are kept as a generic IE with their raw payload.
    	default:
    		return new InformationEntity(id, b);
    	}
    }

    
    public String toString() {
        // The length shown is the buffer capacity; for parsed IEs this equals the payload length.
        String desc = String.format("Information Entity (id: 0x%02x, length: %d): ", id, data.capacity());
        data.flip();
        for (int i=0; i<data.limit(); i++) {
            desc+=String.format("%02x ", NetUtils.getUINT8(data));
        }
        data.position(data.limit());
        data.limit(data.capacity());
        return desc;
    }

}
