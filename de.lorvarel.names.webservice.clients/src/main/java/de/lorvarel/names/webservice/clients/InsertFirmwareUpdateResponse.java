package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertFirmwareUpdateResponse")
public class InsertFirmwareUpdateResponse {

    /**
     * Bound through the field, not the accessors. A missing "return" element leaves the primitive
     * at 0, which looks the same as a real 0.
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
