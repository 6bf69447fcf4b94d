/*
 * JAXB binding for schema type S04, adding nothing to the members inherited from
 * ISDN4InterfacesType.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S04")
public class S04
    extends ISDN4InterfacesType
    implements Serializable {


}
