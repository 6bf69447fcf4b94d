package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

/**
 * Holds a called party number IE as one value per payload byte and prints them as space-separated
 * two-digit hex.
 */
public class CedpnInformationEntity extends InformationEntity {
    private short [] cedpn;
    
    public CedpnInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();

        int i = 0;
        // Because length equals payload size, three payload bytes 0x12 0x34 0xab print as "12 34
        // ab " after the label.
        cedpn = new short[data.limit() - data.position()];
        while (data.position() < data.limit()) {
            cedpn[i++] = NetUtils.getUINT8(data);
        }
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for cdepn.
     * @return the cdepn
     */
    public short[] getCdepn() {
        // Returns the internal array itself, so changes made by a caller also show up in toString.
        return cedpn;
    }

    public String toString() {
        String cedpnString = "Called Party Number: ";
        for (int i=0; i < cedpn.length; i++) {
            cedpnString += String.format("%02x ", cedpn[i]);
        }
        return cedpnString;
    }
}
