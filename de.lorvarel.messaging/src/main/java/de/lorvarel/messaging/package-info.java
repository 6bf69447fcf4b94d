/**
 * Binds all classes here to one XML namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.lorvarel.de/messaging/1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package de.lorvarel.messaging;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
