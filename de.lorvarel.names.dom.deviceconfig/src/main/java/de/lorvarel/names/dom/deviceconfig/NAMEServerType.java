package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NAMEServerType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NAMEServerType", propOrder = {
        "iPv4",
        "iPv6",
        "port",
        "useTLS"
})
public class NAMEServerType
        implements Serializable {

    // IPv4 and IPv6 are separate optional children. Nothing in this class requires either one or
    // stops both from being set.
    @XmlElement(name = "IPv4")
    protected IPv4AddrAndTOSType iPv4;
    @XmlElement(name = "IPv6")
    protected IPv6AddrAndTCType iPv6;
    // unsignedShort spans 0..65535, and Java short tops out at 32767, so an Integer holds it. The
    // setter does no range check, and null omits Port.
    @XmlElement(name = "Port")
    @XmlSchemaType(name = "unsignedShort")
    protected Integer port;
    // UseTLS is an optional Flag. Null means the element is not written.
    @XmlElement(name = "UseTLS")
    protected Flag useTLS;

    /**
     * Gets the value of the iPv4 property.
     *
     * @return possible object is
     * {@link IPv4AddrAndTOSType }
     */
    public IPv4AddrAndTOSType getIPv4() {
        return iPv4;
    }

    /**
     * Sets the value of the iPv4 property.
     *
     * @param value allowed object is
     *              {@link IPv4AddrAndTOSType }
     */
    public void setIPv4(IPv4AddrAndTOSType value) {
        this.iPv4 = value;
    }

    /**
     * Gets the value of the iPv6 property.
     *
     * @return possible object is
     * {@link IPv6AddrAndTCType }
     */
    public IPv6AddrAndTCType getIPv6() {
        return iPv6;
    }

    /**
     * Sets the value of the iPv6 property.
     *
     * @param value allowed object is
     *              {@link IPv6AddrAndTCType }
     */
    public void setIPv6(IPv6AddrAndTCType value) {
        this.iPv6 = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPort(Integer value) {
        this.port = value;
    }

    /**
     * Gets the value of the useTLS property.
     *
     * @return possible object is
     * {@link Flag }
     */
    public Flag getUseTLS() {
        return useTLS;
    }

    /**
     * Sets the value of the useTLS property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setUseTLS(Flag value) {
        this.useTLS = value;
    }

}
