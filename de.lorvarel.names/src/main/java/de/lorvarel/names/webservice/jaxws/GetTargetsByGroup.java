/*
 * Carries the two arguments of a getTargetsByGroup call as one JAXB wrapper element. The arguments
 * are a User and a long, written in that order as the unqualified child elements arg0 and arg1.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the private fields directly, so the getters and setters below are
 * plain accessors for Java callers and play no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTargetsByGroup", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1"
})
@XmlRootElement(name = "getTargetsByGroup", namespace = "http://webservice.names.lorvarel.de/")
public class GetTargetsByGroup {
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private long arg1;

    public User getArg0(){return arg0;};
    public void setArg0(User arg0){this.arg0 = arg0;};
    public long getArg1(){return arg1;};
    public void setArg1(long arg1){this.arg1 = arg1;};
}
