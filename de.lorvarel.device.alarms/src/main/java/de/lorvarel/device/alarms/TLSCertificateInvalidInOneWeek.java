package de.lorvarel.device.alarms;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}alarm">
 *       &lt;attribute name="certName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="timeLeft" use="required" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TLSCertificateInvalidInOneWeek")
public class TLSCertificateInvalidInOneWeek extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance holds null here and nothing in this class checks it.
     * Callers have to set it before marshalling.
     */
    @XmlAttribute(name = "certName", required = true)
    protected String certName;
    /**
     * The schema gives timeLeft no named type, and it is bound to BigInteger, so there is no fixed
     * upper bound and no unit is stated in this class. Like certName, it is required but left
     * unchecked.
     */
    @XmlAttribute(name = "timeLeft", required = true)
    protected BigInteger timeLeft;

    /**
     * Gets the value of the certName property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCertName() {
        return certName;
    }

    /**
     * Sets the value of the certName property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCertName(String value) {
        certName = value;
    }

    /**
     * Gets the value of the timeLeft property.
     *
     * @return possible object is {@link BigInteger }
     *
     */
    public BigInteger getTimeLeft() {
        return timeLeft;
    }

    /**
     * Sets the value of the timeLeft property.
     *
     * @param value allowed object is {@link BigInteger }
     *
     */
    public void setTimeLeft(BigInteger value) {
        timeLeft = value;
    }

}
