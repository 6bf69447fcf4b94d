/*
 * Holds the single boolean result of a reply element. JAXB reads and writes the private field
 * directly, not through the accessors.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateCAResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCAResponse", namespace = "http://webservice.names.lorvarel.de/")
public class UpdateCAResponse {

    /**
     * The empty namespace makes the return child unqualified. If that element is missing, the
     * primitive field stays false.
     */
    @XmlElement(name = "return", namespace = "")
    private boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean _return) {
        this._return = _return;
    }

}
