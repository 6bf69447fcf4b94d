/*
 * Decodes a free RAM IE: a one-byte level, a four-byte threshold and a four-byte duration.
 * toString treats level 1 as above the threshold and any other level as below. It divides the
 * threshold by 1024 for display in KB.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class RamUsageInformationEntity extends InformationEntity {
    private short level;
    private long threshold;
    private long duration;

    public RamUsageInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // With fewer than 9 bytes the fields stay 0, which prints as BELOW with a threshold of 0
        // KB.
        if (data.limit()-data.position() < 9) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        level = NetUtils.getUINT8(data);
        threshold = NetUtils.getUINT32(data);
        duration = NetUtils.getUINT32(data);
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
     * Getter for threshold.
     * @return the threshold
     */
    public long getThreshold() {
        return threshold;
    }

    /**
     * Getter for duration.
     * @return the duration
     */
    public long getDuration() {
        return duration;
    }

    public String toString() {
        // Integer division truncates, so a threshold of 1536 is shown as 1 KB.
        return String.format("Free RAM: %s Threshold: %d KB for %d mseconds", (level == 0x01) ? "ABOVE" : "BELOW" , threshold/1024, duration);
    }
}
