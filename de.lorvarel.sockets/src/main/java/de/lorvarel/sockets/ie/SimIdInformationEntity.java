/*
 * Decodes a SIM ID IE as one four-byte value and prints it as eight zero-padded hex digits.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class SimIdInformationEntity extends InformationEntity {
    private long simId;

    public SimIdInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // With fewer than 4 bytes simId stays 0; any bytes after the first four are ignored.
        if (data.limit()-data.position() < 4) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        simId = NetUtils.getUINT32(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for simId.
     * @return the simId
     */
    public long getSimId() {
        return simId;
    }

    public String toString() {
        return String.format("SIM ID: %08x", simId);
    }
}
