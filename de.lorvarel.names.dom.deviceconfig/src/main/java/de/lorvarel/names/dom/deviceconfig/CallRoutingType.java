package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the top level structure for call routing configuration.
 * 	
 * 
 * <p>Java-Klasse für CallRoutingType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CallRoutingType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TrunkGroups" type="{}TrunkGroupsType" minOccurs="0"/>
 *         &lt;element name="SubscriberGroups" type="{}SubscriberGroupsType" minOccurs="0"/>
 *         &lt;element name="LineGroups" type="{}LineGroupsType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallRoutingType", propOrder = {
    "trunkGroups",
    "subscriberGroups",
    "lineGroups"
})
public class CallRoutingType implements Serializable {

    // All three groups are optional. A null value means the element is absent and nothing is
    // written for it. Whichever groups are set are written in the order trunk, subscriber, line.
    @XmlElement(name = "TrunkGroups")
    protected TrunkGroupsType trunkGroups;
    @XmlElement(name = "SubscriberGroups")
    protected SubscriberGroupsType subscriberGroups;
    @XmlElement(name = "LineGroups")
    protected LineGroupsType lineGroups;

    /**
     * Ruft den Wert der trunkGroups-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.TrunkGroupsType }
     *     
     */
    public TrunkGroupsType getTrunkGroups() {
        // This returns null when no trunk groups were read or set, not an empty container, so
        // callers must check for null.
        return trunkGroups;
    }

    /**
     * Legt den Wert der trunkGroups-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.TrunkGroupsType }
     *     
     */
    public void setTrunkGroups(TrunkGroupsType value) {
        this.trunkGroups = value;
    }

    /**
     * Ruft den Wert der subscriberGroups-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType }
     *     
     */
    public SubscriberGroupsType getSubscriberGroups() {
        // This returns null when the element is absent.
        return subscriberGroups;
    }

    /**
     * Legt den Wert der subscriberGroups-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubscriberGroupsType }
     *     
     */
    public void setSubscriberGroups(SubscriberGroupsType value) {
        this.subscriberGroups = value;
    }

    /**
     * Ruft den Wert der lineGroups-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.LineGroupsType }
     *     
     */
    public LineGroupsType getLineGroups() {
        // This returns null when the element is absent.
        return lineGroups;
    }

    /**
     * Legt den Wert der lineGroups-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.LineGroupsType }
     *     
     */
    public void setLineGroups(LineGroupsType value) {
        this.lineGroups = value;
    }

}
