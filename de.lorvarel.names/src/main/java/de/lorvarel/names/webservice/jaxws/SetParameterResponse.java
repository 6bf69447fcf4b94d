/*
 * Binds the empty setParameterResponse element; it has no fields, so the marshalled element has no
 * children and returns no value.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setParameterResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "setParameterResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SetParameterResponse {

}
