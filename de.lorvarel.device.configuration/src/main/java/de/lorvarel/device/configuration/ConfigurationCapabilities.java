package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Requests the configuration capabilities of a device. This class does not
 * have any fields except the inherited fields in the Request class.
 *
 * @see ConfigurationCapabilitiesResponse
 *
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <extension base="Request">
 *     </extension>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ConfigurationCapabilities")
public class ConfigurationCapabilities extends Request implements Serializable {

}
