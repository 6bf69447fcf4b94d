/*
 * Holds a calling party number IE as one value per payload byte and prints them as space-separated
 * two-digit hex.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class CalpnInformationEntity extends InformationEntity {
    private short [] calpn;
    
    public CalpnInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();

        int i = 0;
        // The array is sized to the payload length, so an empty payload gives an empty array and
        // toString prints only the label.
        calpn = new short[data.limit() - data.position()];
        while (data.position() < data.limit()) {
            calpn[i++] = NetUtils.getUINT8(data);
        }
        // Moves position back to the end of the data and limit to capacity, the state the
        // base-class methods expect before they flip.
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for calpn.
     * @return the calpn
     */
    public short[] getCalpn() {
        return calpn;
    }

    public String toString() {
        String calpnString = "Calling Party Number: ";
        for (int i=0; i < calpn.length; i++) {
            calpnString += String.format("%02x ", calpn[i]);
        }
        return calpnString;
    }
}
