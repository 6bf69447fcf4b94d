/*
 * Binds the getLogStoreDays root element to a holder whose sole content is a User child called
 * arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLogStoreDays", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getLogStoreDays", namespace = "http://webservice.names.lorvarel.de/")
public class GetLogStoreDays {

    /**
     * arg0 is unqualified because of the empty namespace. Field access binds it directly, so the
     * getter and setter are only for Java code.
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
