/*
 * JAXB request wrapper for resetConnection; unlike the other request wrappers here, it takes no
 * User, only one long as its unqualified arg0 child.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "resetConnection", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "resetConnection", namespace = "http://webservice.names.lorvarel.de/")
public class ResetConnection {

    /**
     * A request without arg0 unmarshals to 0.
     */
    @XmlElement(name = "arg0", namespace = "")
    private long arg0;

    public long getArg0() {
        return this.arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

}
