package de.lorvarel.names.devicemanager.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Identity, address and properties of a device, as carried by the Device element of device
 * notifications.
 *
 * <p>Java class for deviceInformation complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deviceInformation", propOrder = {
    "property"
})
public class DeviceInformation
    implements Serializable
{

    @XmlElement(name = "Property")
    protected List<Property> property;
    @XmlAttribute(name = "deviceId", required = true)
    protected String deviceId;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "address")
    protected String address;

    /**
     * Gets the value of the property property.
     *
     * <p>This accessor returns a reference to the live list, not a snapshot; there is no set
     * method. To add an item, do <pre>getProperty().add(newItem);</pre>
     *
     */
    public List<Property> getProperty() {
        if (property == null) {
            property = new ArrayList<Property>();
        }
        return this.property;
    }

    /**
     * Gets the value of the deviceId property.
     *
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Sets the value of the deviceId property.
     *
     */
    public void setDeviceId(String value) {
        this.deviceId = value;
    }

    /**
     * Gets the value of the name property.
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the address property.
     *
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     */
    public void setAddress(String value) {
        this.address = value;
    }

}
