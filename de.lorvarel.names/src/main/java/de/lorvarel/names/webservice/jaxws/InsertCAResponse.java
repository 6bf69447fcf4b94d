/*
 * JAXB-bound response wrapper for insertCA, returning one long in an unqualified element named
 * return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertCAResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertCAResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertCAResponse {

    /**
     * A primitive long, so it stays 0 until set and can never be marshalled as absent or nil.
     */
    @XmlElement(name = "return", namespace = "")
    private long _return;

    public long getReturn() {
        return this._return;
    }

    public void setReturn(long newReturn) {
        this._return = newReturn;
    }

}
