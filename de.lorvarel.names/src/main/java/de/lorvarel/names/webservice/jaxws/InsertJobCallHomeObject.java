/*
 * JAXB-bound request wrapper for insertJobCallHomeObject, pairing a User in element arg0 with a
 * JobCallHome in element arg1. propOrder fixes arg0 before arg1 in the XML, and field access binds
 * the private fields directly rather than through the accessors.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertJobCallHomeObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Because this element is not nillable, a null value is left out of the XML entirely.
    @XmlElement(name = "arg1", namespace = "")
    private JobCallHome arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public JobCallHome getArg1() {
        return this.arg1;
    }

    public void setArg1(JobCallHome newArg1) {
        this.arg1 = newArg1;
    }

}
