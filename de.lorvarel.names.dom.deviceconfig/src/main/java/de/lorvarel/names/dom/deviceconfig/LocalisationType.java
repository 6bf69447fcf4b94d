package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LocalisationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LocalisationType", propOrder = {
        "nationalPrefix",
        "internationalPrefix",
        "countryCode",
        "tones"
})
public class LocalisationType implements Serializable {

    // Field access means JAXB reads and writes these fields directly, so the setters are bypassed
    // during unmarshal. propOrder above fixes the output element order, so a renamed field must be
    // renamed there too.
    @XmlElement(name = "NationalPrefix")
    protected String nationalPrefix;
    // The prefixes and the country code are kept as String, so leading zeros in the XML text
    // survive unchanged.
    @XmlElement(name = "InternationalPrefix")
    protected String internationalPrefix;
    @XmlElement(name = "CountryCode")
    protected String countryCode;
    // Every property is optional. Null means the element is left out when marshalling.
    @XmlElement(name = "Tones")
    protected TonesType tones;

    /**
     * Gets the value of the nationalPrefix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNationalPrefix() {
        return nationalPrefix;
    }

    /**
     * Sets the value of the nationalPrefix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNationalPrefix(String value) {
        this.nationalPrefix = value;
    }

    /**
     * Gets the value of the internationalPrefix property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getInternationalPrefix() {
        return internationalPrefix;
    }

    /**
     * Sets the value of the internationalPrefix property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setInternationalPrefix(String value) {
        this.internationalPrefix = value;
    }

    /**
     * Gets the value of the countryCode property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Sets the value of the countryCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCountryCode(String value) {
        this.countryCode = value;
    }

    /**
     * Gets the value of the tones property.
     *
     * @return possible object is
     * {@link TonesType }
     */
    public TonesType getTones() {
        return tones;
    }

    /**
     * Sets the value of the tones property.
     *
     * @param value allowed object is
     *              {@link TonesType }
     */
    public void setTones(TonesType value) {
        this.tones = value;
    }

}
