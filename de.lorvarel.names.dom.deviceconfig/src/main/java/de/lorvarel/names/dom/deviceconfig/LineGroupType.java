package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LineGroupType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="LineGroupType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Number" type="DestinationType"/>
 *         &lt;element name="AlertTime" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/>
 *         &lt;element name="TypeOfCall" type="TypeOfCallType"/>
 *         &lt;element name="NumberPresentation" type="NumberPresentationType"/>
 *         &lt;element name="Members" type="MembersType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LineGroupType", propOrder = {
    "number",
    "alertTime",
    "typeOfCall",
    "numberPresentation",
    "members"
})
public class LineGroupType
    implements Serializable
{

    // A plain String kept as read, with no whitespace collapsing applied. The schema requires it,
    // but it stays null until set or read.
    @XmlElement(name = "Number", required = true)
    protected String number;
    // A primitive short holds unsignedByte 0..255. A missing AlertTime reads as 0, cannot be told
    // from an explicit 0, and is always written.
    @XmlElement(name = "AlertTime")
    @XmlSchemaType(name = "unsignedByte")
    protected short alertTime;
    // Written as the enum's XML text. Null until set or read.
    @XmlElement(name = "TypeOfCall", required = true)
    @XmlSchemaType(name = "string")
    protected TypeOfCallType typeOfCall;
    // Written as the enum's XML text. Null until set or read.
    @XmlElement(name = "NumberPresentation", required = true)
    @XmlSchemaType(name = "string")
    protected NumberPresentationType numberPresentation;
    // The schema requires this nested element, but it stays null until set or read.
    @XmlElement(name = "Members", required = true)
    protected MembersType members;
    // The name travels as an attribute, which is why it is not listed in propOrder.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Gets the value of the number property.
     * 
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the alertTime property.
     * 
     */
    public short getAlertTime() {
        return alertTime;
    }

    /**
     * Sets the value of the alertTime property.
     * 
     */
    public void setAlertTime(short value) {
        // Stores any short unchecked. Values below 0 or above 255 fall outside unsignedByte.
        this.alertTime = value;
    }

    /**
     * Gets the value of the typeOfCall property.
     * 
     * @return
     *     possible object is
     *     {@link TypeOfCallType }
     *     
     */
    public TypeOfCallType getTypeOfCall() {
        return typeOfCall;
    }

    /**
     * Sets the value of the typeOfCall property.
     * 
     * @param value
     *     allowed object is
     *     {@link TypeOfCallType }
     *     
     */
    public void setTypeOfCall(TypeOfCallType value) {
        this.typeOfCall = value;
    }

    /**
     * Gets the value of the numberPresentation property.
     * 
     * @return
     *     possible object is
     *     {@link NumberPresentationType }
     *     
     */
    public NumberPresentationType getNumberPresentation() {
        return numberPresentation;
    }

    /**
     * Sets the value of the numberPresentation property.
     * 
     * @param value
     *     allowed object is
     *     {@link NumberPresentationType }
     *     
     */
    public void setNumberPresentation(NumberPresentationType value) {
        this.numberPresentation = value;
    }

    /**
     * Gets the value of the members property.
     * 
     * @return
     *     possible object is
     *     {@link MembersType }
     *     
     */
    public MembersType getMembers() {
        return members;
    }

    /**
     * Sets the value of the members property.
     * 
     * @param value
     *     allowed object is
     *     {@link MembersType }
     *     
     */
    public void setMembers(MembersType value) {
        this.members = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
