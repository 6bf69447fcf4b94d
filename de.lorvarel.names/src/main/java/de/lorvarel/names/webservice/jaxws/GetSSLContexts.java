/*
 * Carries the single User argument of the getSSLContexts request element, which JAXB marshals
 * through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is needed because there is only one child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSSLContexts", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSSLContexts", namespace = "http://webservice.names.lorvarel.de/")
public class GetSSLContexts {

    /**
     * Written as an unqualified arg0 child, and a null User leaves the request element empty.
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
