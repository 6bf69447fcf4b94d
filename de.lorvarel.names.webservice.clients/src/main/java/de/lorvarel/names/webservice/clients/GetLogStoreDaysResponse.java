package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLogStoreDaysResponse")
public class GetLogStoreDaysResponse {

    /**
     * A primitive int is always marshalled. An absent return element unmarshals as 0, so 0 and
     * missing look the same.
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
