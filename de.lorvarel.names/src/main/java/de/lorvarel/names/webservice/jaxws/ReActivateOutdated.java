/*
 * JAXB request wrapper for the reActivateOutdated element in the service namespace; its one child,
 * a User, is bound through the field because the access type is FIELD.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "reActivateOutdated", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "reActivateOutdated", namespace = "http://webservice.names.lorvarel.de/")
public class ReActivateOutdated {

    /**
     * An empty namespace keeps arg0 unqualified under the qualified root, and a null User is left
     * out when marshalled.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

}
