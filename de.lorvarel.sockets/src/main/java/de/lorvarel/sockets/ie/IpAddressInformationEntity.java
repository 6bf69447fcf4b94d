/*
 * Decodes an IPv4 address IE whose payload must be exactly four bytes, one per octet, and renders
 * it as dotted decimal.
 */
package de.lorvarel.sockets.ie;

import de.lorvarel.sockets.NetUtils;

import java.nio.ByteBuffer;

public class IpAddressInformationEntity extends InformationEntity {
    private short [] ipAddress;

    public IpAddressInformationEntity(short id, ByteBuffer data) {
        super(id, data);
        data.flip();
        // is this really a IPv4 address: 4 bytes?
        if (data.limit()-data.position() != 4) {
            // Any other length, for example 3 or 16 bytes, leaves ipAddress null; getIpAddress
            // then returns null and toString prints the invalid marker.
            data.position(data.limit());
            data.limit(data.capacity());
            return;
        }
        int i = 0;
        ipAddress = new short[4];
        while (data.position() < data.limit()) {
            ipAddress[i++] = NetUtils.getUINT8(data);
        }
        data.position(data.limit());
        data.limit(data.capacity());
    }

    /**
     * Getter for ipAddress.
     * @return the ipAddress
     */
    public short[] getIpAddress() {
        return ipAddress;
    }

    public String toString() {
        // The null check is needed because the constructor leaves ipAddress unset for any payload
        // that is not exactly four bytes.
        if (ipAddress == null) {
            return "IPv4 Address: invalid";
        }
        return String.format("IPv4 Address: %d.%d.%d.%d", ipAddress[0], ipAddress[1], ipAddress[2], ipAddress[3]);
    }
}
