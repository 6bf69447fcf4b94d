package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SilenceSuppressionType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SilenceSuppressionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SendComfortNoiseInSIDPacketsEnabled" type="Flag"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SilenceSuppressionType", propOrder = {
    "sendComfortNoiseInSIDPacketsEnabled"
})
public class SilenceSuppressionType
    implements Serializable
{

    // This is the only element, and the schema expects it once. The field is null until set or
    // unmarshalled, and a null value is left out when marshalled.
    @XmlElement(name = "SendComfortNoiseInSIDPacketsEnabled")
    protected Flag sendComfortNoiseInSIDPacketsEnabled;

    /**
     * Gets the value of the sendComfortNoiseInSIDPacketsEnabled property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getSendComfortNoiseInSIDPacketsEnabled() {
        return sendComfortNoiseInSIDPacketsEnabled;
    }

    /**
     * Sets the value of the sendComfortNoiseInSIDPacketsEnabled property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setSendComfortNoiseInSIDPacketsEnabled(Flag value) {
        this.sendComfortNoiseInSIDPacketsEnabled = value;
    }

}
