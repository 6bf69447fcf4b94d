/*
 * Binds the getMaxJobsLimitResponse root element to an int carried in a child element named
 * return.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMaxJobsLimitResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getMaxJobsLimitResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetMaxJobsLimitResponse {

    /**
     * Being primitive, result is always marshalled and never null. An absent return element on
     * reading leaves the default 0, which cannot be told apart from an explicit 0.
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
