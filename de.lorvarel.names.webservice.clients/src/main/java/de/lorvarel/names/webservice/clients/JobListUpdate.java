package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for jobListUpdate complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="jobListUpdate">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="jobs" type="{http://webservice.names.lorvarel.de/}job" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="removed" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "jobListUpdate", propOrder = {
    "jobs",
    "removed"
})
public class JobListUpdate {

    // Entries may be any registered Job subclass. Each one keeps its xsi:type, so subclass fields
    // such as JobFailed.result survive the round trip.
    protected List<Job> jobs;
    // Binds each repeated removed element to a Long.
    @XmlElement(type = Long.class)
    protected List<Long> removed;

    /**
     * gets the value of the jobs property.
     *
     * <p>
     * this accessor method returns a reference to the live list,
     * not a snapshot. therefore any modification you make to the
     * returned list will be present inside the jaxb object.
     * this is why there is not a <CODE>set</CODE> method for the jobs property.
     *
     * <p>
     * for example, to add a new item, do as follows:
     * <pre>
     *    getJobs().add(newItem);
     * </pre>
     *
     *
     * <p>
     * objects of the following type(s) are allowed in the list
     * {@link Job}
     *
     *
     */
    public List<Job> getJobs() {
        // Created on first access, so callers never see null. A list that was never set and an
        // empty list both read as empty, and an empty list writes no elements. There is no setter;
        // change the contents through the returned list.
        if (jobs == null) {
            jobs = new ArrayList<Job>();
        }
        return this.jobs;
    }

    /**
     * gets the value of the removed property.
     *
     * <p>
     * this accessor method returns a reference to the live list,
     * not a snapshot. therefore any modification you make to the
     * returned list will be present inside the jaxb object.
     * this is why there is not a <CODE>set</CODE> method for the removed property.
     *
     * <p>
     * for example, to add a new item, do as follows:
     * <pre>
     *    getRemoved().add(newItem);
     * </pre>
     *
     *
     * <p>
     * objects of the following type(s) are allowed in the list
     * {@link Long }
     *
     *
     */
    public List<Long> getRemoved() {
        // Same lazy creation as jobs. Each id is appended in document order, and duplicates are
        // kept as they arrive.
        if (removed == null) {
            removed = new ArrayList<Long>();
        }
        return this.removed;
    }

}
