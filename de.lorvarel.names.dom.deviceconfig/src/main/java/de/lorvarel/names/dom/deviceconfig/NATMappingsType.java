package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NATMappingsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NATMappingsType", propOrder = {
        "natMappingv4",
        "natMappingv6"
})
public class NATMappingsType implements Serializable {

    // v4 and v6 mappings are kept in separate lists. On marshal, propOrder places all NATMappingv4
    // elements before all NATMappingv6 elements.
    @XmlElement(name = "NATMappingv4")
    protected List<NATMappingv4Type> natMappingv4;
    @XmlElement(name = "NATMappingv6")
    protected List<NATMappingv6Type> natMappingv6;

    /**
     * Gets the value of the natMappingv4 property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the natMappingv4 property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNATMappingv4().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NATMappingv4Type }
     */
    public List<NATMappingv4Type> getNATMappingv4() {
        // Both getters create their list on first call and never return null. An empty list writes
        // no elements.
        if (natMappingv4 == null) {
            natMappingv4 = new ArrayList<>();
        }
        return this.natMappingv4;
    }

    /**
     * Gets the value of the natMappingv6 property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the natMappingv6 property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNATMappingv6().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NATMappingv6Type }
     */
    public List<NATMappingv6Type> getNATMappingv6() {
        // Each list is independent; calling one getter never creates the other list.
        if (natMappingv6 == null) {
            natMappingv6 = new ArrayList<>();
        }
        return this.natMappingv6;
    }

}
