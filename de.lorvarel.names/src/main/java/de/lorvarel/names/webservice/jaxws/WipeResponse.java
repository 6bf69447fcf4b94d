/*
 * Maps the wipeResponse element of the service namespace; having no fields, it marshals to an
 * empty element with no content.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "wipeResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wipeResponse", namespace = "http://webservice.names.lorvarel.de/")
public class WipeResponse {

}
