package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InRegSettingsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InRegSettingsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Account" type="IdentificationType"/>
 *         &lt;element name="Password" type="CollapsedString"/>
 *         &lt;element name="SimplifiedDigest" type="Flag" minOccurs="0"/>
 *         &lt;element name="BasicAuthorization" type="Flag" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InRegSettingsType", propOrder = {
    "account",
    "password",
    "simplifiedDigest",
    "basicAuthorization"
})
public class InRegSettingsType
    implements Serializable
{

    // Kept exactly as read, with no whitespace collapsing applied. The schema requires it, but it
    // stays null until set or read.
    @XmlElement(name = "Account", required = true)
    protected String account;
    // Held as a plain String and written back unchanged. No whitespace collapsing is applied, so
    // surrounding spaces are kept. The schema requires it, but it stays null until set or read.
    @XmlElement(name = "Password", required = true)
    protected String password;
    // Optional. Null means the element is absent and nothing is written.
    @XmlElement(name = "SimplifiedDigest")
    protected Flag simplifiedDigest;
    // Optional, like SimplifiedDigest. Null means the element is absent and nothing is written.
    @XmlElement(name = "BasicAuthorization")
    protected Flag basicAuthorization;

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccount(String value) {
        this.account = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the simplifiedDigest property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getSimplifiedDigest() {
        return simplifiedDigest;
    }

    /**
     * Sets the value of the simplifiedDigest property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setSimplifiedDigest(Flag value) {
        this.simplifiedDigest = value;
    }

    /**
     * Gets the value of the basicAuthorization property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getBasicAuthorization() {
        return basicAuthorization;
    }

    /**
     * Sets the value of the basicAuthorization property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setBasicAuthorization(Flag value) {
        this.basicAuthorization = value;
    }

}
