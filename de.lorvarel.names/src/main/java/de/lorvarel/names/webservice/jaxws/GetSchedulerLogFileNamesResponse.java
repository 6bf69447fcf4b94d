/*
 * Wraps a list of plain strings in a getSchedulerLogFileNamesResponse element, and JAXB maps the
 * field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogFileNamesResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSchedulerLogFileNamesResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetSchedulerLogFileNamesResponse {

    /**
     * Each string becomes its own return element holding that text, so the list ["a", "b"] yields
     * two return elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<String> _return;

    public List<String> getReturn() {
        return _return;
    }

    public void setReturn(List<String> _return) {
        this._return = _return;
    }

}
