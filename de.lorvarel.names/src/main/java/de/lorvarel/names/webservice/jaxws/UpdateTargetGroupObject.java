/*
 * Wraps a User and a TargetGroup as two ordered request arguments in one root element. JAXB binds
 * them through their fields.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.TargetGroup;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateTargetGroupObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateTargetGroupObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateTargetGroupObject {

    // Unqualified child element. A null User is left out because the element is not nillable.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Same binding as arg0. Its nested structure comes from the TargetGroup mapping.
    @XmlElement(name = "arg1", namespace = "")
    private TargetGroup arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public TargetGroup getArg1() {
        return arg1;
    }

    public void setArg1(TargetGroup arg1) {
        this.arg1 = arg1;
    }

}
