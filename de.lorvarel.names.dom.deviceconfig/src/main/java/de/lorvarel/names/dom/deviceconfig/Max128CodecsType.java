package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Max128CodecsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Max128CodecsType", propOrder = {
        "codecs"
})
public class Max128CodecsType implements Serializable {

    // unsignedShort covers 0..65535, which exceeds Java short, so Integer is used. Null omits the
    // element, and the setter does no range check.
    @XmlElement(name = "Codecs")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer codecs;

    /**
     * Gets the value of the codecs property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getCodecs() {
        return codecs;
    }

    /**
     * Sets the value of the codecs property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setCodecs(Integer value) {
        this.codecs = value;
    }

}
