/*
 * Request wrapper for getUserGroupMember2. Compared with the single-argument getUserGroupMember
 * wrapper, it adds a long arg1 after the User arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts arg0 before arg1. Both children are unqualified because their namespace is empty,
 * while the root element uses the service namespace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupMember2", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "getUserGroupMember2", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroupMember2 {
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    public User getArg0(){return arg0;};
    public void setArg0(User arg0){this.arg0 = arg0;};
    public long getArg1(){return arg1;};
    public void setArg1(long arg1){this.arg1 = arg1;};
}
