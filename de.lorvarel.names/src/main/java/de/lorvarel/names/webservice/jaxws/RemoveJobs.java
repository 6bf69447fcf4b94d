/*
 * JAXB request wrapper for removeJobs that pairs a User with a JobEntity.JobState value. Both
 * become unqualified children of the qualified root, ordered arg0 then arg1 by propOrder.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.entity.JobEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "removeJobs", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeJobs", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class RemoveJobs {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // JAXB maps the JobState constant to text; unless JobState overrides that mapping, the text is
    // the constant's name, so renaming a constant changes the XML. A null value is omitted.
    @XmlElement(name = "arg1", namespace = "")
    private JobEntity.JobState arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public JobEntity.JobState getArg1() {
        return this.arg1;
    }

    public void setArg1(JobEntity.JobState arg1) {
        this.arg1 = arg1;
    }

}
