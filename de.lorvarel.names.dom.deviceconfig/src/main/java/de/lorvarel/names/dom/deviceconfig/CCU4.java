package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure used to represent the fourth 
 * 				version of a Codec module.
 * 
 * <p>Java-Klasse für CCU4 complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CCU4">
 *   &lt;complexContent>
 *     &lt;extension base="{}CCUType">
 *       &lt;sequence>
 *         &lt;element name="OnBoard" type="{}CCU4OnBoardType"/>
 *         &lt;element name="SubModule1" type="{}SubModuleType" minOccurs="0"/>
 *         &lt;element name="SubModule2" type="{}SubModuleType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCU4", propOrder = {
    "onBoard",
    "subModule1",
    "subModule2"
})
@XmlSeeAlso({
    // CCU5 is listed so that a context built from CCU4 also knows CCU5. CCU5 adds no content of
    // its own and differs only in its type name.
    CCU5 .class
})
public class CCU4
    extends CCUType implements Serializable
{

    // OnBoard is mandatory in the schema and comes first, before the optional sub-modules. The
    // setter still accepts null, and a null value is left out on marshal.
    @XmlElement(name = "OnBoard", required = true)
    protected CCU4OnBoardType onBoard;
    // These sub-modules are optional, and a null value leaves the element out. Both follow OnBoard
    // and the inherited SlotType content.
    @XmlElement(name = "SubModule1")
    protected SubModuleType subModule1;
    @XmlElement(name = "SubModule2")
    protected SubModuleType subModule2;

    /**
     * Ruft den Wert der onBoard-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CCU4OnBoardType }
     *     
     */
    public CCU4OnBoardType getOnBoard() {
        return onBoard;
    }

    /**
     * Legt den Wert der onBoard-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link de.lorvarel.names.dom.deviceconfig.CCU4OnBoardType }
     *     
     */
    public void setOnBoard(CCU4OnBoardType value) {
        this.onBoard = value;
    }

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

}
