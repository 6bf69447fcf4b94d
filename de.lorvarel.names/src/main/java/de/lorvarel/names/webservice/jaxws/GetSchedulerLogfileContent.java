/*
 * Carries the two arguments of the getSchedulerLogfileContent request element, a User and a
 * String, which JAXB binds in a fixed order.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder keeps arg0 ahead of arg1 in the sequence, and its entries must match the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogfileContent", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getSchedulerLogfileContent", namespace = "http://webservice.names.lorvarel.de/")
public class GetSchedulerLogfileContent {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A null String leaves out the arg1 element entirely.
    @XmlElement(name = "arg1", namespace = "")
    private String arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

}
