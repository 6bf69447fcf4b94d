/*
 * Carries three arguments of a getTraceData call: a User, a Target and an int, bound to the
 * unqualified elements arg0, arg1 and arg2.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order to arg0, arg1, arg2. Reordering the fields in the class
 * therefore leaves the XML layout unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTraceData", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
@XmlRootElement(name = "getTraceData", namespace = "http://webservice.names.lorvarel.de/")
public class GetTraceData {
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private Target arg1;
    // Because this field is a primitive int, it keeps its default of 0 when the arg2 element is
    // absent.
    @XmlElement(name = "arg2", namespace = "")
    private int arg2;

    public User getArg0(){return arg0;};
    public void setArg0(User arg0){this.arg0 = arg0;};
    public Target getArg1(){return arg1;};
    public void setArg1(Target arg1){this.arg1 = arg1;};
    public int getArg2(){return arg2;};
    public void setArg2(int arg2){this.arg2 = arg2;};
}
