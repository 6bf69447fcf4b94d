/*
 * Carries the single User argument of the getTargetGroupMember request element for JAXB binding.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetGroupMember", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargetGroupMember", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetGroupMember {

    /**
     * Marshalled as an unqualified arg0 child, and because access is by field, JAXB fills it when
     * reading without calling setArg0.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

}
