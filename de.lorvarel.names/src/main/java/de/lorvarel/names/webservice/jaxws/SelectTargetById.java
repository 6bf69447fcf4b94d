/*
 * JAXB request wrapper for selectTargetById, carrying a User and a long as the unqualified
 * children arg0 and arg1 of a root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "selectTargetById", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectTargetById", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class SelectTargetById {

    // propOrder lists this element first, so arg0 precedes arg1 in the XML regardless of accessor
    // order.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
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
