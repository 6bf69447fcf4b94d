package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for StaticJBSettingsType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="StaticJBSettingsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="InitJBTime" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="MaxPlayoutDelay" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="Underrun" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="Overrun" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StaticJBSettingsType", propOrder = {
    "initJBTime",
    "maxPlayoutDelay",
    "underrun",
    "overrun"
})
public class StaticJBSettingsType
    implements Serializable
{

    // xs:integer has no bounds, but these fields are int, so only values within the int range fit.
    // All four are primitives, so a missing element reads as 0, the same as an explicit 0.
    @XmlElement(name = "InitJBTime")
    @XmlSchemaType(name = "integer")
    protected int initJBTime;
    @XmlElement(name = "MaxPlayoutDelay")
    @XmlSchemaType(name = "integer")
    protected int maxPlayoutDelay;
    // Underrun and Overrun are stored independently. Nothing here relates them to InitJBTime or
    // MaxPlayoutDelay or checks their sign.
    @XmlElement(name = "Underrun")
    @XmlSchemaType(name = "integer")
    protected int underrun;
    // The setters accept any int, negative values included. Any range the device needs must be
    // enforced by callers.
    @XmlElement(name = "Overrun")
    @XmlSchemaType(name = "integer")
    protected int overrun;

    /**
     * Gets the value of the initJBTime property.
     *
     */
    public int getInitJBTime() {
        return initJBTime;
    }

    /**
     * Sets the value of the initJBTime property.
     *
     */
    public void setInitJBTime(int value) {
        this.initJBTime = value;
    }

    /**
     * Gets the value of the maxPlayoutDelay property.
     *
     */
    public int getMaxPlayoutDelay() {
        return maxPlayoutDelay;
    }

    /**
     * Sets the value of the maxPlayoutDelay property.
     *
     */
    public void setMaxPlayoutDelay(int value) {
        this.maxPlayoutDelay = value;
    }

    /**
     * Gets the value of the underrun property.
     *
     */
    public int getUnderrun() {
        return underrun;
    }

    /**
     * Sets the value of the underrun property.
     *
     */
    public void setUnderrun(int value) {
        this.underrun = value;
    }

    /**
     * Gets the value of the overrun property.
     *
     */
    public int getOverrun() {
        return overrun;
    }

    /**
     * Sets the value of the overrun property.
     *
     */
    public void setOverrun(int value) {
        this.overrun = value;
    }

}
