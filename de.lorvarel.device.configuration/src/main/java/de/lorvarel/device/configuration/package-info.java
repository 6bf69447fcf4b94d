/**
 * QUALIFIED places every local element, e.g. ID and XPath, in this namespace too. Its own prefix
 * keeps it apart from the generated ones (ns2, ...) that DOM content declares.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/device/configuration/1.0", elementFormDefault = XmlNsForm.QUALIFIED,
		xmlns = @XmlNs(prefix = "dc", namespaceURI = "http://www.lorvarel.de/device/configuration/1.0"))
package de.lorvarel.device.configuration;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
