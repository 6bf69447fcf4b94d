package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.entity.JobEntity;

import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element order is arg0, arg1, arg2, taken from propOrder. That list holds field names, so renames
 * must update it or JAXB context creation fails.
 */
@XmlRootElement(name = "getJobsListUpdate", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsListUpdate", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetJobsListUpdate {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Shares JobEntity.JobState with the other state-based requests; changing that type changes
    // this message too.
    @XmlElement(name = "arg1", namespace = "")
    private JobEntity.JobState arg1;
    // Each id is sent as its own arg2 element. Being a Set, repeated ids collapse to one, and the
    // declared type promises no order.
    @XmlElement(name = "arg2", namespace = "")
    private Set<Long> arg2;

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

    /**
     * 
     * @return
     *     returns Set<Long>
     */
    public Set<Long> getArg2() {
        // Returns the held set itself; callers who change it change this request.
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(Set<Long> arg2) {
        this.arg2 = arg2;
    }

}
