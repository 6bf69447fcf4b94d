package de.lorvarel.device.core;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder, not field order, fixes the element sequence: RequestQueue, then Reason, then
 * Properties. Renaming a field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestQueue",
    "reason",
    "properties"
})
@XmlRootElement(name = "DeviceAnnouncement")
public class DeviceAnnouncement
    extends HeartbeatType
    implements Serializable
{

    // required only shapes the schema. The setter accepts null, and a null value is then left out
    // when marshalling.
    @XmlElement(name = "RequestQueue", required = true)
    protected String requestQueue;
    // Written as the enum's XML text, such as "FATAL error", not as the constant name.
    @XmlElement(name = "Reason", required = true)
    @XmlSchemaType(name = "string")
    protected Reason reason;
    // Optional element; it is omitted when null.
    @XmlElement(name = "Properties")
    protected Properties properties;

    /**
     * Gets the value of the requestQueue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestQueue() {
        return requestQueue;
    }

    /**
     * Sets the value of the requestQueue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestQueue(String value) {
        this.requestQueue = value;
    }

    /**
     * Gets the value of the reason property.
     * 
     * @return
     *     possible object is
     *     {@link Reason }
     *     
     */
    public Reason getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     * 
     * @param value
     *     allowed object is
     *     {@link Reason }
     *     
     */
    public void setReason(Reason value) {
        this.reason = value;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link Properties }
     *     
     */
    public Properties getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link Properties }
     *     
     */
    public void setProperties(Properties value) {
        this.properties = value;
    }

}
