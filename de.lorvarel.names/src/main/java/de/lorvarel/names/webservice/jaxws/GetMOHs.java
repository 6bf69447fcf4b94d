/*
 * Binds the getMOHs root element to a holder whose only content is a User child named arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMOHs", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMOHs", namespace = "http://webservice.names.lorvarel.de/")
public class GetMOHs {

    /**
     * With field access JAXB sets this field directly. A request without arg0 yields a holder
     * whose arg0 is null.
     */
    @XmlElement(name = "arg0", namespace = "")
    private de.lorvarel.names.datatypes.User arg0;

    public de.lorvarel.names.datatypes.User getArg0() {
        return this.arg0;
    }

    public void setArg0(de.lorvarel.names.datatypes.User newArg0)  {
        this.arg0 = newArg0;
    }

}
