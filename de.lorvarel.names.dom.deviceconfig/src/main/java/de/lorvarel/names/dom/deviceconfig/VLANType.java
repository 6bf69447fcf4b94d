package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		VLAN Settings
 *       
 * 
 * <p>Java class for VLANType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="VLANType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ID" type="ID"/>
 *         &lt;element name="Priority" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VLANType", propOrder = {
    "id",
    "priority"
})
public class VLANType
    implements Serializable
{

    // As a primitive, a missing ID reads as 0 and is always written. Nothing here limits values to
    // the unsignedShort range of 0 to 65535.
    @XmlElement(name = "ID")
    @XmlSchemaType(name = "unsignedShort")
    protected int id;
    // A short is used because a Java byte cannot hold unsignedByte values 128 to 255; for example,
    // 200 fits in a short. No range check is made here.
    @XmlElement(name = "Priority")
    @XmlSchemaType(name = "unsignedByte")
    protected short priority;

    /**
     * 	 Gets the value of the id property.
     * 
     */
    public int getID() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setID(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the priority property.
     * 
     */
    public short getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     */
    public void setPriority(short value) {
        this.priority = value;
    }

}
