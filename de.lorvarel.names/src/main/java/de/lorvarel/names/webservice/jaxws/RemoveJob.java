/*
 * JAXB request wrapper for removeJob, with a User in arg0 and a long in arg1. Both are unqualified
 * elements under a root in the service namespace and are written in propOrder order.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeJob", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeJob", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class RemoveJob {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // The primitive long defaults to 0, so a request without arg1 still yields a value rather than
    // null.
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
