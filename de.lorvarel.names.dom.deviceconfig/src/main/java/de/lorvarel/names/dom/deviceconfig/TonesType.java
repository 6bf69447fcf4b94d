package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		contains a list of tones
 *       
 * 
 * <p>Java class for TonesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TonesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Tone" type="ToneType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="country" use="required">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TonesType", propOrder = {
    "tone"
})
public class TonesType
    implements Serializable
{

    // Field access means JAXB fills this list directly, bypassing getTone. If no Tone element was
    // read, the field stays null until getTone is first called.
    @XmlElement(name = "Tone", required = true)
    protected List<ToneType> tone;
    // This attribute is required by the schema. A null country is left out when marshalling, so
    // only schema validation would reject it.
    @XmlAttribute(name = "country", required = true)
    protected String country;

    /**
     * 	 Gets the value of the tone property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tone property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getTone().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ToneType }
     * 
     * 
     */
    public List<ToneType> getTone() {
        // The list is created on first access so callers never see null and can add tones to the
        // returned list in place.
        if (tone == null) {
            tone = new ArrayList<ToneType>();
        }
        return this.tone;
    }

    /**
     * Gets the value of the country property.
     * 
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     */
    public void setCountry(String value) {
        this.country = value;
    }

}
