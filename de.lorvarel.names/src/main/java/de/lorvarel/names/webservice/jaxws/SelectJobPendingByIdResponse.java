/*
 * JAXB response wrapper for selectJobPendingById; its single return element holds a JobPending.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobPending;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "selectJobPendingByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectJobPendingByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SelectJobPendingByIdResponse {

    /**
     * Field access means JAXB reads and writes this field directly, bypassing the accessors, and a
     * null JobPending produces a response with no return element.
     */
    @XmlElement(name = "return", namespace = "")
    private JobPending _return;

    public JobPending getReturn() {
        return this._return;
    }

    public void setReturn(JobPending _return) {
        this._return = _return;
    }

}
