/*
 * Wraps one Job result in a JAXB-bound response root element in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Job;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobResponse {

    /**
     * JAXB binds this field directly and writes it as an unqualified return element; it remains
     * null when none is present.
     */
    @XmlElement(name = "return", namespace = "")
    private Job _return;

    /**
     * 
     * @return
     *     returns Job
     */
    public Job getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(Job _return) {
        // Stores the given reference with no copy.
        this._return = _return;
    }

}
