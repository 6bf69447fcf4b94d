package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NamedNumbersType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamedNumbersType", propOrder = {"number"})
public class NamedNumbersType implements Serializable {

    // This element is optional and repeatable. Each list entry becomes one Number element, written
    // in list order.
    @XmlElement(name = "Number")
    protected List<NamedNumberType> number;


    /**
     * Gets the value of the number property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the number property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNumber().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NamedNumberType }
     */
    public List<NamedNumberType> getNumber() {
        // The list is created on first access, so the getter never returns null. An untouched
        // instance marshals with no Number children.
        if (number == null) {
            number = new ArrayList<NamedNumberType>();
        }
        return this.number;
    }

}
