package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SIPCodecMappingsType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SIPCodecMappingsType", propOrder = {
    "sipCodecMapping"
})
public class SIPCodecMappingsType
    implements Serializable {

    // Repeated SIPCodecMapping elements sit directly under this element, with no extra wrapper
    // element. The field stays null until it is read through the getter or filled by
    // unmarshalling.
    @XmlElement(name = "SIPCodecMapping")
    protected List<SIPCodecMappingType> sipCodecMapping;

    /**
     * Gets the value of the sipCodecMapping property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the sipCodecMapping property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSIPCodecMapping().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SIPCodecMappingType }
     *
     *
     */
    public List<SIPCodecMappingType> getSIPCodecMapping() {
        // Creating the list on first access means callers always get a list, never null. When
        // there are no SIPCodecMapping children, that list is empty.
        if (sipCodecMapping == null) {
            sipCodecMapping = new ArrayList<SIPCodecMappingType>();
        }
        return this.sipCodecMapping;
    }

}
