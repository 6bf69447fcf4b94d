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
 * Java-Klasse für DialingCodesType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DialingCodesType", propOrder = {
    "dialingCode"
})
public class DialingCodesType
    implements Serializable
{

    // Optional and repeatable. Entries are written in list order, and nothing here stops two
    // entries from sharing the same function.
    @XmlElement(name = "DialingCode")
    protected List<DialingCodeType> dialingCode;

    /**
     * Gets the value of the dialingCode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the dialingCode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getDialingCode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link DialingCodeType }
     * 
     * 
     */
    public List<DialingCodeType> getDialingCode() {
        // The list is created on first access, so callers never get null. An empty list writes no
        // DialingCode elements.
        if (dialingCode == null) {
            dialingCode = new ArrayList<DialingCodeType>();
        }
        return this.dialingCode;
    }

}
