package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertCAResponse")
public class InsertCAResponse {

    /**
     * Primitive long, so a response missing this element reads back as 0 rather than null.
     * "return" is a keyword, hence the underscore.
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
