package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder keeps arg0 ahead of arg1 on the wire regardless of field order in the source.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSchedulerLogfileContent", propOrder = {"arg0","arg1"})
public class GetSchedulerLogfileContent {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // A String argument; null leaves the arg1 element out entirely.
    @XmlElement(name = "arg1", namespace = "")
    private String arg1;

    public User getArg0() {
        return arg0;
    }

    public void setArg0(User arg0) {
        this.arg0 = arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

}
