/**
 * QUALIFIED places every local element, e.g. ID and XPath, in this namespace too.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/device/configuration/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
