package de.lorvarel.device.alarms;

import java.io.Serializable;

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
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TLSOwnChainInvalid")
public class TLSOwnChainInvalid extends Alarm implements Serializable {

    /**
     * Marked required, yet a new instance holds null here and nothing in this class checks it. An
     * empty string still produces the attribute; null leaves it out.
     */
    @XmlAttribute(name = "certName", required = true)
    protected String certName;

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

}
