package de.lorvarel.names.devicemanager;

import de.lorvarel.device.core.Reason;

import java.util.HashMap;
import java.util.Map;

/**
 * Fired when a device comes online. Carries the reason the device gave in its announcement and
 * the properties it announced (configuration versions and hashes, MoH hash, ...).
 */
public class DeviceOnlineEvent extends DeviceEvent {
    private final Map<String, String> properties = new HashMap<String, String>();

    private Reason reason;

    DeviceOnlineEvent(Device device, Reason reason) {
        super(device);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    void setReason(Reason reason) {
        this.reason = reason;
    }

    void addProperty(String name, String value) {
        properties.put(name, value);
    }

    /**
     * Returns null when the device did not announce the property.
     */
    public String getProperty(String name) {
        return properties.get(name);
    }
}
