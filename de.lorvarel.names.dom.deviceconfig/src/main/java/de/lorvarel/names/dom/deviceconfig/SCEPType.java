/*
 * Holds the settings of an SCEPType: a required RA object followed by required EnrollmentCert and
 * EnciphermentCert strings, bound by JAXB through its fields in that order.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SCEPType", propOrder = {
    "ra",
    "enrollmentCert",
    "enciphermentCert"
})
public class SCEPType implements Serializable {
	
    // Required in the mapping, but null until it is set or unmarshalled.
    @XmlElement(name = "RA", required = true)
    protected RAType ra;
    // The certificates are kept as plain strings; nothing here parses or checks their content, and
    // the setters accept null despite required.
    @XmlElement(name = "EnrollmentCert", required = true)
    protected String enrollmentCert;
    @XmlElement(name = "EnciphermentCert", required = true)
    protected String enciphermentCert;

    public RAType getRA() {
        return ra;
    }

    public void setRA(RAType value) {
        this.ra = value;
    }

    public String getEnrollmentCert() {
        return enrollmentCert;
    }

    public void setEnrollmentCert(String value) {
        this.enrollmentCert = value;
    }

    public String getEnciphermentCert() {
        return enciphermentCert;
    }

    public void setEnciphermentCert(String value) {
        this.enciphermentCert = value;
    }

}
