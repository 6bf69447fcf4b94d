/*
 * Binds the getMaxJobs root element to a holder carrying one unqualified User child, arg0.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxJobs", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMaxJobs", namespace = "http://webservice.names.lorvarel.de/")
public class GetMaxJobs {

    /**
     * Field access binds arg0 without calling setArg0. A missing child leaves it null, and the
     * holder itself does no checking of the value.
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
