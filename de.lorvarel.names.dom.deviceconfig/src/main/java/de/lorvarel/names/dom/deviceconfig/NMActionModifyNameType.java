package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMActionModifyNameType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMActionModifyNameType", propOrder = {
        "set"
})
public class NMActionModifyNameType implements Serializable {

    // The field is named set after the Set element, which gives the accessor pair getSet and
    // setSet. It is required only for the schema and may still be null.
    @XmlElement(name = "Set", required = true)
    protected String set;

    /**
     * Gets the value of the set property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSet() {
        return set;
    }

    /**
     * Sets the value of the set property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSet(String value) {
        this.set = value;
    }

}
