package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		defines option U04 2B1Q (NT) for the S20 (Segment Module)
 *       
 * 
 * <p>Java class for U04_2B1Q complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="U04_2B1Q">
 *   &lt;complexContent>
 *     &lt;extension base="ISDN4InterfacesType">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "U04_2B1Q")
public class U042B1Q
    extends ISDN4InterfacesType
    implements Serializable
{

}
