/*
 * JAXB-bound response wrapper for insertFirmwareUpdate that carries a single long result in the
 * unqualified element return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertFirmwareUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertFirmwareUpdateResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertFirmwareUpdateResponse {

    /**
     * Primitive field: the element is always written and defaults to 0 when setReturn was never
     * called.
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
