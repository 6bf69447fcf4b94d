package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für DefinitionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DefinitionType", propOrder = {
    "numberOrRange"
})
public class DefinitionType
    implements Serializable
{

    // Number and Range elements share one list in document order. The element name written for
    // each item follows its class, so only DefinitionNumberType and DefinitionRangeType instances
    // fit here.
    @XmlElements({
        @XmlElement(name = "Number", type = DefinitionNumberType.class),
        @XmlElement(name = "Range", type = DefinitionRangeType.class)
    })
    protected List<Serializable> numberOrRange;

    /**
     * Gets the value of the numberOrRange property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the numberOrRange property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getNumberOrRange().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DefinitionNumberType } {@link DefinitionRangeType }
     * 
     * 
     */
    public List<Serializable> getNumberOrRange() {
        // The list is created on first access, so callers never get null. An empty list writes no
        // Number or Range elements.
        if (numberOrRange == null) {
            numberOrRange = new ArrayList<Serializable>();
        }
        return this.numberOrRange;
    }

}
