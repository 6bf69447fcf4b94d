/*
 * JAXB response wrapper for selectJobCallHomeById whose return element carries a JobCallHome
 * object.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "selectJobCallHomeByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectJobCallHomeByIdResponse", namespace = "http://webservice.names.lorvarel.de/")
public class SelectJobCallHomeByIdResponse {

    /**
     * Because this is a reference type, the field can be null, unlike the boolean and int
     * responses; JAXB then omits the return element, and a reader of the response must handle
     * that.
     */
    @XmlElement(name = "return", namespace = "")
    private JobCallHome _return;

    public JobCallHome getReturn() {
        return this._return;
    }

    public void setReturn(JobCallHome _return) {
        this._return = _return;
    }

}
