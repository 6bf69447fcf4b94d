/*
 * Carries the arguments of the getSSLContextInformation request element, a User and a long, which
 * JAXB binds through their fields in a fixed order.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSSLContextInformation", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getSSLContextInformation", namespace = "http://webservice.names.lorvarel.de/")
public class GetSSLContextInformation {

    // arg0 is an object, so a null User leaves out its element.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A primitive long cannot be null, so it is always written, and an absent arg1 element leaves
    // it at 0 when reading.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

}
