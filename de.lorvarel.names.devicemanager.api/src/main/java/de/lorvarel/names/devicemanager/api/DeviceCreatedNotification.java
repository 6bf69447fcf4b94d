package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Notification that a device has been created.
 *
 * <p>Java class for DeviceCreatedNotification complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "device"
})
@XmlRootElement(name = "DeviceCreatedNotification")
public class DeviceCreatedNotification
    extends DeviceNotification
    implements Serializable
{

    // Bound by field, so the propOrder entry "device" must keep matching this field name; the XML
    // element is named Device.
    @XmlElement(name = "Device", required = true)
    protected DeviceInformation device;
    // Schema type unsignedInt spans 0 to 4294967295, beyond int's range, hence long. Being
    // primitive, it is always written, as 0 when unset.
    @XmlAttribute(name = "targetId", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long targetId;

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

    /**
     * Gets the value of the targetId property.
     *
     */
    public long getTargetId() {
        return targetId;
    }

    /**
     * Sets the value of the targetId property.
     *
     */
    public void setTargetId(long value) {
        this.targetId = value;
    }

}
