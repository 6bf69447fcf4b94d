/*
 * Wraps one boolean result under its own root element. JAXB reads the private field directly.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateCertificateAuthorityResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateCertificateAuthorityResponse", namespace = "http://webservice.names.lorvarel.de/")
public class UpdateCertificateAuthorityResponse {

    /**
     * The child element is named return and has no namespace. The leading underscore keeps the
     * field name clear of the Java keyword. An absent element leaves the field false.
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
