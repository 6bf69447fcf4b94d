package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobPendingObjectResponse")
public class InsertJobPendingObjectResponse {

    /**
     * Only a boolean outcome is carried. Absent means false, and the keyword name "return" forces
     * the underscored field.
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
