package de.lorvarel.device.core;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory of the device core messages; it lets a JAXBContext be built for this package.
 */
@XmlRegistry
public class ObjectFactory {

    public DeviceAnnouncement createDeviceAnnouncement() {
        return new DeviceAnnouncement();
    }

    public Heartbeat createHeartbeat() {
        return new Heartbeat();
    }

    public HeartbeatType createHeartbeatType() {
        return new HeartbeatType();
    }

    public Properties createProperties() {
        return new Properties();
    }

    public Property createProperty() {
        return new Property();
    }

}
