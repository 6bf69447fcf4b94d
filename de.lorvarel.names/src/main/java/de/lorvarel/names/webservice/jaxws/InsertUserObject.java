/*
 * JAXB-bound request wrapper for insertUserObject whose two elements both hold a User, arg0 first
 * and arg1 second as fixed by propOrder, each written unqualified in the empty namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertUserObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertUserObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertUserObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // This field has the same type as arg0, so only element name and position tell the two apart
    // in the XML.
    @XmlElement(name = "arg1", namespace = "")
    private User arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public User getArg1() {
        return this.arg1;
    }

    public void setArg1(User newArg1) {
        this.arg1 = newArg1;
    }

}
