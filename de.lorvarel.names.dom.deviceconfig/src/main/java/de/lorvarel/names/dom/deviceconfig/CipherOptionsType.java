package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CipherOptionsType", propOrder = {
        "cipherOption"
})
public class CipherOptionsType implements Serializable {

    // Each entry is written as its enum's XML string in its own CipherOption element, in list
    // order.
    @XmlElement(name = "CipherOption", required = true)
    @XmlSchemaType(name = "string")
    protected List<CipherOptionType> cipherOption;

    /**
     * Gets the value of the cipherOption property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cipherOption property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCipherOption().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CipherOptionType }
     */
    public List<CipherOptionType> getCipherOption() {
        // Created on first access. Callers modify the returned list in place because there is no
        // setter.
        if (cipherOption == null) {
            cipherOption = new ArrayList<CipherOptionType>();
        }
        return this.cipherOption;
    }

}
