/*
 * Defines a JAXB-bound request root element in the service namespace that has no fields, so the
 * request marshals with no child elements.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobOutdatedObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobOutdatedObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobOutdatedObject {
}
