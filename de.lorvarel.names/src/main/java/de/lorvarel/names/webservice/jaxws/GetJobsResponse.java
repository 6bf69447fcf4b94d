/*
 * Binds the getJobsResponse root element to a list of Job values carried as repeated unqualified
 * return child elements.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getJobsResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsResponse {

    /**
     * With field access JAXB fills this list directly while reading. The accessors hand out and
     * store the same list reference without copying.
     */
    @XmlElement(name = "return", namespace = "")
    private List<de.lorvarel.names.datatypes.Job> result;

    public List<de.lorvarel.names.datatypes.Job> getReturn() {
        return this.result;
    }

    public void setReturn(List<de.lorvarel.names.datatypes.Job> newReturn)  {
        this.result = newReturn;
    }

}
