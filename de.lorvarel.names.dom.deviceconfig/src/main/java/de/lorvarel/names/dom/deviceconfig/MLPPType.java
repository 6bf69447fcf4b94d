package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MLPPType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MLPPType", propOrder = {
        "digitsPriorityMapping",
        "resourcePriorityNamespace"
})
public class MLPPType implements Serializable {

    // Both children are optional. A null field is omitted on marshal, and it stays null when the
    // element is absent from the XML.
    @XmlElement(name = "DigitsPriorityMapping")
    protected DigitsPriorityMappingType digitsPriorityMapping;
    // propOrder puts DigitsPriorityMapping before ResourcePriorityNamespace in the output,
    // whatever the field order in this class.
    @XmlElement(name = "ResourcePriorityNamespace")
    protected ResourcePriorityNamespaceType resourcePriorityNamespace;

    /**
     * Gets the value of the digitsPriorityMapping property.
     *
     * @return possible object is
     * {@link DigitsPriorityMappingType }
     */
    public DigitsPriorityMappingType getDigitsPriorityMapping() {
        return digitsPriorityMapping;
    }

    /**
     * Sets the value of the digitsPriorityMapping property.
     *
     * @param value allowed object is
     *              {@link DigitsPriorityMappingType }
     */
    public void setDigitsPriorityMapping(DigitsPriorityMappingType value) {
        this.digitsPriorityMapping = value;
    }

    /**
     * Gets the value of the resourcePriorityNamespace property.
     *
     * @return possible object is
     * {@link ResourcePriorityNamespaceType }
     */
    public ResourcePriorityNamespaceType getResourcePriorityNamespace() {
        return resourcePriorityNamespace;
    }

    /**
     * Sets the value of the resourcePriorityNamespace property.
     *
     * @param value allowed object is
     *              {@link ResourcePriorityNamespaceType }
     */
    public void setResourcePriorityNamespace(ResourcePriorityNamespaceType value) {
        this.resourcePriorityNamespace = value;
    }

}
