package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure used to represent the on-board resources
 * 				for a CCU4 module.
 * 
 * <p>Java-Klasse für CCU4OnBoardType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CCU4OnBoardType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RTP128" type="{}Max128CodecsType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCU4OnBoardType", propOrder = {
    "rtp128"
})
public class CCU4OnBoardType implements Serializable {

    // With field access, JAXB binds this field and not the getRTP128/setRTP128 pair, so renaming
    // the accessors does not change the XML. Renaming the field also requires changing its
    // propOrder entry.
    @XmlElement(name = "RTP128")
    protected Max128CodecsType rtp128;

    /**
     * Ruft den Wert der rtp128-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.Max128CodecsType }
     *     
     */
    public Max128CodecsType getRTP128() {
        return rtp128;
    }

    /**
     * Legt den Wert der rtp128-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.Max128CodecsType }
     *     
     */
    public void setRTP128(Max128CodecsType value) {
        this.rtp128 = value;
    }

}
