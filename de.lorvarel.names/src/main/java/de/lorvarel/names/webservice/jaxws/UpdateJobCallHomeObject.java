/*
 * Wraps two request arguments, a User and a JobCallHome, in one root element. JAXB binds the
 * fields and writes them as arg0 and then arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobCallHome;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateJobCallHomeObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
public class UpdateJobCallHomeObject {

    // Unqualified child element. A null value is omitted on marshal because the element is not
    // nillable.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // Bound the same way as arg0. Its inner structure comes from the JobCallHome type's own
    // mapping.
    @XmlElement(name = "arg1", namespace = "")
    private JobCallHome arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public JobCallHome getArg1() {
        return arg1;
    }

    public void setArg1(JobCallHome arg1) {
        this.arg1 = arg1;
    }

}
