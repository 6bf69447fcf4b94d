/*
 * Carries the two User arguments of the getRolesByUser request element, which JAXB binds to XML
 * directly through the fields.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes arg0 before arg1 in the element sequence, and its entries must match the field
 * names, so renaming either field means updating this list too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRolesByUser", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getRolesByUser", namespace = "http://webservice.names.lorvarel.de/")
public class GetRolesByUser {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Has the same User type as arg0, so only its position in the sequence tells the two apart.
    @XmlElement(name = "arg1", namespace = "")
    private User arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public User getArg1() {
        return arg1;
    }

    public void setArg1(User arg1) {
        this.arg1 = arg1;
    }

}
