package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Maps to an element whose text content is value, with interface, channel and mode as required
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelPermissionType", propOrder = {
        "value"
})
public class ChannelPermissionType implements Serializable {

    // This field is the element's text content, so the class may carry only attributes besides it.
    @XmlValue
    protected String value;
    // The leading underscore is there because interface is a Java keyword; the XML attribute is
    // still named interface.
    @XmlAttribute(name = "interface", required = true)
    protected String _interface;
    // A primitive short defaults to 0, so once read, a missing channel cannot be told apart from
    // channel 0.
    @XmlAttribute(name = "channel", required = true)
    protected short channel;
    @XmlAttribute(name = "mode", required = true)
    protected ChPModeType mode;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the interface property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInterface() {
        return _interface;
    }

    /**
     * Sets the value of the interface property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInterface(String value) {
        this._interface = value;
    }

    /**
     * Gets the value of the channel property.
     */
    public short getChannel() {
        return channel;
    }

    /**
     * Sets the value of the channel property.
     */
    public void setChannel(short value) {
        this.channel = value;
    }

    /**
     * Gets the value of the mode property.
     *
     * @return possible object is
     * {@link ChPModeType }
     */
    public ChPModeType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value allowed object is
     *              {@link ChPModeType }
     */
    public void setMode(ChPModeType value) {
        this.mode = value;
    }

}
