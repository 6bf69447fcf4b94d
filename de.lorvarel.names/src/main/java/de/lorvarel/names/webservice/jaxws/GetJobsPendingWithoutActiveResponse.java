/*
 * Binds the getJobsPendingWithoutActiveResponse root element to a list of JobPending values, one
 * return child element per list entry, in list order.
 */
package de.lorvarel.names.webservice.jaxws;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsPendingWithoutActiveResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getJobsPendingWithoutActiveResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetJobsPendingWithoutActiveResponse {

    /**
     * A List field maps to a repeated element, so two entries give two sibling return elements.
     */
    @XmlElement(name = "return", namespace = "")
    private List<de.lorvarel.names.datatypes.JobPending> result;

    public List<de.lorvarel.names.datatypes.JobPending> getReturn() {
        return this.result;
    }

    public void setReturn(List<de.lorvarel.names.datatypes.JobPending> newReturn)  {
        this.result = newReturn;
    }

}
