/*
 * Wraps one JobListUpdate result in a JAXB-bound response root element qualified by the service
 * namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobListUpdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobsListUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsListUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsListUpdateResponse {

    /**
     * Through field access JAXB binds this field itself, writing it as an unqualified return
     * element and leaving it null when none is read.
     */
    @XmlElement(name = "return", namespace = "")
    private JobListUpdate _return;

    /**
     * 
     * @return
     *     returns JobListUpdate
     */
    public JobListUpdate getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobListUpdate _return) {
        // Keeps the given reference without copying or validation.
        this._return = _return;
    }

}
