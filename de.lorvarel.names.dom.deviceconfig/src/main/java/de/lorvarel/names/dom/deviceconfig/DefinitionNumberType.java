package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java-Klasse für DefinitionNumberType complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="DefinitionNumberType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="isExcluded" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefinitionNumberType", propOrder = {
    "value"
})
public class DefinitionNumberType
    implements Serializable
{

    // The number is kept as element text in a String. Leading zeros and any non-digit characters
    // are preserved unchanged, and nothing here validates them.
    @XmlValue
    protected String value;
    // This is a boxed Boolean, so null means the attribute is absent, which differs from an
    // explicit false. Callers must decide what absence means.
    @XmlAttribute(name = "isExcluded")
    protected Boolean isExcluded;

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
     * Gets the value of the isExcluded property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isIsExcluded() {
        // Unboxing this result into a boolean throws NullPointerException when the attribute was
        // absent.
        return isExcluded;
    }

    /**
     * Sets the value of the isExcluded property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setIsExcluded(Boolean value) {
        this.isExcluded = value;
    }

}
