/*
 * Carries one User argument for a JAXB-bound request message; the root element is qualified by the
 * service namespace while the arg0 child element is not.
 */
package de.lorvarel.names.webservice.jaxws;

import de.lorvarel.names.datatypes.User;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "getFirmwareUpdates", namespace = "http://webservice.names.lorvarel.de/")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdates", namespace = "http://webservice.names.lorvarel.de/")
public class GetFirmwareUpdates {

    /**
     * Bound by field access, so JAXB fills this directly during unmarshalling; it stays null when
     * the arg0 element is absent.
     */
    @XmlElement(name = "arg0", namespace = "")
    private User arg0;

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

}
