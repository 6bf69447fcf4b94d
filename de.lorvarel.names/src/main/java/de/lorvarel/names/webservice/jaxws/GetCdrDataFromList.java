package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.Target;
import de.lorvarel.names.datatypes.User;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder places the repeated arg1 elements after arg0 and before the two dates. A reordered
 * class would no longer match the published sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCdrDataFromList", namespace = "http://webservice.names.lorvarel.de/", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
@XmlRootElement(name = "getCdrDataFromList", namespace = "http://webservice.names.lorvarel.de/")
public class GetCdrDataFromList {

    @XmlElement(name = "arg0", namespace = "")
    private User arg0;
    // Each Target becomes its own arg1 element. Null and empty lists both send none.
    @XmlElement(name = "arg1", namespace = "")
    private List<Target> arg1;
    // Dates are sent as xs:dateTime, and a null value leaves the element out.
    @XmlElement(name = "arg2", namespace = "")
    private Date arg2;
    @XmlElement(name = "arg3", namespace = "")
    private Date arg3;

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
     *     returns List<Target>
     */
    public List<Target> getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param arg1
     *     the value for the arg1 property
     */
    public void setArg1(List<Target> arg1) {
        this.arg1 = arg1;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param arg2
     *     the value for the arg2 property
     */
    public void setArg2(Date arg2) {
        this.arg2 = arg2;
    }

    /**
     * 
     * @return
     *     returns Date
     */
    public Date getArg3() {
        return this.arg3;
    }

    /**
     * 
     * @param arg3
     *     the value for the arg3 property
     */
    public void setArg3(Date arg3) {
        this.arg3 = arg3;
    }

}
