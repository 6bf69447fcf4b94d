package de.lorvarel.names.devicemanager;

import javax.security.auth.callback.Callback;

import org.apache.activemq.broker.Connection;

/**
 * Login callback that carries the broker connection of a device; the connection is null until set.
 */
public class DeviceConnectionCallback implements Callback {
    private Connection connection;

    public void setConnection(final Connection connection) {
        this.connection = connection;
    }

    public Connection getConnection() {
        return this.connection;
    }
}
