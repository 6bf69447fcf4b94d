/*
 * JAAS callback carrying a device address: a handler fills it with setAddress; getAddress stays
 * null until then.
 */
package de.lorvarel.names.devicemanager;

import java.net.InetAddress;

import javax.security.auth.callback.Callback;

public class DeviceAddressCallback implements Callback {
    private InetAddress address;

    public void setAddress(final InetAddress address) {
        this.address = address;
    }

    public InetAddress getAddress() {
        return this.address;
    }
}
