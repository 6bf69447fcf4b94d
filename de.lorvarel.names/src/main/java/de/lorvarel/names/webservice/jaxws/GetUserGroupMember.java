/*
 * Request wrapper for getUserGroupMember carrying a single User as arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is given, which does no harm here because the type has only one child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMember", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroupMember", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMember {
    /**
     * The element is not nillable, so a null User is omitted from the output.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    public User getArg0(){return arg0;};
    public void setArg0(User arg0){this.arg0 = arg0;};
}
