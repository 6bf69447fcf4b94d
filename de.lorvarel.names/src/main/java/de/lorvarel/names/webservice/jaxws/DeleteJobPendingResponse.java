/*
 * Holds the reply of the deleteJobPending operation: a single boolean bound to an unqualified
 * child element named return inside a deleteJobPendingResponse root.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteJobPendingResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteJobPendingResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteJobPendingResponse {

    /**
     * The field is called _return because return is a Java keyword. When the element is missing on
     * read, the field stays false.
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
