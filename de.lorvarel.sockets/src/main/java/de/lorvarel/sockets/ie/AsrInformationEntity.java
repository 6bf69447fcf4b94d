/*
 * Decodes a single byte of an IE payload as the current ASR value; parse builds it for id ASR. An
 * empty payload leaves the value at 0, and bytes after the first are ignored.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class AsrInformationEntity extends InformationEntity {
    private short currentAsr;

    public AsrInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        if (data.limit()-data.position() < 1) {
            return;
        }
        currentAsr = NetUtils.getUINT8(data);
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for currentAsr.
     * @return the currentAsr
     */
    public short getCurrentAsr() {
        return currentAsr;
    }

    public String toString() {
        return String.format("Current ASR: %d", currentAsr);
    }
}
