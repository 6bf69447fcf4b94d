/*
 * JAXB-bound request wrapper for insertJobPendingObject, combining a User in arg0 with a
 * JobPending in arg1 under a root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertJobPendingObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobPendingObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertJobPendingObject {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A null JobPending is omitted from the XML, since the element is not nillable.
    @XmlElement(name = "arg1", namespace = "")
    private JobPending arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public JobPending getArg1() {
        return this.arg1;
    }

    public void setArg1(JobPending newArg1) {
        this.arg1 = newArg1;
    }

}
