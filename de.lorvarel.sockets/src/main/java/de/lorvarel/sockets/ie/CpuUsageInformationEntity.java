/*
 * Decodes a CPU usage IE made of a one-byte level, a four-byte threshold and a four-byte duration,
 * read in that order from the payload that parse supplied. toString shows the threshold as a
 * percentage and the duration in milliseconds.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class CpuUsageInformationEntity extends InformationEntity {
    private short level;
    private long threshold;
    private long duration;

    public CpuUsageInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // Payloads shorter than 1+4+4 = 9 bytes leave level, threshold and duration at 0; longer
        // payloads have their extra tail ignored.
        if (data.limit()-data.position() < 9) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        level = NetUtils.getUINT8(data);
        threshold = NetUtils.getUINT32(data);
        duration = NetUtils.getUINT32(data);
        // Restoring position to the data end and limit to capacity keeps later flips in the base
        // class covering the full payload.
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
        return String.format("CPU Usage: level %d Threshold: %d%% for %d mseconds", level, threshold, duration);
    }
}
