package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		defines option UK04 4B3T (NT) for the S20 (Segment Module)
 *       
 * 
 * <p>Java class for UK04_4B3T complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UK04_4B3T">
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
@XmlType(name = "UK04_4B3T")
public class UK044B3T
    extends ISDN4InterfacesType
    implements Serializable
{

}
