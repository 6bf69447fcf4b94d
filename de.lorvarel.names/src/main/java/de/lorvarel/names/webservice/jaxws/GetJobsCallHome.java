/*
 * Carries one User argument for a JAXB-bound request message, as an unqualified arg0 child of a
 * root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobsCallHome", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsCallHome", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsCallHome {

    /**
     * JAXB binds this field directly through field access; it is null if arg0 is missing from the
     * message.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    /**
     * 
     * @return
     *     returns User
     */
    public User getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

}
