/*
 * Wraps a single CdrInfo object returned by getCdrInfo in a return element of the service
 * namespace's response type.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.CdrInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrInfoResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getCdrInfoResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrInfoResponse {

    /**
     * Because nillable is not set, a null CdrInfo is dropped from the XML entirely, so the
     * receiver sees no return element and gets null.
     */
    @XmlElement(name = "return", namespace = "")
    private CdrInfo _return;

    /**
     * 
     * @return
     *     returns CdrInfo
     */
    public CdrInfo getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     the value for the _return property
     */
    public void setReturn(CdrInfo _return) {
        this._return = _return;
    }

}
