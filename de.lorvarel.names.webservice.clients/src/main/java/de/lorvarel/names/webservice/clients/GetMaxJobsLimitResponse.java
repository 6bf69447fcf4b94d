package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxJobsLimitResponse")
public class GetMaxJobsLimitResponse {

    /**
     * A primitive int defaults to 0, so a reply that lacks the return element reads as 0 rather
     * than failing.
     */
    @XmlElement(name = "return", namespace = "")
    private int result;

    public int getReturn() {
        return this.result;
    }

    public void setReturn(int newReturn)  {
        this.result = newReturn;
    }

}
