package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 			 Contains the parameters of a trunk group defining a list of trunks from which one, according to the defined selection method, has to be selected by outgoing calls
 *       
 * 
 * <p>Java class for TrunkGroupType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrunkGroupType">
 *   &lt;complexContent>
 *     &lt;extension base="RoutingElement">
 *       &lt;sequence>
 *         &lt;element name="Modifications" type="NumberModificationsType" minOccurs="0"/>
 *         &lt;element name="CallDataRecording" type="CDRType" minOccurs="0"/>
 *         &lt;element name="Mode" type="SelectionMethodType"/>
 *         &lt;element name="AlwaysConnectChannelEarly" type="Flag" minOccurs="0"/>
 *         &lt;element name="Trunks" type="TrunksRefType"/>
 *         &lt;element name="NumberGroups" type="NumberGroupsType" minOccurs="0"/>
 *         &lt;element name="Numbers" type="NamedNumbersType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkGroupType", propOrder = {
    "modifications",
    "callDataRecording",
    "mode",
    "alwaysConnectChannelEarly",
    "trunks",
    "numberGroups",
    "numbers"
})
public class TrunkGroupType
    extends RoutingElement
    implements Serializable
{

    // Modifications, CallDataRecording, AlwaysConnectChannelEarly, NumberGroups and Numbers are
    // optional. They are null when absent and are skipped when marshalling.
    @XmlElement(name = "Modifications")
    protected NumberModificationsType modifications;
    @XmlElement(name = "CallDataRecording")
    protected CDRType callDataRecording;
    // Mode and Trunks are required elements. Nothing here checks for null, so a missing value only
    // shows up under schema validation.
    @XmlElement(name = "Mode", required = true)
    @XmlSchemaType(name = "string")
    protected SelectionMethodType mode;
    @XmlElement(name = "AlwaysConnectChannelEarly")
    protected Flag alwaysConnectChannelEarly;
    // References, not trunk definitions: TrunksRefType holds VoIPTrunk and ISDNTrunk entries that
    // point at trunks defined elsewhere in the document.
    @XmlElement(name = "Trunks", required = true)
    protected TrunksRefType trunks;
    @XmlElement(name = "NumberGroups")
    protected NumberGroupsType numberGroups;
    @XmlElement(name = "Numbers")
    protected NamedNumbersType numbers;
    // As an attribute, name is outside propOrder. Only element order is fixed, and these elements
    // are written after those of RoutingElement.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * 	 Gets the value of the modifications property.
     * 
     * @return
     *     possible object is
     *     {@link NumberModificationsType }
     *     
     */
    public NumberModificationsType getModifications() {
        return modifications;
    }

    /**
     * Sets the value of the modifications property.
     * 
     * @param value
     *     allowed object is
     *     {@link NumberModificationsType }
     *     
     */
    public void setModifications(NumberModificationsType value) {
        this.modifications = value;
    }

    /**
     * 	 Gets the value of the callDataRecording property.
     * 
     * @return
     *     possible object is
     *     {@link CDRType }
     *     
     */
    public CDRType getCallDataRecording() {
        return callDataRecording;
    }

    /**
     * Sets the value of the callDataRecording property.
     * 
     * @param value
     *     allowed object is
     *     {@link CDRType }
     *     
     */
    public void setCallDataRecording(CDRType value) {
        this.callDataRecording = value;
    }

    /**
     * Gets the value of the mode property.
     * 
     * @return
     *     possible object is
     *     {@link SelectionMethodType }
     *     
     */
    public SelectionMethodType getMode() {
        // Returns null when the Mode element was absent. Callers choosing a trunk must handle that
        // case themselves.
        return mode;
    }

    /**
     * Sets the value of the mode property.
     * 
     * @param value
     *     allowed object is
     *     {@link SelectionMethodType }
     *     
     */
    public void setMode(SelectionMethodType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the alwaysConnectChannelEarly property.
     * 
     * @return
     *     possible object is
     *     {@link Flag }
     *     
     */
    public Flag getAlwaysConnectChannelEarly() {
        // Null means the element was absent, which is a different case from a Flag that is
        // present.
        return alwaysConnectChannelEarly;
    }

    /**
     * Sets the value of the alwaysConnectChannelEarly property.
     * 
     * @param value
     *     allowed object is
     *     {@link Flag }
     *     
     */
    public void setAlwaysConnectChannelEarly(Flag value) {
        this.alwaysConnectChannelEarly = value;
    }

    /**
     * list of references to VoIPTrunks and/or ISDNTrunks.
     * 
     * @return
     *     possible object is
     *     {@link TrunksRefType }
     *     
     */
    public TrunksRefType getTrunks() {
        return trunks;
    }

    /**
     * Sets the value of the trunks property.
     * 
     * @param value
     *     allowed object is
     *     {@link TrunksRefType }
     *     
     */
    public void setTrunks(TrunksRefType value) {
        this.trunks = value;
    }

    /**
     * 	 Gets the value of the numberGroups property.
     * 
     * @return
     *     possible object is
     *     {@link NumberGroupsType }
     *     
     */
    public NumberGroupsType getNumberGroups() {
        return numberGroups;
    }

    /**
     * Sets the value of the numberGroups property.
     * 
     * @param value
     *     allowed object is
     *     {@link NumberGroupsType }
     *     
     */
    public void setNumberGroups(NumberGroupsType value) {
        this.numberGroups = value;
    }

    /**
     * 	 Gets the value of the numbers property.
     * 
     * @return
     *     possible object is
     *     {@link NamedNumbersType }
     *     
     */
    public NamedNumbersType getNumbers() {
        return numbers;
    }

    /**
     * Sets the value of the numbers property.
     * 
     * @param value
     *     allowed object is
     *     {@link NamedNumbersType }
     *     
     */
    public void setNumbers(NamedNumbersType value) {
        this.numbers = value;
    }

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

}
