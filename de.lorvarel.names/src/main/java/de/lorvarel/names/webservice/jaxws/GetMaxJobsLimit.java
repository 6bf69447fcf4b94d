/*
 * Binds the getMaxJobsLimit root element to a holder with a single User child named arg0 in no
 * namespace.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxJobsLimit", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMaxJobsLimit", namespace = "http://webservice.names.lorvarel.de/")
public class GetMaxJobsLimit {

    /**
     * Because of field access, JAXB reads and writes this field directly. The public accessors
     * exist for Java callers and add no logic.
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
