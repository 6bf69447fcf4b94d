/*
 * JAXB binding for schema type S2M2, adding nothing to the members inherited from
 * ISDN2InterfacesType.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S2M2")
public class S2M2
    extends ISDN2InterfacesType
    implements Serializable {


}
