package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java-Klasse für DialingCodeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DialingCodeType", propOrder = {
    "value"
})
public class DialingCodeType
    implements Serializable
{

    // The code string is kept as text content exactly as given, with no digit check.
    @XmlValue
    protected String value;
    // Marked required in the mapping, yet nothing here prevents null. A null function writes the
    // element without the attribute that readers expect.
    @XmlAttribute(name = "function", required = true)
    protected DialingCodeFunctionType function;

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
     * Gets the value of the function property.
     * 
     * @return possible object is {@link DialingCodeFunctionType }
     * 
     */
    public DialingCodeFunctionType getFunction() {
        return function;
    }

    /**
     * Sets the value of the function property.
     * 
     * @param value allowed object is {@link DialingCodeFunctionType }
     * 
     */
    public void setFunction(DialingCodeFunctionType value) {
        this.function = value;
    }

}
