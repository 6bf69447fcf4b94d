package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NetworkInterfaceType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkInterfaceType", propOrder = {"iPv4", "iPv6"})
public class NetworkInterfaceType implements Serializable {

    // IPv4 and IPv6 are both optional: either, both or neither may be set. Only elements appear in
    // propOrder, since attributes have no order.
    @XmlElement(name = "IPv4")
    protected IPv4Type iPv4;
    @XmlElement(name = "IPv6")
    protected IPv6Type iPv6;
    // port is a required attribute. If it is left null it is omitted, and the document no longer
    // matches the schema.
    @XmlAttribute(name = "port", required = true)
    protected NetworkPortType port;
    // mtu is a primitive int, so it is always written, as 0 when never set. unsignedShort allows 0
    // to 65535, which an int holds, and values outside that range are stored as given.
    @XmlAttribute(name = "mtu", required = true)
    @XmlSchemaType(name = "unsignedShort")
    protected int mtu;


    /**
     * <p>Gets the value of the iPv4 property.
     *
     * @return possible object is
     *         {@link IPv4Type }
     */
    public IPv4Type getIPv4() {
        return iPv4;
    }

    /**
     * <p>Sets the value of the iPv4 property.
     *
     * @param value allowed object is
     *              {@link IPv4Type }
     */
    public void setIPv4(IPv4Type value) {
        this.iPv4 = value;
    }

    /**
     * <p>Gets the value of the iPv6 property.
     *
     * @return possible object is
     *         {@link IPv6Type }
     */
    public IPv6Type getIPv6() {
        return iPv6;
    }

    /**
     * <p>Sets the value of the iPv6 property.
     *
     * @param value allowed object is
     *              {@link IPv6Type }
     */
    public void setIPv6(IPv6Type value) {
        this.iPv6 = value;
    }

    /**
     * <p>Gets the value of the port property.
     *
     * @return possible object is
     *         {@link NetworkPortType }
     */
    public NetworkPortType getPort() {
        return port;
    }

    /**
     * <p>Sets the value of the port property.
     *
     * @param value allowed object is
     *              {@link NetworkPortType }
     */
    public void setPort(NetworkPortType value) {
        this.port = value;
    }

    /**
     * <p>Gets the value of the mtu property.
     */
    public int getMtu() {
        return mtu;
    }

    /**
     * <p>Sets the value of the mtu property.
     */
    public void setMtu(int value) {
        this.mtu = value;
    }

}
