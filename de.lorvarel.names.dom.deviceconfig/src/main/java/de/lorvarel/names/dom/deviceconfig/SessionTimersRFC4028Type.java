package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SessionTimers-RFC4028Type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SessionTimers-RFC4028Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SupportTimer" type="Flag"/&gt;
 *         &lt;element name="MinSessionExpire" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *         &lt;element name="SessionExpire" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionTimers-RFC4028Type", propOrder = {
    "supportTimer",
    "minSessionExpire",
    "sessionExpire"
})
public class SessionTimersRFC4028Type
    implements Serializable
{

    // SupportTimer is a Flag object and stays null until set. The two expire values below are
    // primitives and default to 0.
    @XmlElement(name = "SupportTimer")
    protected Flag supportTimer;
    // An unsignedShort is held in an int, so the valid range is 0 to 65535. The setter does not
    // limit it. A missing element leaves 0, the same as an explicit 0.
    @XmlElement(name = "MinSessionExpire")
    @XmlSchemaType(name = "unsignedShort")
    protected int minSessionExpire;
    // This class does not compare this value with MinSessionExpire. It also puts no ordering
    // between them, and the same 0 to 65535 range applies.
    @XmlElement(name = "SessionExpire")
    @XmlSchemaType(name = "unsignedShort")
    protected int sessionExpire;

    /**
     * Gets the value of the supportTimer property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getSupportTimer() {
        return supportTimer;
    }

    /**
     * Sets the value of the supportTimer property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setSupportTimer(Flag value) {
        this.supportTimer = value;
    }

    /**
     * Gets the value of the minSessionExpire property.
     *
     */
    public int getMinSessionExpire() {
        return minSessionExpire;
    }

    /**
     * Sets the value of the minSessionExpire property.
     *
     */
    public void setMinSessionExpire(int value) {
        this.minSessionExpire = value;
    }

    /**
     * Gets the value of the sessionExpire property.
     *
     */
    public int getSessionExpire() {
        return sessionExpire;
    }

    /**
     * Sets the value of the sessionExpire property.
     *
     */
    public void setSessionExpire(int value) {
        this.sessionExpire = value;
    }

}
