package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NetworkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkType", propOrder = {"hostname", "ipConfiguration", "vlan", "singlePortOutput"})
public class NetworkType implements Serializable {

    // propOrder names fields, not accessors. The fields are ipConfiguration and vlan even though
    // the getters are getIPConfiguration and getVLAN, so keep propOrder aligned with the field
    // names.
    @XmlElement(name = "Hostname")
    protected String hostname;
    // IPConfiguration is the only required element. Hostname, VLAN and SinglePortOutput may be
    // null and are then omitted from the output.
    @XmlElement(name = "IPConfiguration", required = true)
    protected IPConfiguration ipConfiguration;
    @XmlElement(name = "VLAN")
    protected VLANType vlan;
    // singlePortOutput is a Flag reference rather than a primitive, so an unset value stays null
    // and is not written.
    @XmlElement(name = "SinglePortOutput")
    protected Flag singlePortOutput;


    /**
     * <p>Gets the value of the hostname property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getHostname() {
        return hostname;
    }

    /**
     * <p>Sets the value of the hostname property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setHostname(String value) {
        this.hostname = value;
    }

    /**
     * <p>Gets the value of the iPConfiguration property.
     *
     * @return possible object is
     *         {@link IPConfiguration }
     */
    public IPConfiguration getIPConfiguration() {
        return ipConfiguration;
    }

    /**
     * <p>Sets the value of the iPConfiguration property.
     *
     * @param value allowed object is
     *              {@link IPConfiguration }
     */
    public void setIPConfiguration(IPConfiguration value) {
        this.ipConfiguration = value;
    }

    /**
     * <p>Gets the value of the vlan property.
     *
     * @return possible object is
     *         {@link VLANType }
     */
    public VLANType getVLAN() {
        return vlan;
    }

    /**
     * <p>Sets the value of the vlan property.
     *
     * @param value allowed object is
     *              {@link VLANType }
     */
    public void setVLAN(VLANType value) {
        this.vlan = value;
    }

    /**
     * <p>Gets the value of the singlePortOutput property.
     *
     * @return possible object is
     *         {@link Flag }
     */
    public Flag getSinglePortOutput() {
        return singlePortOutput;
    }

    /**
     * <p>Sets the value of the singlePortOutput property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setSinglePortOutput(Flag value) {
        this.singlePortOutput = value;
    }

}
