/*
 * Request wrapper for the createRole operation, holding a `User` and a `RoleObject` that JAX-WS
 * marshals as child elements `arg0` and `arg1`.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.RoleObject;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * `propOrder` fixes the child order to `arg0` then `arg1`. Renaming a field or an element means
 * updating this list, or JAXB rejects the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
@XmlRootElement(name = "createRole", namespace = "http://webservice.names.lorvarel.de/")
public class CreateRole {

    // `arg0` comes first in `propOrder`, so it is marshalled before `arg1`. As an unqualified
    // element, it stays null if absent on unmarshal.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // This is the second child element. Being an object reference, it is null when no `arg1`
    // element is present.
    @XmlElement(name = "arg1", namespace = "")
    private RoleObject arg1;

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
     *     returns RoleObject
     */
    public RoleObject getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(RoleObject arg1) {
        this.arg1 = arg1;
    }

}
