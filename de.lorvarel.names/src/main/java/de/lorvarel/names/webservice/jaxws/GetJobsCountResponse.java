/*
 * Wraps one long result for a JAXB-bound response message in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobsCountResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsCountResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsCountResponse {

    /**
     * A primitive long defaults to 0, so a missing return element reads the same as a returned
     * zero.
     */
    @XmlElement(name = "return", namespace = "")
    private long _return;

    /**
     * 
     * @return
     *     returns long
     */
    public long getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(long _return) {
        // Stores the value with no range check; any long, including a negative one, is accepted.
        this._return = _return;
    }

}
