package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for STUNType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="STUNType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Mode" type="STUNModeType"/&gt;
 *         &lt;element name="Own_port" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *         &lt;element name="RemoteServerIPv4" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="RemoteServerIPv6" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="RemoteServerName" type="{http://www.w3.org/2001/XMLSchema}anyURI" minOccurs="0"/&gt;
 *         &lt;element name="RemotePort" type="{http://www.w3.org/2001/XMLSchema}unsignedShort" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STUNType", propOrder = {
    "mode",
    "ownPort",
    "remoteServerIPv4",
    "remoteServerIPv6",
    "remoteServerName",
    "remotePort"
})
public class STUNType
    implements Serializable
{

    // The schema requires Mode. The field still starts as null and stays null until setMode is
    // called or the value is unmarshalled.
    @XmlElement(name = "Mode", required = true)
    @XmlSchemaType(name = "string")
    protected STUNModeType mode;
    // This is a primitive int, so a missing Own_port reads as 0 and cannot be told apart from an
    // explicit 0. The unsignedShort range is 0 to 65535. The setter accepts any int, so callers
    // must keep values in that range.
    @XmlElement(name = "Own_port")
    @XmlSchemaType(name = "unsignedShort")
    protected int ownPort;
    @XmlElement(name = "RemoteServerIPv4")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String remoteServerIPv4;
    @XmlElement(name = "RemoteServerIPv6")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String remoteServerIPv6;
    // anyURI is held as a plain String. No URI parsing or checking happens in this class.
    @XmlElement(name = "RemoteServerName")
    @XmlSchemaType(name = "anyURI")
    protected String remoteServerName;
    // This is optional, so it is a boxed Integer. Null means RemotePort was absent, which is
    // distinct from port 0. Unboxing a null here throws NullPointerException.
    @XmlElement(name = "RemotePort")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer remotePort;

    /**
     * Gets the value of the mode property.
     *
     * @return
     *     possible object is
     *     {@link STUNModeType }
     *
     */
    public STUNModeType getMode() {
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value
     *     allowed object is
     *     {@link STUNModeType }
     *
     */
    public void setMode(STUNModeType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the ownPort property.
     *
     */
    public int getOwnPort() {
        return ownPort;
    }

    /**
     * Sets the value of the ownPort property.
     *
     */
    public void setOwnPort(int value) {
        this.ownPort = value;
    }

    /**
     * Gets the value of the remoteServerIPv4 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRemoteServerIPv4() {
        return remoteServerIPv4;
    }

    /**
     * Sets the value of the remoteServerIPv4 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRemoteServerIPv4(String value) {
        this.remoteServerIPv4 = value;
    }

    /**
     * Gets the value of the remoteServerIPv6 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRemoteServerIPv6() {
        return remoteServerIPv6;
    }

    /**
     * Sets the value of the remoteServerIPv6 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRemoteServerIPv6(String value) {
        this.remoteServerIPv6 = value;
    }

    /**
     * Gets the value of the remoteServerName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRemoteServerName() {
        return remoteServerName;
    }

    /**
     * Sets the value of the remoteServerName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRemoteServerName(String value) {
        this.remoteServerName = value;
    }

    /**
     * Gets the value of the remotePort property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getRemotePort() {
        return remotePort;
    }

    /**
     * Sets the value of the remotePort property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setRemotePort(Integer value) {
        this.remotePort = value;
    }

}
