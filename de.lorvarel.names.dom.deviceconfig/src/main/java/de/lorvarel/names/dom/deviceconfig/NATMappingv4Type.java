package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for NATMappingv4Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NATMappingv4Type", propOrder = {
        "value"
})
public class NATMappingv4Type implements Serializable {

    // The element's text content lands here. Everything else about the mapping is carried in
    // attributes.
    @XmlValue
    protected String value;
    // These attributes are marked required only for the schema. Setters accept null, and nothing
    // here checks presence.
    @XmlAttribute(name = "protocol", required = true)
    protected NATProtocolType protocol;
    // On unmarshal the adapter trims the ends and folds internal whitespace runs, so "  a   b "
    // becomes "a b". The setter bypasses it and stores the string as given.
    @XmlAttribute(name = "own_ip", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String ownIp;
    // Primitive int, so an unset port reads as 0 and cannot be told apart from an explicit 0. No
    // range check is made on values.
    @XmlAttribute(name = "own_port", required = true)
    protected int ownPort;
    @XmlAttribute(name = "external_ip", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String externalIp;
    @XmlAttribute(name = "external_port", required = true)
    protected int externalPort;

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
     * Gets the value of the protocol property.
     *
     * @return possible object is
     * {@link NATProtocolType }
     */
    public NATProtocolType getProtocol() {
        return protocol;
    }

    /**
     * Sets the value of the protocol property.
     *
     * @param value allowed object is
     *              {@link NATProtocolType }
     */
    public void setProtocol(NATProtocolType value) {
        this.protocol = value;
    }

    /**
     * Gets the value of the ownIp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getOwnIp() {
        return ownIp;
    }

    /**
     * Sets the value of the ownIp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setOwnIp(String value) {
        this.ownIp = value;
    }

    /**
     * Gets the value of the ownPort property.
     */
    public int getOwnPort() {
        return ownPort;
    }

    /**
     * Sets the value of the ownPort property.
     */
    public void setOwnPort(int value) {
        this.ownPort = value;
    }

    /**
     * Gets the value of the externalIp property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getExternalIp() {
        return externalIp;
    }

    /**
     * Sets the value of the externalIp property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setExternalIp(String value) {
        this.externalIp = value;
    }

    /**
     * Gets the value of the externalPort property.
     */
    public int getExternalPort() {
        return externalPort;
    }

    /**
     * Sets the value of the externalPort property.
     */
    public void setExternalPort(int value) {
        this.externalPort = value;
    }

}
