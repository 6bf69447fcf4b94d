/*
 * Binds the getJobsOutdatedResponse root element to a holder for a list of JobOutdated values,
 * each written as its own repeated child element named return.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsOutdatedResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getJobsOutdatedResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsOutdatedResponse {

    /**
     * return is a reserved word in Java, so the annotation supplies that XML name while the field
     * is called result.
     */
    @XmlElement(name = "return", namespace = "")
    private List<de.lorvarel.names.datatypes.JobOutdated> result;

    public List<de.lorvarel.names.datatypes.JobOutdated> getReturn() {
        return this.result;
    }

    public void setReturn(List<de.lorvarel.names.datatypes.JobOutdated> newReturn)  {
        this.result = newReturn;
    }

}
