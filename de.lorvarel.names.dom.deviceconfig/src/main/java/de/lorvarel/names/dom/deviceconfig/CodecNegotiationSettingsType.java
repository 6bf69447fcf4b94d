package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both children are optional and Voice is always written before Data. A null field omits its
 * element, and an absent element leaves the field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CodecNegotiationSettingsType", propOrder = {
        "voice",
        "data"
})
public class CodecNegotiationSettingsType implements Serializable {

    @XmlElement(name = "Voice")
    protected String voice;
    @XmlElement(name = "Data")
    protected String data;

    /**
     * Gets the value of the voice property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVoice() {
        return voice;
    }

    /**
     * Sets the value of the voice property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVoice(String value) {
        this.voice = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setData(String value) {
        this.data = value;
    }

}
