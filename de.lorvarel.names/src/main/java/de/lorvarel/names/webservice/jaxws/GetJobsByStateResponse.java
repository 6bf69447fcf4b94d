/*
 * Wraps a list of Job results for a JAXB-bound response message whose root element is in the
 * service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Job;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobsByStateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsByStateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsByStateResponse {

    /**
     * Each Job in the list marshals as its own unqualified return element; the accessors pass this
     * list reference through unchanged.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Job> _return;

    /**
     * 
     * @return
     *     returns List<Job>
     */
    public List<Job> getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<Job> _return) {
        // Keeps the caller's list itself, so later changes to that list show in this object.
        this._return = _return;
    }

}
