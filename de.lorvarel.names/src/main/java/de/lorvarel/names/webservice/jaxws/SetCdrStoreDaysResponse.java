/*
 * Binds the empty setCdrStoreDaysResponse element; with no fields it marshals without children and
 * carries no data beyond its presence.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setCdrStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setCdrStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetCdrStoreDaysResponse {

}
