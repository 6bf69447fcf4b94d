package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für VoIPPortProfilesType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="VoIPPortProfilesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="VoIPPortProfile" type="VoIPPortProfileType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VoIPPortProfilesType", propOrder = {
    "voIPPortProfile"
})
public class VoIPPortProfilesType implements Serializable {

	// This stays null until the getter or unmarshalling fills it. There is no setter, so callers
	// change the contents through the returned live list.
	@XmlElement(name = "VoIPPortProfile")
    protected List<VoIPPortProfileType> voIPPortProfile;

    /**
     * Gets the value of the voIPPortProfile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the voIPPortProfile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVoIPPortProfile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VoIPPortProfileType }
     * 
     * 
     */
    public List<VoIPPortProfileType> getVoIPPortProfile() {
        // Creating the list on demand means the getter never returns null. An empty list and a
        // null field both marshal as no VoIPPortProfile elements.
        if (voIPPortProfile == null) {
            voIPPortProfile = new ArrayList<VoIPPortProfileType>();
        }
        return this.voIPPortProfile;
    }

}
