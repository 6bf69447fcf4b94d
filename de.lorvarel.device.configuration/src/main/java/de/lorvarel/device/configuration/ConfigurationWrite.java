/*
 * Request message, bound by JAXB to root element ConfigurationWrite, that carries arbitrary XML
 * content together with an optional target configuration chosen from EditableConfigsEnum.
 */
package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"any"})
@XmlRootElement(name = "ConfigurationWrite")
public class ConfigurationWrite extends Request implements Serializable {
    // With lax set, the unmarshaller builds a JAXB object when it knows the child element and
    // keeps a DOM Element otherwise. Only one child is kept here.
    @XmlAnyElement(lax = true)
    protected Object any;
    // Optional attribute; it stays null when missing.
    @XmlAttribute(name = "type")
    protected EditableConfigsEnum type;

    public Object getAny() {
        return any;
    }

    public void setAny(Object value) {
        this.any = value;
    }

    public EditableConfigsEnum getType() {
        return type;
    }

    public void setType(EditableConfigsEnum value) {
        this.type = value;
    }

}
