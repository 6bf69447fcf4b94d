/*
 * Reads an unsigned 32-bit uptime in hundredths of a second from entity data and formats it as
 * seconds.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class UptimeInformationEntity extends InformationEntity {

    private long uptime;

    /**
     * Creates the InformationEntity of type "System Uptime"
     */
    public UptimeInformationEntity(short id, ByteBuffer data) {
        super(id, data);

        // Flip exposes the bytes written so far; fewer than 4 bytes leaves uptime 0, and both
        // exits reset position to the end and limit to capacity.
        data.flip();
        if (data.limit() - data.position() < 4) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        uptime = NetUtils.getUINT32(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * @return the System Uptime (in hundredths of a second)
     */
    public long getUptime() {
        return uptime;
    }

    @Override
    public String toString() {
        // For example, 12345 prints as 123.45 seconds.
        return String.format("System Uptime: %5.2f seconds", uptime / 100.0f);
    }
}
