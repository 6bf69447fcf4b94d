/*
 * Empty root element for getBuildInformation; with no fields, the request carries no child
 * elements.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Access is by field, so any field added here would be bound as an element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBuildInformation", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getBuildInformation", namespace = "http://webservice.names.lorvarel.de/")
public class GetBuildInformation {


}
