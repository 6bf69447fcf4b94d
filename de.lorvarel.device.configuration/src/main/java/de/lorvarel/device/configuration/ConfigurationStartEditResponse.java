/*
 * JAXB-bound reply to ConfigurationStartEdit, with root element ConfigurationStartEditResponse. It
 * adds one ID string to the fields of the Response base class.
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
@XmlType(name = "", propOrder = {"id"})
@XmlRootElement(name = "ConfigurationStartEditResponse")
public class ConfigurationStartEditResponse extends Response implements Serializable {
    // Written as a child element named ID rather than as an attribute; propOrder lists it as the
    // only element this class adds.
    @XmlElement(name = "ID", required = true)
    protected String id;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

}
