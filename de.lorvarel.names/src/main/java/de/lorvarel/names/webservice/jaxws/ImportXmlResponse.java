/*
 * JAXB-bound response wrapper for importXml, carrying a list of XMLLogger.LogMessage entries as
 * repeated return elements.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.xml.service.XMLLogger;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "importXmlResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "importXmlResponse", namespace = "http://webservice.names.lorvarel.de/")
public class ImportXmlResponse {

    /**
     * Each entry marshals as its own return element, in list order; a null or empty list produces
     * no return element at all.
     */
    @XmlElement(name = "return", namespace = "")
    private List<XMLLogger.LogMessage> _return;

    public List<XMLLogger.LogMessage> getReturn() {
        return this._return;
    }

    public void setReturn(List<XMLLogger.LogMessage> newReturn) {
        this._return = newReturn;
    }

}
