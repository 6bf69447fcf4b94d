/*
 * Holds the reply of deleteMoh: a long written as an unqualified child element named return under
 * a deleteMohResponse root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteMohResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteMohResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteMohResponse {

    /**
     * This reply is a long, not a boolean as in several sibling replies. A missing element
     * unmarshals as 0.
     */
    @XmlElement(name = "return", namespace = "")
    private long _return;

    /**
     * 
     * @return
     *     returns long
     */
    public long getReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     long
     */
    public void setReturn(long _return) {
        this._return = _return;
    }

}
