/*
 * Carries the getTargetListUpdate request arguments, a User and a long, which JAXB binds through
 * the fields in a fixed order.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts arg0 before arg1, and its entries must name the fields exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetListUpdate", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getTargetListUpdate", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetListUpdate {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // As a primitive long it is always written, and it reads back as 0 when the arg1 element is
    // missing, so 0 and an absent value cannot be told apart here.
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
