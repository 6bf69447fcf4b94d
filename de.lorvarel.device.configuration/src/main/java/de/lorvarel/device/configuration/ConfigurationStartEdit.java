/*
 * Request message, bound by JAXB to root element ConfigurationStartEdit, that picks one
 * configuration from EditableConfigsEnum through an attribute.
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
@XmlRootElement(name = "ConfigurationStartEdit")
public class ConfigurationStartEdit extends Request implements Serializable {
    /**
     * Optional, so it stays null when the attribute is absent; its XML text is one of the enum's
     * XmlEnumValue strings, e.g. "Running" maps to RUNNING.
     */
    @XmlAttribute(name = "Configuration")
    protected EditableConfigsEnum configuration;

    public EditableConfigsEnum getConfiguration() {
        return configuration;
    }

    public void setConfiguration(EditableConfigsEnum value) {
        this.configuration = value;
    }

}
