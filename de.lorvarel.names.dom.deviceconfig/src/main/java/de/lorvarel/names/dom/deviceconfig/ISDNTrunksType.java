package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISDNTrunksType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISDNTrunksType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Trunk" type="ISDNTrunkType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISDNTrunksType", propOrder = {
    "trunk"
})
public class ISDNTrunksType
    implements Serializable
{

    // JAXB fills this field directly through field access. Each Trunk element read adds one entry,
    // in document order.
    @XmlElement(name = "Trunk")
    protected List<ISDNTrunkType> trunk;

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
     * {@link ISDNTrunkType }
     * 
     * 
     */
    public List<ISDNTrunkType> getTrunk() {
        // Created on first access, so the getter never returns null. An empty list writes no Trunk
        // elements, the same as null.
        if (trunk == null) {
            trunk = new ArrayList<ISDNTrunkType>();
        }
        return this.trunk;
    }

}
