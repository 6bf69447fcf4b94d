package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.entity.JobEntity;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the wire order as arg0, arg1, arg2. It names Java fields, so every field rename
 * needs a matching change here.
 */
@XmlRootElement(name = "getJobsCount", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsCount", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetJobsCount {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Uses the same JobEntity.JobState type as GetJobsByState, so a change to that type alters
    // both messages.
    @XmlElement(name = "arg1", namespace = "")
    private JobEntity.JobState arg1;
    // A null String writes no arg2 element. An empty String still writes an empty element, so the
    // two differ on the wire.
    @XmlElement(name = "arg2", namespace = "")
    private String arg2;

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
     *     returns String
     */
    public String getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

}
