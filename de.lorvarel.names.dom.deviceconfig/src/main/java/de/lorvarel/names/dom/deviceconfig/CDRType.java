package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * This defines the per CDR parameters.
 *         
 * 
 * <p>Java-Klasse für CDRType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CDRType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CallDataProfile" type="{http://www.w3.org/2001/XMLSchema}Name"/>
 *         &lt;element name="PricePerChargeUnit" type="{http://www.w3.org/2001/XMLSchema}float"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CDRType", propOrder = {
    "callDataProfile",
    "pricePerChargeUnit"
})
public class CDRType implements Serializable {

    // This holds an xs:Name, the same schema type as the name attribute of CallDataProfileType.
    @XmlElement(name = "CallDataProfile")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String callDataProfile;
    // This is a Float wrapper rather than a float, so null stands for an absent element and is
    // left out on marshal. xs:float is binary floating point: 0.1 is stored as about 0.100000001,
    // so exact decimal prices do not survive.
    @XmlElement(name = "PricePerChargeUnit")
    protected Float pricePerChargeUnit;

    /**
     * Ruft den Wert der callDataProfile-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCallDataProfile() {
        return callDataProfile;
    }

    /**
     * Legt den Wert der callDataProfile-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCallDataProfile(String value) {
        this.callDataProfile = value;
    }

    /**
     * Ruft den Wert der pricePerChargeUnit-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Float }
     *     
     */
    public Float getPricePerChargeUnit() {
        return pricePerChargeUnit;
    }

    /**
     * Legt den Wert der pricePerChargeUnit-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link Float }
     *     
     */
    public void setPricePerChargeUnit(Float value) {
        this.pricePerChargeUnit = value;
    }

}
