package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds one boolean result. The element name return is unqualified even though the root is
 * namespaced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteTargetGroupMemberResponse")
public class DeleteTargetGroupMemberResponse {

    /**
     * The field is named _return because return is a keyword. A missing element leaves false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param _return
     *     allowed object is
     *     boolean
     */
    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
