package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * This is the structure for a call data profile entry
 * 	
 * 
 * <p>Java-Klasse für CallDataProfileEntryType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CallDataProfileEntryType">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="dialing" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="alerting" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="connected" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallDataProfileEntryType", propOrder = {
    "value"
})
public class CallDataProfileEntryType implements Serializable {

    // @XmlValue makes this field the element's text content. Alongside the attributes, this means
    // the element can have no child elements.
    @XmlValue
    protected String value;
    // These are primitive booleans, so an absent attribute reads as false and all three are always
    // written on marshal. An unset flag therefore cannot be told apart from false. In XML, the
    // values "true", "false", "1" and "0" are accepted.
    @XmlAttribute(name = "dialing", required = true)
    protected boolean dialing;
    @XmlAttribute(name = "alerting", required = true)
    protected boolean alerting;
    @XmlAttribute(name = "connected", required = true)
    protected boolean connected;

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Ruft den Wert der dialing-Eigenschaft ab.
     * 
     */
    public boolean isDialing() {
        return dialing;
    }

    /**
     * Legt den Wert der dialing-Eigenschaft fest.
     * 
     */
    public void setDialing(boolean value) {
        this.dialing = value;
    }

    /**
     * Ruft den Wert der alerting-Eigenschaft ab.
     * 
     */
    public boolean isAlerting() {
        return alerting;
    }

    /**
     * Legt den Wert der alerting-Eigenschaft fest.
     * 
     */
    public void setAlerting(boolean value) {
        this.alerting = value;
    }

    /**
     * Ruft den Wert der connected-Eigenschaft ab.
     * 
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Legt den Wert der connected-Eigenschaft fest.
     * 
     */
    public void setConnected(boolean value) {
        this.connected = value;
    }

}
