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
 * 		List of TrunkGroups as subelement of an ITSP.
 *       
 * 
 * <p>Java class for TrunkGroupsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrunkGroupsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TrunkGroup" type="TrunkGroupType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkGroupsType", propOrder = {
    "trunkGroup"
})
public class TrunkGroupsType
    implements Serializable
{

    // Zero or more TrunkGroup elements are allowed. Each entry is a full TrunkGroupType
    // definition, not a reference like in TrunkGroupsRefType.
    @XmlElement(name = "TrunkGroup")
    protected List<TrunkGroupType> trunkGroup;

    /**
     * 	 Gets the value of the trunkGroup property.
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
     * {@link TrunkGroupType }
     * 
     * 
     */
    public List<TrunkGroupType> getTrunkGroup() {
        // The list is created lazily, so an empty group list and a never-touched one look the same
        // to callers.
        if (trunkGroup == null) {
            trunkGroup = new ArrayList<TrunkGroupType>();
        }
        return this.trunkGroup;
    }

}
