/*
 * Wraps one JobOutdated result in a JAXB-bound response root element qualified by the service
 * namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobOutdated;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobOutdatedObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobOutdatedObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobOutdatedObjectResponse {

    /**
     * JAXB binds this field directly through field access and writes it as an unqualified return
     * element; a missing element leaves it null.
     */
    @XmlElement(name = "return", namespace = "")
    private JobOutdated _return;

    /**
     * 
     * @return
     *     returns JobOutdated
     */
    public JobOutdated getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobOutdated _return) {
        // Keeps the given reference without copying or checking it.
        this._return = _return;
    }

}
