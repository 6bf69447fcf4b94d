package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Notification that a device has gone online.
 *
 * <p>Java class for DeviceOnlineNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "device"
})
@XmlRootElement(name = "DeviceOnlineNotification")
public class DeviceOnlineNotification
    extends DeviceNotification
    implements Serializable
{

    // Bound by field, so the propOrder entry "device" must keep matching this field name; the XML
    // element is Device, qualified in the package namespace.
    @XmlElement(name = "Device", required = true)
    protected DeviceInformation device;

    /**
     * Gets the value of the device property.
     *
     */
    public DeviceInformation getDevice() {
        return device;
    }

    /**
     * Sets the value of the device property.
     *
     */
    public void setDevice(DeviceInformation value) {
        this.device = value;
    }

}
