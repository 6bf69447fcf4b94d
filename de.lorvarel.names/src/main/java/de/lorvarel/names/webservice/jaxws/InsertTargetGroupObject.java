/*
 * JAXB-bound request wrapper for insertTargetGroupObject that carries a User in arg0 and a
 * TargetGroup in arg1. Field access binds the private fields directly, and propOrder fixes arg0
 * ahead of arg1 when the request is marshalled.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertTargetGroupObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertTargetGroupObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertTargetGroupObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // If left null, the element is dropped from the XML because it is not declared nillable.
    @XmlElement(name = "arg1", namespace = "")
    private TargetGroup arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public TargetGroup getArg1() {
        return this.arg1;
    }

    public void setArg1(TargetGroup newArg1) {
        this.arg1 = newArg1;
    }

}
