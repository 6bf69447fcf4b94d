/*
 * Wraps one JobOpen result in a JAXB-bound response root element qualified by the service
 * namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobOpen;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobOpenObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobOpenObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobOpenObjectResponse {

    /**
     * Field access makes JAXB bind this field directly as an unqualified return element; it stays
     * null if that element is absent.
     */
    @XmlElement(name = "return", namespace = "")
    private JobOpen _return;

    /**
     * 
     * @return
     *     returns JobOpen
     */
    public JobOpen getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobOpen _return) {
        // Stores the reference as given, with no copy or null check.
        this._return = _return;
    }

}
