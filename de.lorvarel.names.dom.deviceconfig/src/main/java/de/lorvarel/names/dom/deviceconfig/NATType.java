package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NATType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NATType", propOrder = {
        "natMappings"
})
public class NATType implements Serializable {

    // Marked required for the schema only. The field starts null and the setter accepts null, so
    // the getter may return null.
    @XmlElement(name = "NATMappings", required = true)
    protected NATMappingsType natMappings;

    /**
     * Gets the value of the natMappings property.
     *
     * @return possible object is
     * {@link NATMappingsType }
     */
    public NATMappingsType getNATMappings() {
        return natMappings;
    }

    /**
     * Sets the value of the natMappings property.
     *
     * @param value allowed object is
     *              {@link NATMappingsType }
     */
    public void setNATMappings(NATMappingsType value) {
        this.natMappings = value;
    }

}
