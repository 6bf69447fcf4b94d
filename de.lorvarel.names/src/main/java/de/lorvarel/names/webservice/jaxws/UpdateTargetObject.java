/*
 * Wraps two request arguments, a User and a Target, in one root element. They are written as arg0
 * and then arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateTargetObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTargetObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateTargetObject {

    // Unqualified, non-nillable child element. A null User is omitted on marshal.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Bound like arg0. The Target type's own mapping decides its content.
    @XmlElement(name = "arg1", namespace = "")
    private Target arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public Target getArg1() {
        return arg1;
    }

    public void setArg1(Target arg1) {
        this.arg1 = arg1;
    }

}
