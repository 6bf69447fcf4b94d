package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure used to represent a Call Accounting Unit (CAU) 
 * 				and is an extension of the generic structure for a chassis slot module.
 * 
 * <p>Java-Klasse für CAU complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CAU">
 *   &lt;complexContent>
 *     &lt;extension base="{}SlotType">
 *       &lt;sequence>
 *         &lt;element name="SubModule1" type="{}SubModuleType" minOccurs="0"/>
 *         &lt;element name="SubModule2" type="{}SubModuleType" minOccurs="0"/>
 *         &lt;element name="SubModule3" type="{}SubModuleType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CAU", propOrder = { "subModule1", "subModule2", "subModule3" })
@XmlSeeAlso({

        // Listing CAU2 adds it to any JAXBContext built from CAU, so an element typed CAU with
        // xsi:type="CAU2" can unmarshal to a CAU2. Without this entry, that subtype is unknown to
        // such a context.
        CAU2.class
})
public class CAU
        extends SlotType implements Serializable {

    // All three sub-modules are optional. A null value means the element is absent and is left out
    // on marshal. They are written after the inherited SlotType content, in the order 1, 2, 3.
    @XmlElement(name = "SubModule1")
    protected SubModuleType subModule1;
    @XmlElement(name = "SubModule2")
    protected SubModuleType subModule2;
    @XmlElement(name = "SubModule3")
    protected SubModuleType subModule3;

    /**
     * Ruft den Wert der subModule1-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public SubModuleType getSubModule1() {
        return subModule1;
    }

    /**
     * Legt den Wert der subModule1-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public void setSubModule1(SubModuleType value) {
        this.subModule1 = value;
    }

    /**
     * Ruft den Wert der subModule2-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public SubModuleType getSubModule2() {
        return subModule2;
    }

    /**
     * Legt den Wert der subModule2-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public void setSubModule2(SubModuleType value) {
        this.subModule2 = value;
    }

    /**
     * Ruft den Wert der subModule3-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public SubModuleType getSubModule3() {
        return subModule3;
    }

    /**
     * Legt den Wert der subModule3-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.SubModuleType }
     *     
     */
    public void setSubModule3(SubModuleType value) {
        this.subModule3 = value;
    }

}
