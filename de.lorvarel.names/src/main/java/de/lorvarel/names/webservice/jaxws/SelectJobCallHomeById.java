/*
 * JAXB request wrapper for selectJobCallHomeById, holding a User and a long as unqualified
 * children arg0 and arg1, emitted in that order because of propOrder.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "selectJobCallHomeById", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectJobCallHomeById", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class SelectJobCallHomeById {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Because arg1 is a primitive long, a missing element gives 0, which cannot be distinguished
    // from an explicit 0.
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
