/*
 * Wraps two User request arguments in one root element. Because both have the same type, only
 * position and element name tell arg0 from arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateUserObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateUserObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateUserObject {

    // Unqualified child element, written first. A null value is omitted.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Second User, written after arg0. Swapping the two values swaps their meaning on the
    // receiving side.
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
