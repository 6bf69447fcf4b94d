/*
 * Binds the getJobsOutdated root element of the service namespace to a plain holder with one User
 * child named arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsOutdated", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getJobsOutdated", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsOutdated {

    /**
     * The empty namespace keeps arg0 unqualified. Field access means JAXB reads and writes this
     * field directly, so the accessors below serve Java callers only.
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
