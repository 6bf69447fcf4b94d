package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 						This is the structure used to define a call data profile.
 * 						
 * 
 * <p>Java-Klasse für CallDataProfileType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CallDataProfileType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InternalInternalSave" type="{}CallDataProfileEntryType"/>
 *         &lt;element name="InternalExternalSave" type="{}CallDataProfileEntryType"/>
 *         &lt;element name="ExternalInternalSave" type="{}CallDataProfileEntryType"/>
 *         &lt;element name="ExternalExternalSave" type="{}CallDataProfileEntryType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}Name" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallDataProfileType", propOrder = {
    "internalInternalSave",
    "internalExternalSave",
    "externalInternalSave",
    "externalExternalSave"
})
public class CallDataProfileType implements Serializable {

    // There is one entry for each pairing of internal and external in the element names. They are
    // written in the fixed propOrder: internal-internal, internal-external, external-internal,
    // external-external.
    @XmlElement(name = "InternalInternalSave", required = true)
    protected CallDataProfileEntryType internalInternalSave;
    // Every entry is mandatory in the schema, but each setter accepts null, and a null entry is
    // left out on marshal.
    @XmlElement(name = "InternalExternalSave", required = true)
    protected CallDataProfileEntryType internalExternalSave;
    @XmlElement(name = "ExternalInternalSave", required = true)
    protected CallDataProfileEntryType externalInternalSave;
    @XmlElement(name = "ExternalExternalSave", required = true)
    protected CallDataProfileEntryType externalExternalSave;
    // name is an attribute, so it has no place in propOrder. As an xs:Name, it must start with a
    // letter, underscore or colon and contain no spaces.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Ruft den Wert der internalInternalSave-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public CallDataProfileEntryType getInternalInternalSave() {
        return internalInternalSave;
    }

    /**
     * Legt den Wert der internalInternalSave-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public void setInternalInternalSave(CallDataProfileEntryType value) {
        // The reference is stored as given. If the same entry object is set on two slots, they
        // share it, so changing one changes both.
        this.internalInternalSave = value;
    }

    /**
     * Ruft den Wert der internalExternalSave-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public CallDataProfileEntryType getInternalExternalSave() {
        return internalExternalSave;
    }

    /**
     * Legt den Wert der internalExternalSave-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public void setInternalExternalSave(CallDataProfileEntryType value) {
        this.internalExternalSave = value;
    }

    /**
     * Ruft den Wert der externalInternalSave-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public CallDataProfileEntryType getExternalInternalSave() {
        return externalInternalSave;
    }

    /**
     * Legt den Wert der externalInternalSave-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public void setExternalInternalSave(CallDataProfileEntryType value) {
        this.externalInternalSave = value;
    }

    /**
     * Ruft den Wert der externalExternalSave-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public CallDataProfileEntryType getExternalExternalSave() {
        return externalExternalSave;
    }

    /**
     * Legt den Wert der externalExternalSave-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileEntryType }
     *     
     */
    public void setExternalExternalSave(CallDataProfileEntryType value) {
        this.externalExternalSave = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
