/*
 * Decodes a SIM error IE as one four-byte value and prints it as eight hex digits.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class SimErrorInformationEntity extends InformationEntity {
    private long simError;

    public SimErrorInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // With fewer than 4 bytes simError stays 0 and prints as 00000000; bytes after the first
        // four are ignored.
        if (data.limit()-data.position() < 4) {
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        simError = NetUtils.getUINT32(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for simError.
     * @return the simError
     */
    public long getSimError() {
        return simError;
    }

    public String toString() {
        return String.format("SIM Error: %08x", simError);
    }
}
