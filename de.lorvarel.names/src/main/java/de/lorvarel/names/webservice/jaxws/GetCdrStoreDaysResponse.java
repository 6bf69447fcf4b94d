/*
 * Carries the int result of getCdrStoreDays as a return element in the service namespace's
 * response type.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCdrStoreDaysResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrStoreDaysResponse {

    /**
     * The primitive int is always marshalled; if the element is missing on input, the value stays
     * 0, which cannot be told apart from an explicit 0.
     */
    @XmlElement(name = "return", namespace = "")
    private int _return;

    /**
     * 
     * @return
     *     returns int
     */
    public int getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(int _return) {
        this._return = _return;
    }

}
