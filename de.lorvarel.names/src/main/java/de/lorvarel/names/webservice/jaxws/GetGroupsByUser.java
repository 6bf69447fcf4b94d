/*
 * Carries two User arguments for a JAXB-bound request message, both as unqualified child elements
 * under a root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder in the XmlType below fixes arg0 before arg1 in the XML, so renaming or reordering
 * the fields requires updating that list, or JAXB rejects the mapping when the context is created.
 */
@XmlRootElement(name = "getGroupsByUser", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGroupsByUser", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class GetGroupsByUser {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Same User type as arg0, so the two are told apart only by their element name and position.
    @XmlElement(name = "arg1", namespace = "")
    private User arg1;

    /**
     * 
     * @return
     *     returns User
     */
    public User getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    /**
     * 
     * @return
     *     returns User
     */
    public User getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(User arg1) {
        this.arg1 = arg1;
    }

}
