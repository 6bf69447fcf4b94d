/*
 * Defines an empty JAXB-bound request root element in the service namespace; having no fields, it
 * marshals with no child elements.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobOpenObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobOpenObject", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobOpenObject {
}
