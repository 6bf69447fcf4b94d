package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * 		contains the parameters for an DSS1 trunk interface
 *
 *
 * <p>Java class for TrunkDSS1InterfaceType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TrunkDSS1InterfaceType">
 *   &lt;complexContent>
 *     &lt;extension base="TrunkInterfaceType">
 *       &lt;sequence>
 *         &lt;element name="Mode" type="ISDNProtocolModeType"/>
 *         &lt;element name="Config" type="ISDNConfigType"/>
 *         &lt;element name="AOCEncoding" type="AOCEncodingType"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TrunkDSS1InterfaceType", propOrder = {
    "mode",
    "config",
    "aocEncoding"
})
public class TrunkDSS1InterfaceType
    extends TrunkInterfaceType
    implements Serializable
{

    // Elements are written in propOrder sequence (mode, config, aocEncoding), after any content of
    // TrunkInterfaceType. A renamed field must be renamed in propOrder as well.
    @XmlElement(name = "Mode", required = true)
    @XmlSchemaType(name = "string")
    protected ISDNProtocolModeType mode;
    @XmlElement(name = "Config", required = true)
    @XmlSchemaType(name = "string")
    protected ISDNConfigType config;
    // Binding goes through this field, not the getAOCEncoding/setAOCEncoding accessors. So the XML
    // name comes from the annotation, and propOrder uses the field name aocEncoding.
    @XmlElement(name = "AOCEncoding", required = true)
    @XmlSchemaType(name = "string")
    protected AOCEncodingType aocEncoding;

    /**
     * Gets the value of the mode property.
     *
     * @return
     *     possible object is
     *     {@link ISDNProtocolModeType }
     *
     */
    public ISDNProtocolModeType getMode() {
        // All three elements are required by the schema, but each stays null until set or
        // unmarshalled. A null value is omitted on output.
        return mode;
    }

    /**
     * Sets the value of the mode property.
     *
     * @param value
     *     allowed object is
     *     {@link ISDNProtocolModeType }
     *
     */
    public void setMode(ISDNProtocolModeType value) {
        this.mode = value;
    }

    /**
     * Gets the value of the config property.
     *
     * @return
     *     possible object is
     *     {@link ISDNConfigType }
     *
     */
    public ISDNConfigType getConfig() {
        return config;
    }

    /**
     * Sets the value of the config property.
     *
     * @param value
     *     allowed object is
     *     {@link ISDNConfigType }
     *
     */
    public void setConfig(ISDNConfigType value) {
        this.config = value;
    }

    /**
     * Gets the value of the aocEncoding property.
     *
     * @return
     *     possible object is
     *     {@link AOCEncodingType }
     *
     */
    public AOCEncodingType getAOCEncoding() {
        return aocEncoding;
    }

    /**
     * Sets the value of the aocEncoding property.
     *
     * @param value
     *     allowed object is
     *     {@link AOCEncodingType }
     *
     */
    public void setAOCEncoding(AOCEncodingType value) {
        this.aocEncoding = value;
    }

}
