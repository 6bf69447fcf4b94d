package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NumberModificationsType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumberModificationsType", propOrder = {"numberModification"})
public class NumberModificationsType implements Serializable {

    // Entries marshal as NumberModification elements in list order, so the list order is exactly
    // the order written.
    @XmlElement(name = "NumberModification")
    protected List<NumberModificationType> numberModification;


    /**
     * Gets the value of the numberModification property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the numberModification property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNumberModification().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link NumberModificationType }
     */
    public List<NumberModificationType> getNumberModification() {
        // The list is created lazily and is never null from the getter. An empty list writes no
        // NumberModification elements.
        if (numberModification == null) {
            numberModification = new ArrayList<NumberModificationType>();
        }
        return this.numberModification;
    }

}
