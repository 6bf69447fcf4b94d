package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * This is the structure used to represent a generic CCU. A CCU is any slot
 * 				device on which codecs execute.
 * 
 * <p>Java-Klasse für CCUType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CCUType">
 *   &lt;complexContent>
 *     &lt;extension base="{}SlotType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCUType")
@XmlSeeAlso({
    // CCUType is abstract, so JAXB cannot instantiate it, and the XML must name a concrete subtype
    // through xsi:type. This list makes CCU4 known, and through CCU4's own list, CCU5.
    CCU4 .class
})
public abstract class CCUType
    extends SlotType implements Serializable
{


}
