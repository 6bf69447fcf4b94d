package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPTLSSettingsType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPTLSSettingsType">
 *   &lt;complexContent>
 *     &lt;extension base="TLSSettingsType">
 *       &lt;sequence>
 *         &lt;element name="ServerAuthentication" type="Flag" minOccurs="0"/>
 *         &lt;element name="ClientAuthentication" type="Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPTLSSettingsType", propOrder = {
    "serverAuthentication",
    "clientAuthentication"
})
public class VoIPTLSSettingsType
    extends TLSSettingsType
    implements Serializable {

	// Only the two fields declared here go in propOrder. The elements inherited from
	// TLSSettingsType are written before them, matching the schema extension, which puts the base
	// sequence first.
	@XmlElement(name = "ServerAuthentication")
    protected Flag serverAuthentication;
    // Both authentication Flags are optional, and null leaves the element out. Nothing here ties
    // the client setting to the server setting.
    @XmlElement(name = "ClientAuthentication")
    protected Flag clientAuthentication;

    /**
     * Ruft den Wert der serverAuthentication-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getServerAuthentication() {
        return serverAuthentication;
    }

    /**
     * Legt den Wert der serverAuthentication-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setServerAuthentication(Flag value) {
        this.serverAuthentication = value;
    }

    /**
     * Ruft den Wert der clientAuthentication-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getClientAuthentication() {
        return clientAuthentication;
    }

    /**
     * Legt den Wert der clientAuthentication-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setClientAuthentication(Flag value) {
        this.clientAuthentication = value;
    }

}
