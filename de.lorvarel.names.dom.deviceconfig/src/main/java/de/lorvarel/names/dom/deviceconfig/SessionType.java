package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SessionType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SessionType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SessionOwner" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="SessionName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SessionType", propOrder = {
    "sessionOwner",
    "sessionName"
})
public class SessionType
    implements Serializable
{

    // The schema requires both elements as xs:string. An empty element reads as "", while an unset
    // field stays null. Whitespace is kept as written, unlike the token fields that use
    // CollapsedStringAdapter.
    @XmlElement(name = "SessionOwner")
    protected String sessionOwner;
    // Access is by field, so the name attribute, not the getter name, decides the XML element
    // name.
    @XmlElement(name = "SessionName")
    protected String sessionName;

    /**
     * Gets the value of the sessionOwner property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSessionOwner() {
        return sessionOwner;
    }

    /**
     * Sets the value of the sessionOwner property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSessionOwner(String value) {
        this.sessionOwner = value;
    }

    /**
     * Gets the value of the sessionName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSessionName() {
        return sessionName;
    }

    /**
     * Sets the value of the sessionName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSessionName(String value) {
        this.sessionName = value;
    }

}
