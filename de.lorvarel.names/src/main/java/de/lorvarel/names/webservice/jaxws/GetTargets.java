/*
 * Carries the one User argument of the getTargets request element for JAXB binding through the
 * field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargets", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTargets", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargets {

    /**
     * Written as an unqualified arg0 child, and a null value leaves it out, giving an empty
     * request element.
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
