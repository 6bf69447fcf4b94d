/*
 * Binds the getRole root element to two children in fixed order: a User as arg0, then a long as
 * arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRole", namespace = "http://webservice.names.lorvarel.de/", propOrder = {"arg0","arg1"})
@XmlRootElement(name = "getRole", namespace = "http://webservice.names.lorvarel.de/")
public class GetRole {

    @XmlElement(name = "arg0", namespace = "")
    private de.lorvarel.names.datatypes.User arg0;

    // arg1 is a primitive long, so it is always written and cannot be null. A missing arg1 element
    // leaves 0 after unmarshalling.
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    public de.lorvarel.names.datatypes.User getArg0() {
        return this.arg0;
    }

    public void setArg0(de.lorvarel.names.datatypes.User newArg0)  {
        this.arg0 = newArg0;
    }

    public long getArg1() {
        return this.arg1;
    }

    public void setArg1(long newArg1)  {
        this.arg1 = newArg1;
    }

}
