package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxJobsResponse")
public class GetMaxJobsResponse {

    /**
     * The int is always written, even when unset, because a primitive cannot be null. An unset
     * bean therefore sends 0.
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
