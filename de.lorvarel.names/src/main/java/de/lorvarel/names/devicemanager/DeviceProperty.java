/*
 * Fixed set of device properties, each tied to the string key used to look it up.
 */
package de.lorvarel.names.devicemanager;

public enum DeviceProperty {
    FW_VERSION("FWVersion"),
    MAC_ADDRESS("MACAddress"),
    CCU_SERIAL("CCUSerialNo"),
    CHASSIS_SERIAL("ChassisSerialNo"),
    BACKPLANE_ID("BackplaneID");

    private String key;

    DeviceProperty(String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Scans all constants for a case-sensitive exact match. byKey("MACAddress") gives MAC_ADDRESS,
     * while "macaddress", an unknown key or null gives null.
     */
    public static DeviceProperty byKey(String key) {
        for (DeviceProperty deviceProperty : DeviceProperty.values()) {
            if (deviceProperty.getKey().equals(key)) {
                return deviceProperty;
            }
        }

        return null; // Unknown DeviceProperty key provided
    }
}
