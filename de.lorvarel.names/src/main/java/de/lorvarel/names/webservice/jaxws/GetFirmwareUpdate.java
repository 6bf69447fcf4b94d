/*
 * Empty root element for the getFirmwareUpdate request; it declares no fields, so no child
 * elements are sent.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdate", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getFirmwareUpdate", namespace = "http://webservice.names.lorvarel.de/")
public class GetFirmwareUpdate {


}
