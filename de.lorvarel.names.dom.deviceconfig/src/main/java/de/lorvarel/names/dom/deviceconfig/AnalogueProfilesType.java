package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element contains the profiles for ports using various analogue interface types (E&M, TIE, FXO, FXS).
 * 	
 * 
 * <p>Java-Klasse für AnalogueProfilesType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="AnalogueProfilesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Profile" type="{}AnalogueProfileType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AnalogueProfilesType", propOrder = { "profile" })
public class AnalogueProfilesType implements Serializable {

    // The schema expects at least one Profile, but nothing here enforces that. An empty list
    // marshals with no Profile children.
    @XmlElement(name = "Profile")
    protected List<AnalogueProfileType> profile;

    /**
     * Gets the value of the profile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the profile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProfile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link de.lorvarel.names.dom.deviceconfig.AnalogueProfileType }
     * 
     * 
     */
    public List<AnalogueProfileType> getProfile() {
        // The list is created lazily, so this getter never returns null, and callers add to the
        // returned list directly. There is no setter, so to replace the contents, clear the list
        // and add the new items.
        if (profile == null) {
            profile = new ArrayList<>();
        }
        return this.profile;
    }

}
