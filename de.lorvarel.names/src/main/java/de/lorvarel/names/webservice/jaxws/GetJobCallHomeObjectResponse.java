/*
 * Wraps one JobCallHome result in a JAXB-bound root element in the service namespace. The value is
 * exchanged through the plain getter and setter, which do no checks.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobCallHomeObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobCallHomeObjectResponse {

    /**
     * JAXB binds this field directly because of field access, writing it as an unqualified return
     * element; it is null until set or unmarshalled.
     */
    @XmlElement(name = "return", namespace = "")
    private JobCallHome _return;

    /**
     * 
     * @return
     *     returns JobCallHome
     */
    public JobCallHome getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(JobCallHome _return) {
        this._return = _return;
    }

}
