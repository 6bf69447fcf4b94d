/*
 * Carries the one User argument of the getSchedulerLogFileNames request element, bound by JAXB
 * field access.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogFileNames", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getSchedulerLogFileNames", namespace = "http://webservice.names.lorvarel.de/")
public class GetSchedulerLogFileNames {

    /**
     * Written as an unqualified arg0 child, and because access is by field, this getter and the
     * setter below play no part in the XML mapping.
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
