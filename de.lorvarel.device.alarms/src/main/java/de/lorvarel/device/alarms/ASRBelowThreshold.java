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
 *       &lt;attribute name="context" type="{}ASRSettingsContextType" />
 *       &lt;attribute name="asrlevel" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ASRBelowThreshold")
public class ASRBelowThreshold extends Alarm implements Serializable {

    /**
     * With field access, JAXB reads and writes these fields directly. Any check or conversion
     * added to the getters or setters is therefore skipped during marshalling and unmarshalling.
     */
    @XmlAttribute(name = "context")
    protected ASRSettingsContextType context;
    /**
     * The field is boxed so that null can stand for an absent attribute, and a null value is left
     * out when marshalling. The schema gives asrlevel no type, so no range is checked anywhere in
     * this class.
     */
    @XmlAttribute(name = "asrlevel")
    protected Integer asrlevel;

    /**
     * Gets the value of the context property.
     *
     * @return possible object is {@link ASRSettingsContextType }
     *
     */
    public ASRSettingsContextType getContext() {
        return context;
    }

    /**
     * Sets the value of the context property.
     *
     * @param value allowed object is {@link ASRSettingsContextType }
     *
     */
    public void setContext(ASRSettingsContextType value) {
        context = value;
    }

    /**
     * Gets the value of the asrlevel property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getAsrlevel() {
        return asrlevel;
    }

    /**
     * Sets the value of the asrlevel property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setAsrlevel(Integer value) {
        asrlevel = value;
    }

}
