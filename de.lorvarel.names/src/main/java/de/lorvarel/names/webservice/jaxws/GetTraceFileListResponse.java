/*
 * Response wrapper for getTraceFileList returning a list of Trace values, with one unqualified
 * return element per entry.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Trace;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceFileListResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getTraceFileListResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetTraceFileListResponse {
    /**
     * FIELD access lets JAXB read and write this list directly, so unmarshalling does not go
     * through setReturn.
     */
    @XmlElement(name = "return", namespace = "")
    private List<Trace> _return;

    public List<Trace> getReturn(){return _return;};
    public void setReturn(List<Trace> _return){this._return = _return;};
}
