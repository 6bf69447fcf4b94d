/*
 * JAXB-bound response wrapper for insertMOH that returns a single long in the unqualified element
 * return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertMOHResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertMOHResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertMOHResponse {

    /**
     * Primitive long: it defaults to 0 and is written on every marshal, since it cannot be null.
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
