/*
 * JAXB request wrapper for reActivateOutdatedById, carrying a User and a long as unqualified child
 * elements of a root in the service namespace. propOrder fixes the XML order to arg0 then arg1,
 * whatever order the fields or accessors are declared in.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "reActivateOutdatedById", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reActivateOutdatedById", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class ReActivateOutdatedById {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // As a primitive long, arg1 stays 0 when the element is absent from incoming XML, so zero and
    // missing cannot be told apart.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return this.arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

}
