package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SNMPType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SNMPType", propOrder = {
    "toDo"
})
public class SNMPType
    implements Serializable {

    @XmlElement(name = "ToDo")
    protected String toDo;

    /**
     * Gets the value of the toDo property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getToDo() {
        return toDo;
    }

    /**
     * Sets the value of the toDo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setToDo(String value) {
        this.toDo = value;
    }

}
