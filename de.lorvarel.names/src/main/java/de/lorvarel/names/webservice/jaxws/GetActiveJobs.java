/*
 * Request wrapper for getActiveJobs whose only content is a User, sent as the unqualified arg0
 * element; JAXB binds the field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * No propOrder is needed because the type has one element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveJobs", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getActiveJobs", namespace = "http://webservice.names.lorvarel.de/")
public class GetActiveJobs {

    /**
     * A null arg0 is simply omitted from the XML because nillable is not set.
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
