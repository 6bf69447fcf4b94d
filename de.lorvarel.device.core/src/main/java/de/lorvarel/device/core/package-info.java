/**
 * Places this package's XML types in one namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/device/core/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.device.core;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
