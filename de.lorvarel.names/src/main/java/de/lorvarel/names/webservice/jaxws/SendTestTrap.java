/*
 * Binds the sendTestTrap XML element through JAXB field access with a single User child, so it
 * needs no propOrder.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendTestTrap", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "sendTestTrap", namespace = "http://webservice.names.lorvarel.de/")
public class SendTestTrap {

    /**
     * Unqualified arg0 child, filled by JAXB directly and left null when absent.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }
}
