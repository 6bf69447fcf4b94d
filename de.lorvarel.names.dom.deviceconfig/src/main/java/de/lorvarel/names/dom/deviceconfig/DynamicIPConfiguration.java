package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DynamicIPConfiguration complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicIPConfiguration")
public class DynamicIPConfiguration
    extends IPConfiguration
    implements Serializable
{

    /**
     * This class adds only the mode attribute to what IPConfiguration carries. Null leaves the
     * attribute out of the written XML.
     */
    @XmlAttribute(name = "mode")
    protected DynamicIPMode mode;

    /**
     * Gets the value of the mode property.
     * 
     * @return possible object is {@link DynamicIPMode }
     * 
     */
    public DynamicIPMode getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value allowed object is {@link DynamicIPMode }
     * 
     */
    public void setMode(DynamicIPMode value) {
        this.mode = value;
    }

}
