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
 * 		List of BRI,PRI  Interfaces
 *       
 * 
 * <p>Java class for TrunkInterfacesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TrunkInterfacesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Interface" type="TrunkInterfaceType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkInterfacesType", propOrder = {
    "_interface"
})
public class TrunkInterfacesType
    implements Serializable
{

    // The field is named _interface because interface is a Java keyword, and propOrder must use
    // that name. Entries may be TrunkDSS1InterfaceType instances, which are written with xsi:type.
    @XmlElement(name = "Interface", required = true)
    protected List<TrunkInterfaceType> _interface;

    /**
     * 						 defines the interface gauge
     *                     
     * 
     * 				 Gets the value of the interface property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the interface property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getInterface().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link TrunkInterfaceType }
     * 
     * 
     */
    public List<TrunkInterfaceType> getInterface() {
        // The schema requires at least one Interface, but the lazily created list starts empty.
        if (_interface == null) {
            _interface = new ArrayList<TrunkInterfaceType>();
        }
        return this._interface;
    }

}
