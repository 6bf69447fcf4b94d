/*
 * Wraps one JobPending result in a JAXB-bound response root element qualified by the service
 * namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobPending;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobPendingObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobPendingObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobPendingObjectResponse {

    /**
     * With field access, JAXB reads and writes this field itself as an unqualified return element,
     * bypassing the getter and setter.
     */
    @XmlElement(name = "return", namespace = "")
    private JobPending _return;

    /**
     * 
     * @return
     *     returns JobPending
     */
    public JobPending getReturn() {
        // Returns the stored reference directly, which is null when no return element was read.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobPending _return) {
        this._return = _return;
    }

}
