/*
 * Request message, bound by JAXB to root element ConfigurationStatus, that asks for status by a
 * ConfigStatusType given in the type attribute.
 */
package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ConfigurationStatus")
public class ConfigurationStatus extends Request implements Serializable {
    /**
     * Marked required in the schema; the attribute text must match one of ConfigStatusType's XML
     * values when unmarshalled.
     */
    @XmlAttribute(name = "type", required = true)
    protected ConfigStatusType type;

    public ConfigStatusType getType() {
        return type;
    }

    public void setType(ConfigStatusType value) {
        this.type = value;
    }

}
