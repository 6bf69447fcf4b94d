package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java-Klasse für DefaultRouteDefinition complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefaultRouteDefinition", propOrder = {
    "value"
})
public class DefaultRouteDefinition
    implements Serializable
{

    // The element's text content. The type attribute on the same element tells which kind of
    // target this text names, such as a trunk group or a number.
    @XmlValue
    protected String value;
    // Optional attribute. Null leaves it out, so the text then stands without a stated kind.
    @XmlAttribute(name = "type")
    protected DefaultRouteType type;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link DefaultRouteType }
     * 
     */
    public DefaultRouteType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link DefaultRouteType }
     * 
     */
    public void setType(DefaultRouteType value) {
        this.type = value;
    }

}
