package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Answer to a {@link ConfigurationRead}: the configuration that was read, as its root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"any"})
@XmlRootElement(name = "ConfigurationReadResponse")
public class ConfigurationReadResponse extends Response implements Serializable {
    // As in ConfigurationWrite: a root element the JAXBContext knows unmarshals to its class,
    // anything else stays a DOM Element.
    @XmlAnyElement(lax = true)
    protected Object any;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

}
