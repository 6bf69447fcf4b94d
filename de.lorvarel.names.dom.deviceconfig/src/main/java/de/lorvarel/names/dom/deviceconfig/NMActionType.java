package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NMActionType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NMActionType", propOrder = {"callingNumber", "callingName", "calledNumber"})
public class NMActionType implements Serializable {

    // With FIELD access JAXB reads and writes these fields directly and bypasses the setters, so
    // the field names must match the entries in propOrder exactly.
    @XmlElement(name = "CallingNumber")
    protected NMActionModifyNumberType callingNumber;
    @XmlElement(name = "CallingName")
    protected NMActionModifyNameType callingName;
    // Every element here is optional. A null field is left out when marshalling, so an action can
    // change any subset of the three values and leave the rest untouched.
    @XmlElement(name = "CalledNumber")
    protected NMActionModifyNumberType calledNumber;


    /**
     * <p>Gets the value of the callingNumber property.
     *
     * @return possible object is
     *         {@link NMActionModifyNumberType }
     */
    public NMActionModifyNumberType getCallingNumber() {
        return callingNumber;
    }

    /**
     * <p>Sets the value of the callingNumber property.
     *
     * @param value allowed object is
     *              {@link NMActionModifyNumberType }
     */
    public void setCallingNumber(NMActionModifyNumberType value) {
        this.callingNumber = value;
    }

    /**
     * <p>Gets the value of the callingName property.
     *
     * @return possible object is
     *         {@link NMActionModifyNameType }
     */
    public NMActionModifyNameType getCallingName() {
        return callingName;
    }

    /**
     * <p>Sets the value of the callingName property.
     *
     * @param value allowed object is
     *              {@link NMActionModifyNameType }
     */
    public void setCallingName(NMActionModifyNameType value) {
        this.callingName = value;
    }

    /**
     * <p>Gets the value of the calledNumber property.
     *
     * @return possible object is
     *         {@link NMActionModifyNumberType }
     */
    public NMActionModifyNumberType getCalledNumber() {
        return calledNumber;
    }

    /**
     * <p>Sets the value of the calledNumber property.
     *
     * @param value allowed object is
     *              {@link NMActionModifyNumberType }
     */
    public void setCalledNumber(NMActionModifyNumberType value) {
        this.calledNumber = value;
    }

}
