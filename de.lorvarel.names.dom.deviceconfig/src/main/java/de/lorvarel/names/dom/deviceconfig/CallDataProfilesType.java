package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element contains the defined call data profiles
 * 	
 * 
 * <p>Java-Klasse für CallDataProfilesType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CallDataProfilesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CallDataProfile" type="{}CallDataProfileType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallDataProfilesType", propOrder = {
    "callDataProfile"
})
public class CallDataProfilesType implements Serializable {

    // The schema expects at least one CallDataProfile, but nothing here enforces that. An empty
    // list marshals with no CallDataProfile children.
    @XmlElement(name = "CallDataProfile")
    protected List<CallDataProfileType> callDataProfile;

    /**
     * Gets the value of the callDataProfile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the callDataProfile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCallDataProfile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link de.lorvarel.names.dom.deviceconfig.CallDataProfileType }
     * 
     * 
     */
    public List<CallDataProfileType> getCallDataProfile() {
        // The list is created lazily, so this getter never returns null. Callers change the
        // returned list in place; with no setter, replacing the contents means clearing the list
        // and adding.
        if (callDataProfile == null) {
            callDataProfile = new ArrayList<>();
        }
        return this.callDataProfile;
    }

}
