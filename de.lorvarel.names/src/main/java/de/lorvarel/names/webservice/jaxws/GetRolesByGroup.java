/*
 * Binds the getRolesByGroup root element to two children, a User named arg0 followed by a
 * UserGroup named arg1. propOrder fixes that order when the element is written.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRolesByGroup", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getRolesByGroup", namespace = "http://webservice.names.lorvarel.de/")
public class GetRolesByGroup {

    @XmlElement(name = "arg0", namespace = "")
    private de.lorvarel.names.datatypes.User arg0;

    // arg1 is unqualified like arg0, and its inner structure comes from the UserGroup class. If it
    // is null, the arg1 element is left out.
    @XmlElement(name = "arg1", namespace = "")
    private de.lorvarel.names.datatypes.UserGroup arg1;

    public de.lorvarel.names.datatypes.User getArg0() {
        return this.arg0;
    }

    public void setArg0(de.lorvarel.names.datatypes.User newArg0)  {
        this.arg0 = newArg0;
    }

    public de.lorvarel.names.datatypes.UserGroup getArg1() {
        return this.arg1;
    }

    public void setArg1(de.lorvarel.names.datatypes.UserGroup newArg1)  {
        this.arg1 = newArg1;
    }

}
