/**
 * Puts the JAXB root elements and named types of this package into the XML namespace given here.
 */
@XmlSchema(namespace = "http://www.devicevendor.example/device/alarms/1.0")
package de.lorvarel.device.alarms;

import javax.xml.bind.annotation.XmlSchema;
