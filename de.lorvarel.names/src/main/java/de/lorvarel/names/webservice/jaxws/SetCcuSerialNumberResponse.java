/*
 * Binds the empty setCcuSerialNumberResponse element; with no fields JAXB marshals it without
 * children, so it signals only that the call returned.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCcuSerialNumberResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setCcuSerialNumberResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetCcuSerialNumberResponse {

}
