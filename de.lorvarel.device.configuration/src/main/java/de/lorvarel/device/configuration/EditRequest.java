/*
 * Base request carrying a required ID element. XmlSeeAlso registers its five subclasses with the
 * JAXB context, so a context built from EditRequest can also bind those subclasses.
 */
package de.lorvarel.device.configuration;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "editRequest", propOrder = {"id"})
@XmlSeeAlso({ConfigurationChange.class, ConfigurationMove.class, ConfigurationInsert.class,
		ConfigurationDelete.class, ConfigurationSet.class})
public class EditRequest extends Request implements Serializable {
    // Marshalled as an ID child element, the same name ConfigurationStartEditResponse uses for its
    // ID.
    @XmlElement(name = "ID", required = true)
    protected String id;

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

}
