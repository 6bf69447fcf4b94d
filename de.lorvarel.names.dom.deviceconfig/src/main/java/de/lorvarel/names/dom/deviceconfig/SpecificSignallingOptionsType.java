package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SpecificSignallingOptionsType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="SpecificSignallingOptionsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="UseToHeaderURIInsteadOfRequestURI" type="Flag"/&gt;
 *         &lt;element name="AddNoOptionalAtHostIPToTheCallID" type="Flag"/&gt;
 *         &lt;element name="IgnoreAlwaysEveryReceivedContactField" type="Flag"/&gt;
 *         &lt;element name="UseReceivedContactOnlyWithAt" type="Flag"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecificSignallingOptionsType", propOrder = {
    "useToHeaderURIInsteadOfRequestURI",
    "addNoOptionalAtHostIPToTheCallID",
    "ignoreAlwaysEveryReceivedContactField",
    "useReceivedContactOnlyWithAt"
})
public class SpecificSignallingOptionsType
    implements Serializable
{

    // The schema expects each of the four flags exactly once. Every field is null until set or
    // unmarshalled, and a null flag writes no element.
    @XmlElement(name = "UseToHeaderURIInsteadOfRequestURI")
    protected Flag useToHeaderURIInsteadOfRequestURI;
    // The Java field names mirror the XML element names one to one. Access is by field, so the
    // name attribute, not the getter name, decides the element.
    @XmlElement(name = "AddNoOptionalAtHostIPToTheCallID")
    protected Flag addNoOptionalAtHostIPToTheCallID;
    // Renaming this field in Java leaves the XML unchanged as long as the name attribute keeps
    // "IgnoreAlwaysEveryReceivedContactField".
    @XmlElement(name = "IgnoreAlwaysEveryReceivedContactField")
    protected Flag ignoreAlwaysEveryReceivedContactField;
    // This is the last element in propOrder. Reordering propOrder changes the element order
    // written, which the schema sequence fixes.
    @XmlElement(name = "UseReceivedContactOnlyWithAt")
    protected Flag useReceivedContactOnlyWithAt;

    /**
     * Gets the value of the useToHeaderURIInsteadOfRequestURI property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getUseToHeaderURIInsteadOfRequestURI() {
        return useToHeaderURIInsteadOfRequestURI;
    }

    /**
     * Sets the value of the useToHeaderURIInsteadOfRequestURI property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setUseToHeaderURIInsteadOfRequestURI(Flag value) {
        this.useToHeaderURIInsteadOfRequestURI = value;
    }

    /**
     * Gets the value of the addNoOptionalAtHostIPToTheCallID property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getAddNoOptionalAtHostIPToTheCallID() {
        return addNoOptionalAtHostIPToTheCallID;
    }

    /**
     * Sets the value of the addNoOptionalAtHostIPToTheCallID property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setAddNoOptionalAtHostIPToTheCallID(Flag value) {
        this.addNoOptionalAtHostIPToTheCallID = value;
    }

    /**
     * Gets the value of the ignoreAlwaysEveryReceivedContactField property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getIgnoreAlwaysEveryReceivedContactField() {
        return ignoreAlwaysEveryReceivedContactField;
    }

    /**
     * Sets the value of the ignoreAlwaysEveryReceivedContactField property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setIgnoreAlwaysEveryReceivedContactField(Flag value) {
        this.ignoreAlwaysEveryReceivedContactField = value;
    }

    /**
     * Gets the value of the useReceivedContactOnlyWithAt property.
     *
     * @return
     *     possible object is
     *     {@link Flag }
     *
     */
    public Flag getUseReceivedContactOnlyWithAt() {
        return useReceivedContactOnlyWithAt;
    }

    /**
     * Sets the value of the useReceivedContactOnlyWithAt property.
     *
     * @param value
     *     allowed object is
     *     {@link Flag }
     *
     */
    public void setUseReceivedContactOnlyWithAt(Flag value) {
        this.useReceivedContactOnlyWithAt = value;
    }

}
