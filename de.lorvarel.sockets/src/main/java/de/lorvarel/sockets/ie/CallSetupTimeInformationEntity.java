/*
 * Decodes a call setup time IE: a one-byte level followed by two four-byte values, threshold and
 * measured setup time, which the getters report in milliseconds. The constructor reads the same
 * buffer that parse filled and passed to the base class. It then restores that buffer so the
 * base-class accessors still see the whole payload.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class CallSetupTimeInformationEntity extends InformationEntity {
    private short level;
    private long threshold;
    private long callSetupTime;
    
    public CallSetupTimeInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // The payload needs 1+4+4 = 9 bytes; with fewer, all three fields stay 0 and toString
        // calls the event negative, because only level 1 counts as positive.
        if (data.limit() < 9) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        level = NetUtils.getUINT8(data);
        threshold = NetUtils.getUINT32(data);
        callSetupTime = NetUtils.getUINT32(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for level.
     * @return the level
     */
    public short getLevel() {
        return level;
    }

    /**
     * Getter for threshold (ms).
     * @return the threshold (ms)
     */
    public long getThreshold() {
        return threshold;
    }

    /**
     * Getter for callSetupTime (ms).
     * @return the callSetupTime (ms)
     */
    public long getCallSetupTime() {
        return callSetupTime;
    }
    
    public String toString() {
        return new StringBuilder("Event is ").append((level == 0x01) ? "positive" : "negative").append("(").append(level).append(") - Threshold (ms): ").append(threshold).append(" - Call Setup Time (ms): ").append(callSetupTime).toString();
    }
}
