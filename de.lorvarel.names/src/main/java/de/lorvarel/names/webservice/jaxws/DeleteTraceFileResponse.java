/*
 * Holds the reply of deleteTraceFile: a single boolean in an unqualified child element named
 * return under a deleteTraceFileResponse root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTraceFileResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteTraceFileResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteTraceFileResponse {

    /**
     * JAXB reads and writes this field directly. If a reply lacks the element, the value stays
     * false, the same as an explicit false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     boolean
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
