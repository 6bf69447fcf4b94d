package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ShortCodeMappingsType.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ShortCodeMappingsType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="ShortCodeMapping" type="ShortCodeMappingType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ShortCodeMappingsType", propOrder = {
    "shortCodeMapping"
})
public class ShortCodeMappingsType
    implements Serializable
{

    // There is no setter. Unmarshalling fills this field directly, and callers change the contents
    // through the list returned by getShortCodeMapping.
    @XmlElement(name = "ShortCodeMapping")
    protected List<ShortCodeMappingType> shortCodeMapping;

    /**
     * Gets the value of the shortCodeMapping property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the shortCodeMapping property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getShortCodeMapping().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ShortCodeMappingType }
     *
     *
     */
    public List<ShortCodeMappingType> getShortCodeMapping() {
        // The list is created on first access, so the getter never returns null. An empty list
        // writes no ShortCodeMapping elements, which is allowed by minOccurs 0. Entries keep
        // document order.
        if (shortCodeMapping == null) {
            shortCodeMapping = new ArrayList<ShortCodeMappingType>();
        }
        return this.shortCodeMapping;
    }

}
