/*
 * Holds the boolean reply of deleteJobsByFileRef, which JAXB writes as a child element named
 * return under a deleteJobsByFileRefResponse root in the service namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "deleteJobsByFileRefResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "deleteJobsByFileRefResponse", namespace = "http://webservice.names.lorvarel.de/")
public class DeleteJobsByFileRefResponse {

    /**
     * Named _return because return is reserved in Java; the XML name comes from the annotation. A
     * missing element leaves the value false.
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
