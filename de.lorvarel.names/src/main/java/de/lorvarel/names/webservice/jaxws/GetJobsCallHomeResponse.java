/*
 * Wraps a list of JobCallHome results for a JAXB-bound response message whose root element is in
 * the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobsCallHomeResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsCallHomeResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsCallHomeResponse {

    /**
     * JAXB writes each list entry as a separate unqualified return element, reading and setting
     * the field directly rather than through the accessors.
     */
    @XmlElement(name = "return", namespace = "")
    private List<JobCallHome> _return;

    /**
     * 
     * @return
     *     returns List<JobCallHome>
     */
    public List<JobCallHome> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<JobCallHome> _return) {
        // Stores the given list reference as is, without copying.
        this._return = _return;
    }

}
