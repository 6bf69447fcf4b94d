/*
 * JAXB-bound reply with root element ConfigurationStatusResponse. It wraps a single
 * ConfigInfoListType under a ConfigInfos element, in addition to the fields of the Response base
 * class.
 */
package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"configInfos"})
@XmlRootElement(name = "ConfigurationStatusResponse")
public class ConfigurationStatusResponse extends Response implements Serializable {
    // Holds the list wrapper itself, not individual entries; the element is marked required but
    // stays null if absent from the input.
    @XmlElement(name = "ConfigInfos", required = true)
    protected ConfigInfoListType configInfos;

    public ConfigInfoListType getConfigInfos() {
        return configInfos;
    }

    public void setConfigInfos(ConfigInfoListType value) {
        this.configInfos = value;
    }

}
