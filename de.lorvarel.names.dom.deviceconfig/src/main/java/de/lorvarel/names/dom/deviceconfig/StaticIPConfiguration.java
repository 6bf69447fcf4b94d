package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for StaticIPConfiguration.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="StaticIPConfiguration"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="IPConfiguration"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="IPv4Gateway" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="IPv6Gateway" type="{http://www.w3.org/2001/XMLSchema}token" minOccurs="0"/&gt;
 *         &lt;element name="Interface" type="NetworkInterfaceType"/&gt;
 *         &lt;element name="DNSServers" type="DNSServersType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StaticIPConfiguration", propOrder = {
    "iPv4Gateway",
    "iPv6Gateway",
    "_interface",
    "dnsServers"
})
public class StaticIPConfiguration
    extends IPConfiguration
    implements Serializable
{

    // IPConfiguration is the base type, so its elements are written first, then these four in
    // propOrder. The gateway tokens pass through CollapsedStringAdapter, which trims surrounding
    // and repeated whitespace when read.
    @XmlElement(name = "IPv4Gateway")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String iPv4Gateway;
    // This is optional. Null means no IPv6Gateway element was present, and none is written.
    @XmlElement(name = "IPv6Gateway")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String iPv6Gateway;
    // interface is a Java keyword, hence the leading underscore. propOrder must name _interface,
    // while the XML element stays "Interface". Each Interface element becomes one list entry, in
    // document order.
    @XmlElement(name = "Interface", required = true)
    protected List<NetworkInterfaceType> _interface;
    // This is optional. A null value writes no DNSServers element.
    @XmlElement(name = "DNSServers")
    protected DNSServersType dnsServers;

    /**
     * Gets the value of the iPv4Gateway property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIPv4Gateway() {
        return iPv4Gateway;
    }

    /**
     * Sets the value of the iPv4Gateway property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIPv4Gateway(String value) {
        this.iPv4Gateway = value;
    }

    /**
     * Gets the value of the iPv6Gateway property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIPv6Gateway() {
        return iPv6Gateway;
    }

    /**
     * Sets the value of the iPv6Gateway property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIPv6Gateway(String value) {
        this.iPv6Gateway = value;
    }

    /**
     * Gets the value of the interface property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interface property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInterface().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NetworkInterfaceType }
     *
     *
     */
    public List<NetworkInterfaceType> getInterface() {
        // The list is created on first access, so the getter never returns null and callers add
        // entries through it. An empty list writes no Interface element, although the schema
        // requires one.
        if (_interface == null) {
            _interface = new ArrayList<NetworkInterfaceType>();
        }
        return this._interface;
    }

    /**
     * Gets the value of the dnsServers property.
     *
     * @return
     *     possible object is
     *     {@link DNSServersType }
     *
     */
    public DNSServersType getDNSServers() {
        return dnsServers;
    }

    /**
     * Sets the value of the dnsServers property.
     *
     * @param value
     *     allowed object is
     *     {@link DNSServersType }
     *
     */
    public void setDNSServers(DNSServersType value) {
        this.dnsServers = value;
    }

}
