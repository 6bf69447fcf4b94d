package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		defines the used trunks (ISDN or VoIP)
 *       
 * 
 * <p>Java class for TrunksRefType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrunksRefType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="VoIPTrunk" minOccurs="0"/>
 *         &lt;element ref="ISDNTrunk" minOccurs="0"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunksRefType", propOrder = {
    "voIPTrunkOrISDNTrunk"
})
public class TrunksRefType
    implements Serializable
{

    // Both element names carry the same TrunkRefType value. Only the JAXBElement's QName tells a
    // VoIP trunk from an ISDN trunk, so items must be added as JAXBElement with the matching name.
    @XmlElementRefs({
        // The choice is unbounded, so VoIPTrunk and ISDNTrunk entries may be interleaved. Their
        // order is kept in this single list.
        @XmlElementRef(name = "VoIPTrunk", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ISDNTrunk", namespace = "http://www.lorvarel.de/configuration/1.0", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<TrunkRefType>> voIPTrunkOrISDNTrunk;

    /**
     * Gets the value of the voIPTrunkOrISDNTrunk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the voIPTrunkOrISDNTrunk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVoIPTrunkOrISDNTrunk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link TrunkRefType }{@code >}
     * {@link JAXBElement }{@code <}{@link TrunkRefType }{@code >}
     * 
     * 
     */
    public List<JAXBElement<TrunkRefType>> getVoIPTrunkOrISDNTrunk() {
        // The list is created on first use, and callers add or remove references through it
        // directly.
        if (voIPTrunkOrISDNTrunk == null) {
            voIPTrunkOrISDNTrunk = new ArrayList<JAXBElement<TrunkRefType>>();
        }
        return this.voIPTrunkOrISDNTrunk;
    }

}
