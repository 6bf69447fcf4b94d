/*
 * Carries the list of JobPending values answered by getActiveJobs, with each one written as its
 * own return element and no surrounding wrapper element.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobPending;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActiveJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getActiveJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetActiveJobsResponse {

    /**
     * A null list and an empty one both produce zero return elements, so a receiver cannot tell
     * them apart.
     */
    @XmlElement(name = "return", namespace = "")
    private List<JobPending> _return;

    /**
     * 
     * @return
     *     returns List<JobPending>
     */
    public List<JobPending> getReturn() {
        // Returns the live list reference, so changes made by callers alter this response.
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(List<JobPending> _return) {
        this._return = _return;
    }

}
