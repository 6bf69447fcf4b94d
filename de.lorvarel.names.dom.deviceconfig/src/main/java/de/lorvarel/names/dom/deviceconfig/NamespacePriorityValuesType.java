package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NamespacePriorityValuesType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespacePriorityValuesType", propOrder = {"flashOverride", "flash", "immediate", "priority", "routine"})
public class NamespacePriorityValuesType implements Serializable {

    // The five levels are separate optional strings, written in propOrder sequence: FlashOverride,
    // Flash, Immediate, Priority, Routine. Reordering the fields alone does not change the XML.
    @XmlElement(name = "FlashOverride")
    protected String flashOverride;
    @XmlElement(name = "Flash")
    protected String flash;
    @XmlElement(name = "Immediate")
    protected String immediate;
    @XmlElement(name = "Priority")
    protected String priority;
    // Each value is free text with no check here. A null level is left out of the output, while an
    // empty string is written as an empty element, so the two stay distinguishable.
    @XmlElement(name = "Routine")
    protected String routine;


    /**
     * Gets the value of the flashOverride property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getFlashOverride() {
        return flashOverride;
    }

    /**
     * Sets the value of the flashOverride property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFlashOverride(String value) {
        this.flashOverride = value;
    }

    /**
     * Gets the value of the flash property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getFlash() {
        return flash;
    }

    /**
     * Sets the value of the flash property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFlash(String value) {
        this.flash = value;
    }

    /**
     * Gets the value of the immediate property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getImmediate() {
        return immediate;
    }

    /**
     * Sets the value of the immediate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImmediate(String value) {
        this.immediate = value;
    }

    /**
     * Gets the value of the priority property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setPriority(String value) {
        this.priority = value;
    }

    /**
     * Gets the value of the routine property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getRoutine() {
        return routine;
    }

    /**
     * Sets the value of the routine property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setRoutine(String value) {
        this.routine = value;
    }

}
