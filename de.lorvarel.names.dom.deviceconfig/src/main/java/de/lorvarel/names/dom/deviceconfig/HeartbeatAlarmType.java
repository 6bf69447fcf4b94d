package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for HeartbeatAlarmType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeartbeatAlarmType", propOrder = {
    "interval"
})
public class HeartbeatAlarmType
    implements Serializable
{

    // unsignedInt exceeds int, hence long. Being primitive, a missing Interval reads as 0, and the
    // setter does no range check.
    @XmlElement(name = "Interval")
    @XmlSchemaType(name = "unsignedInt")
    protected long interval;

    /**
     * Gets the value of the interval property.
     * 
     */
    public long getInterval() {
        return interval;
    }

    /**
     * Sets the value of the interval property.
     * 
     */
    public void setInterval(long value) {
        // Negative values are stored and written unchanged.
        this.interval = value;
    }

}
