package de.lorvarel.device.core;

import de.lorvarel.messaging.Notification;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "heartbeatType")
@XmlSeeAlso({
    // Listing the subclasses here lets a context built from HeartbeatType also marshal and
    // unmarshal them.
    DeviceAnnouncement.class,
    Heartbeat.class
})
public class HeartbeatType
    extends Notification
    implements Serializable
{

    // Long rather than Integer because unsignedInt reaches 4294967295, above int's 2147483647. The
    // setters do not check the range. Null leaves the attribute out.
    @XmlAttribute(name = "systemClock")
    @XmlSchemaType(name = "unsignedInt")
    protected Long systemClock;
    @XmlAttribute(name = "nextHeartbeat")
    @XmlSchemaType(name = "unsignedInt")
    protected Long nextHeartbeat;

    /**
     * Gets the value of the systemClock property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSystemClock() {
        return systemClock;
    }

    /**
     * Sets the value of the systemClock property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSystemClock(Long value) {
        this.systemClock = value;
    }

    /**
     * Gets the value of the nextHeartbeat property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getNextHeartbeat() {
        return nextHeartbeat;
    }

    /**
     * Sets the value of the nextHeartbeat property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setNextHeartbeat(Long value) {
        this.nextHeartbeat = value;
    }

}
