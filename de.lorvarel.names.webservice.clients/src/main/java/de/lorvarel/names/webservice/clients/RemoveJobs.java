package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for removeJobs complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="removeJobs">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="arg0" type="{http://webservice.names.lorvarel.de/}user" minOccurs="0"/>
 *         <element name="arg1" type="{}jobState" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeJobs", propOrder = {
    "arg0",
    "arg1"
})
public class RemoveJobs {

    // User argument carried as element arg0. Optional, and left out of the request when null.
    protected User arg0;
    // Optional, and sent as the JobState constant name. Null leaves the element out entirely,
    // unlike the primitive arg1 of RemoveJob, which is always present.
    protected JobState arg1;

    /**
     * gets the value of the arg0 property.
     *
     * @return possible object is
     *         {@link User }
     *
     */
    public User getArg0() {
        return arg0;
    }

    /**
     * sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@link User }
     *
     */
    public void setArg0(User value) {
        this.arg0 = value;
    }

    /**
     * gets the value of the arg1 property.
     *
     * @return possible object is
     *         {@link JobState }
     *
     */
    public JobState getArg1() {
        return arg1;
    }

    /**
     * sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@link JobState }
     *
     */
    public void setArg1(JobState value) {
        this.arg1 = value;
    }

}
