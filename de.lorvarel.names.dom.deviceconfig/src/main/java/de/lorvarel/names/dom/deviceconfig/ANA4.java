/*
 * Concrete JAXB class for the XML type ANA4; all its content, including the InterfaceDef list,
 * comes from ANA4InterfacesType.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ANA4")
public class ANA4 extends ANA4InterfacesType implements Serializable
{
}
