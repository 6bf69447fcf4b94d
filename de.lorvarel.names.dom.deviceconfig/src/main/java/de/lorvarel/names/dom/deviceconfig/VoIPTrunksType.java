package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPTrunksType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPTrunksType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Trunk" type="VoIPTrunkType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPTrunksType", propOrder = {
    "trunk"
})
public class VoIPTrunksType implements Serializable {

	// This stays null until it is first read or unmarshalled. There is no setter, so changes go
	// through the live list that getTrunk returns.
	@XmlElement(name = "Trunk")
    protected List<VoIPTrunkType> trunk;

    /**
     * Gets the value of the trunk property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the trunk property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTrunk().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VoIPTrunkType }
     * 
     * 
     */
    public List<VoIPTrunkType> getTrunk() {
        // Creating the list on demand means getTrunk never returns null. An empty list writes no
        // Trunk elements, the same as null.
        if (trunk == null) {
            trunk = new ArrayList<VoIPTrunkType>();
        }
        return this.trunk;
    }

}
