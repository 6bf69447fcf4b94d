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
 * <p>
 * Java class for ExtGwIpType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtGwIpType", propOrder = {
    "extIPv4Gateway",
    "extIPv6Gateway",
    "extName",
    "vpnMask"
})
public class ExtGwIpType
    implements Serializable
{

    @XmlElement(name = "ExtIPv4Gateway")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String extIPv4Gateway;
    // Each field stays null when its element is missing, and the getters return it unchanged.
    @XmlElement(name = "ExtIPv6Gateway")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String extIPv6Gateway;
    // Unlike the other three fields this one has no adapter, so the text is kept exactly as read,
    // surrounding whitespace included.
    @XmlElement(name = "ExtName")
    @XmlSchemaType(name = "anyURI")
    protected String extName;
    // Collapsed like the gateway fields and held as free text, so any mask notation passes through
    // unchecked.
    @XmlElement(name = "VpnMask")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    protected String vpnMask;

    /**
     * Gets the value of the extIPv4Gateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtIPv4Gateway() {
        return extIPv4Gateway;
    }

    /**
     * Sets the value of the extIPv4Gateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtIPv4Gateway(String value) {
        this.extIPv4Gateway = value;
    }

    /**
     * Gets the value of the extIPv6Gateway property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtIPv6Gateway() {
        return extIPv6Gateway;
    }

    /**
     * Sets the value of the extIPv6Gateway property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtIPv6Gateway(String value) {
        this.extIPv6Gateway = value;
    }

    /**
     * Gets the value of the extName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtName() {
        return extName;
    }

    /**
     * Sets the value of the extName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExtName(String value) {
        this.extName = value;
    }

    /**
     * Gets the value of the vpnMask property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVpnMask() {
        return vpnMask;
    }

    /**
     * Sets the value of the vpnMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVpnMask(String value) {
        this.vpnMask = value;
    }

}
