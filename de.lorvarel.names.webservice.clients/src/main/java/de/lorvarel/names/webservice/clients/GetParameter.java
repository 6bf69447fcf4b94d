package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts arg0 before arg1 on the wire. A field added here must also be listed there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getParameter", propOrder = {"arg0","arg1"})
public class GetParameter {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

    // A null String leaves arg1 out entirely rather than sending an empty element.
    @XmlElement(name = "arg1", namespace = "")
    private java.lang.String arg1;

    public User getArg0() {
        return this.arg0;
    }

    public void setArg0(User newArg0)  {
        this.arg0 = newArg0;
    }

    public java.lang.String getArg1() {
        return this.arg1;
    }

    public void setArg1(java.lang.String newArg1)  {
        this.arg1 = newArg1;
    }

}
