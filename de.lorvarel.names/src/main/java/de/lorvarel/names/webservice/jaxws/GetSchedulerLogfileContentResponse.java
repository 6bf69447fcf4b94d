/*
 * Wraps the string list returned in a getSchedulerLogfileContentResponse element, which JAXB maps
 * through the field.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogfileContentResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSchedulerLogfileContentResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetSchedulerLogfileContentResponse {

    /**
     * Each list entry gets one unqualified return element, kept in list order, so the receiver
     * gets the entries back in the same sequence.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    public List<String> getReturn() {
        return _return;
    }

    /**
     * Stores the given list reference without copying it.
     */
    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
