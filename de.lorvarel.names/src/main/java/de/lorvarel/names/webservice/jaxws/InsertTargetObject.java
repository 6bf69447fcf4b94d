/*
 * JAXB-bound request wrapper for insertTargetObject, pairing a User in arg0 with a Target in arg1,
 * both as unqualified child elements of a root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertTargetObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertTargetObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private Target arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public Target getArg1() {
        return this.arg1;
    }

    public void setArg1(Target newArg1) {
        this.arg1 = newArg1;
    }

}
