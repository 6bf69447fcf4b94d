/*
 * Request wrapper for getUserGroups with one User argument, bound to an unqualified arg0 element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroups", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getUserGroups", namespace = "http://webservice.names.lorvarel.de/")
public class GetUserGroups {
    /**
     * FIELD access means JAXB reads this field directly. The accessor pair below serves Java code
     * that builds or reads the wrapper.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    public User getArg0(){return arg0;};
    public void setArg0(User arg0){this.arg0 = arg0;};
}
