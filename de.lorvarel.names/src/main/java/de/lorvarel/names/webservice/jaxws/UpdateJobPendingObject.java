/*
 * Wraps a User and a JobPending as two request arguments in one root element. The propOrder fixes
 * their order as arg0 and then arg1 when written.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobPending;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateJobPendingObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateJobPendingObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateJobPendingObject {

    // Unqualified child element. It is not nillable, so a null User is simply left out.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Same binding as arg0. Its nested elements are defined by how JobPending itself is mapped.
    @XmlElement(name = "arg1", namespace = "")
    private JobPending arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public JobPending getArg1() {
        return arg1;
    }

    public void setArg1(JobPending arg1) {
        this.arg1 = arg1;
    }

}
