package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		defines the used trunk groups
 *       
 * 
 * <p>Java class for TrunkGroupsRefType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrunkGroupsRefType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TrunkGroup" type="TrunkGroupRefType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkGroupsRefType", propOrder = {
    "trunkGroup"
})
public class TrunkGroupsRefType
    implements Serializable
{

    // The schema allows zero or more TrunkGroup elements, so an empty list is valid. The field is
    // null until getTrunkGroup is called or an element is read.
    @XmlElement(name = "TrunkGroup")
    protected List<TrunkGroupRefType> trunkGroup;

    /**
     * 						 a defined intra system route has to reference different TrunkGroups. An unlimited number of trunk groups can be used.
     *                     
     * 
     * 				 Gets the value of the trunkGroup property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the trunkGroup property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTrunkGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TrunkGroupRefType }
     * 
     * 
     */
    public List<TrunkGroupRefType> getTrunkGroup() {
        // There is no setter. Replace the contents by clearing and refilling this live list.
        if (trunkGroup == null) {
            trunkGroup = new ArrayList<TrunkGroupRefType>();
        }
        return this.trunkGroup;
    }

}
