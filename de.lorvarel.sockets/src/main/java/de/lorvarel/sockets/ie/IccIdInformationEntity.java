/*
 * Holds an ICC ID IE as one value per payload byte and prints them as space-separated two-digit
 * hex.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class IccIdInformationEntity extends InformationEntity {
    private short [] iccId;
    
    public IccIdInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();

        int i = 0;
        // An empty payload yields a zero-length array, and toString then prints only the "ICC ID:
        // " label.
        iccId = new short[data.limit() - data.position()];
        while (data.position() < data.limit()) {
            iccId[i++] = NetUtils.getUINT8(data);
        }
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for iccId.
     * @return the iccId
     */
    public short[] getIccId() {
        // Returns the internal array itself rather than a copy, so callers share it with this
        // object.
        return iccId;
    }

    public String toString() {
        String iccIdString = "ICC ID: ";
        for (int i=0; i < iccId.length; i++) {
            iccIdString += String.format("%02x ", iccId[i]);
        }
        return iccIdString;
    }
}
