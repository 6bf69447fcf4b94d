/*
 * JAXB-bound request wrapper for insertJobOutdatedObject that sends a User as arg0 and a
 * JobOutdated as arg1, in the order fixed by propOrder. Both child elements use the empty
 * namespace, so they appear unqualified inside the namespaced root.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.JobOutdated;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "insertJobOutdatedObject", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insertJobOutdatedObject", namespace = "http://webservice.names.lorvarel.de/", propOrder = { "arg0", "arg1" })
public class InsertJobOutdatedObject {

    // Field access means JAXB sets this field reflectively, so unmarshalling does not go through
    // the setter.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private JobOutdated arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0) {
        this.arg0 = newArg0;
    }

    public JobOutdated getArg1() {
        return this.arg1;
    }

    public void setArg1(JobOutdated newArg1) {
        this.arg1 = newArg1;
    }

}
