/*
 * JAXB-bound response wrapper for insertJobPendingObject holding one boolean result.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertJobPendingObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobPendingObjectResponse", namespace = "http://webservice.names.lorvarel.de/")
public class InsertJobPendingObjectResponse {

    /**
     * Marshalled as the unqualified element return; being primitive, it is always written and
     * defaults to false, so a missing element and an explicit false look the same after
     * unmarshalling.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return this._return;
    }

    public void setReturn(boolean newReturn) {
        this._return = newReturn;
    }

}
