package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMMatchType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMMatchType", propOrder = {"always", "direction", "calTON", "callingNumber", "cedTON", "calledNumber"})
public class NMMatchType implements Serializable {

    // JAXB binds these fields directly (FIELD access), so the setters are not called on unmarshal.
    // Every element is optional, and a null field is simply not written.
    @XmlElement(name = "Always")
    protected Flag always;
    // @XmlSchemaType only affects schema generation. The text written for direction, calTON and
    // cedTON comes from each enum's own value mapping.
    @XmlElement(name = "Direction")
    @XmlSchemaType(name = "string")
    protected DirectionType direction;
    @XmlElement(name = "CalTON")
    @XmlSchemaType(name = "string")
    protected TONType calTON;
    // Numbers are kept as plain strings with no format check here, so leading zeros or a plus sign
    // are preserved exactly as written.
    @XmlElement(name = "CallingNumber")
    protected String callingNumber;
    @XmlElement(name = "CedTON")
    @XmlSchemaType(name = "string")
    protected TONType cedTON;
    // Output order follows propOrder, not declaration order. A new field must also be added to
    // propOrder, or JAXB context creation fails.
    @XmlElement(name = "CalledNumber")
    protected String calledNumber;


    /**
     * <p>Gets the value of the always property.
     *
     * @return possible object is
     *         {@link Flag }
     */
    public Flag getAlways() {
        return always;
    }

    /**
     * <p>Sets the value of the always property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setAlways(Flag value) {
        this.always = value;
    }

    /**
     * <p>Gets the value of the direction property.
     *
     * @return possible object is
     *         {@link DirectionType }
     */
    public DirectionType getDirection() {
        return direction;
    }

    /**
     * <p>Sets the value of the direction property.
     *
     * @param value allowed object is
     *              {@link DirectionType }
     */
    public void setDirection(DirectionType value) {
        this.direction = value;
    }

    /**
     * <p>Gets the value of the calTON property.
     *
     * @return possible object is
     *         {@link TONType }
     */
    public TONType getCalTON() {
        return calTON;
    }

    /**
     * <p>Sets the value of the calTON property.
     *
     * @param value allowed object is
     *              {@link TONType }
     */
    public void setCalTON(TONType value) {
        this.calTON = value;
    }

    /**
     * <p>Gets the value of the callingNumber property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getCallingNumber() {
        return callingNumber;
    }

    /**
     * <p>Sets the value of the callingNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCallingNumber(String value) {
        this.callingNumber = value;
    }

    /**
     * <p>Gets the value of the cedTON property.
     *
     * @return possible object is
     *         {@link TONType }
     */
    public TONType getCedTON() {
        return cedTON;
    }

    /**
     * <p>Sets the value of the cedTON property.
     *
     * @param value allowed object is
     *              {@link TONType }
     */
    public void setCedTON(TONType value) {
        this.cedTON = value;
    }

    /**
     * <p>Gets the value of the calledNumber property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getCalledNumber() {
        return calledNumber;
    }

    /**
     * <p>Sets the value of the calledNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCalledNumber(String value) {
        this.calledNumber = value;
    }

}
