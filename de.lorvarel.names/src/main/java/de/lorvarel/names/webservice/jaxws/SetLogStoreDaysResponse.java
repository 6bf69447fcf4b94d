/*
 * Binds the empty setLogStoreDaysResponse element; with no fields JAXB produces a childless
 * element that only confirms the call returned.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setLogStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setLogStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetLogStoreDaysResponse {

}
