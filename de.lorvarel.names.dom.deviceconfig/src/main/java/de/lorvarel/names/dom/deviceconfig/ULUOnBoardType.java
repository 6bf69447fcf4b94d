package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 		ISDN Module adapted from the 4 Interfaces Module.
 *       
 * 
 * <p>Java class for ULUOnBoardType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ULUOnBoardType">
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
@XmlType(name = "ULUOnBoardType")
public class ULUOnBoardType
    extends ISDN4InterfacesType
    implements Serializable
{

}
