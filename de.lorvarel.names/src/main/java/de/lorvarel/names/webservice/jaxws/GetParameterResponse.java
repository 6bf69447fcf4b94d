/*
 * Binds the getParameterResponse root element to one untyped value in a return child element.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParameterResponse", namespace = "http://webservice.names.lorvarel.de/")
@XmlRootElement(name = "getParameterResponse", namespace = "http://webservice.names.lorvarel.de/")
public class GetParameterResponse {

    /**
     * Object maps to xs:anyType, so marshalling adds an xsi:type naming the actual type. The Java
     * type seen after unmarshalling depends on that attribute and on the classes the JAXB context
     * knows.
     */
    @XmlElement(name = "return", namespace = "")
    private java.lang.Object result;

    public java.lang.Object getReturn() {
        return this.result;
    }

    public void setReturn(java.lang.Object newReturn)  {
        this.result = newReturn;
    }

}
