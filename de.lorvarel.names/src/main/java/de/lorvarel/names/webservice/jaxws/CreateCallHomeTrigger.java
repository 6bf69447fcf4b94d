package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Job;
import de.lorvarel.names.datatypes.User;
import de.lorvarel.names.jobs.callhome.CallHomeTrigger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The four arguments are written in propOrder sequence; every bound field must be listed there or
 * JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCallHomeTrigger", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
@XmlRootElement(name = "createCallHomeTrigger", namespace = "http://webservice.names.lorvarel.de/")
public class CreateCallHomeTrigger {

    // namespace="" keeps the children unqualified while the wrapper element is qualified.
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    @XmlElement(name = "arg1", namespace = "")
    private Job arg1;
    // A null arg2 is omitted from the request, as the element is not nillable.
    @XmlElement(name = "arg2", namespace = "")
    private CallHomeTrigger.CallHomeEvent arg2;
    // Primitive boolean: a request lacking arg3 unmarshals as false, so absence and an explicit
    // false look the same.
    @XmlElement(name = "arg3", namespace = "")
    private boolean arg3;

    /**
     * 
     * @return
     *     returns User
     */
    public User getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param arg0
     *     the value for the arg0 property
     */
    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    /**
     * 
     * @return
     *     returns Job
     */
    public Job getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(Job arg1) {
        this.arg1 = arg1;
    }

    /**
     * 
     * @return
     *     returns CallHomeEvent
     */
    public CallHomeTrigger.CallHomeEvent getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(CallHomeTrigger.CallHomeEvent arg2) {
        this.arg2 = arg2;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isArg3() {
        return this.arg3;
    }

    /**
     * 
     * @param arg3
     *     the value for the arg3 property
     */
    public void setArg3(boolean arg3) {
        this.arg3 = arg3;
    }

}
