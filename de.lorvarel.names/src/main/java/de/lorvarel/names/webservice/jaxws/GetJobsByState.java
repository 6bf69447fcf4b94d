/*
 * Carries a User and a JobEntity.JobState for a JAXB-bound request message, both as unqualified
 * child elements under a root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.entity.JobEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder in the XmlType below puts arg0 before arg1 in the XML; the names there must match
 * the bound fields, or JAXB refuses to build the context.
 */
@XmlRootElement(name = "getJobsByState", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsByState", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1"
})
public class GetJobsByState {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Unless JobState declares its own XML values, JAXB writes this enum by constant name, so
    // renaming a JobState constant changes the XML this message accepts.
    @XmlElement(name = "arg1", namespace = "")
    private JobEntity.JobState arg1;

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

    /**
     * 
     * @return
     *     returns JobState
     */
    public JobEntity.JobState getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(JobEntity.JobState arg1) {
        this.arg1 = arg1;
    }

}
