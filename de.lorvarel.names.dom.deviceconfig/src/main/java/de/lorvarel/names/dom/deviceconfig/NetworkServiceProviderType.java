package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for NetworkServiceProviderType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NetworkServiceProviderType", propOrder = {"shortform", "dialingCode", "displayNSPDialingCodeInTerminalEquipment", "enableCompulsoryRouting", "dialingAttempts", "trunkGroup", "type", "initiateChargeSignal", "regions", "numberRegionAssignments", "barredNumbers"})
public class NetworkServiceProviderType implements Serializable {

    // Eleven elements are written in propOrder sequence. Adding or renaming a field requires
    // updating propOrder, or JAXB context creation fails.
    @XmlElement(name = "Shortform", required = true)
    protected String shortform;
    // dialingCode is kept as a string, so leading zeros survive unchanged through a round trip.
    @XmlElement(name = "DialingCode", required = true)
    protected String dialingCode;
    // Both Flag elements are optional object references. A null value omits the element entirely
    // instead of writing a default.
    @XmlElement(name = "DisplayNSPDialingCodeInTerminalEquipment")
    protected Flag displayNSPDialingCodeInTerminalEquipment;
    @XmlElement(name = "EnableCompulsoryRouting")
    protected Flag enableCompulsoryRouting;
    // unsignedByte (0 to 255) fits in a Java short without sign loss, which a byte (-128 to 127)
    // could not hold. As a primitive it is always written, as 0 if never set, and negative or
    // over-255 values are stored unchecked.
    @XmlElement(name = "DialingAttempts")
    @XmlSchemaType(name = "unsignedByte")
    protected short dialingAttempts;
    @XmlElement(name = "TrunkGroup", required = true)
    protected String trunkGroup;
    // Type and InitiateChargeSignal are enums. @XmlSchemaType only affects schema generation; the
    // XML text comes from each enum's value.
    @XmlElement(name = "Type", required = true)
    @XmlSchemaType(name = "string")
    protected NSPTypeType type;
    @XmlElement(name = "InitiateChargeSignal", required = true)
    @XmlSchemaType(name = "string")
    protected InitiateChargeSignalType initiateChargeSignal;
    // Regions and NumberRegionAssignments are required single child objects. The region attribute
    // in each assignment is a plain string, and nothing here ties it to an entry in regions.
    @XmlElement(name = "Regions", required = true)
    protected RegionsType regions;
    @XmlElement(name = "NumberRegionAssignments", required = true)
    protected NRAssignmentsType numberRegionAssignments;
    // BarredNumbers is optional and may be null, unlike the required elements around it.
    @XmlElement(name = "BarredNumbers")
    protected NumbersType barredNumbers;
    // name is an attribute, so it is not listed in propOrder and its position in the output is not
    // governed by it.
    @XmlAttribute(name = "name", required = true)
    protected String name;


    /**
     * <p>Gets the value of the shortform property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getShortform() {
        return shortform;
    }

    /**
     * <p>Sets the value of the shortform property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setShortform(String value) {
        this.shortform = value;
    }

    /**
     * <p>Gets the value of the dialingCode property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getDialingCode() {
        return dialingCode;
    }

    /**
     * <p>Sets the value of the dialingCode property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDialingCode(String value) {
        this.dialingCode = value;
    }

    /**
     * <p>Gets the value of the displayNSPDialingCodeInTerminalEquipment property.
     *
     * @return possible object is
     *         {@link Flag }
     */
    public Flag getDisplayNSPDialingCodeInTerminalEquipment() {
        return displayNSPDialingCodeInTerminalEquipment;
    }

    /**
     * <p>Sets the value of the displayNSPDialingCodeInTerminalEquipment property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setDisplayNSPDialingCodeInTerminalEquipment(Flag value) {
        this.displayNSPDialingCodeInTerminalEquipment = value;
    }

    /**
     * <p>Gets the value of the enableCompulsoryRouting property.
     *
     * @return possible object is
     *         {@link Flag }
     */
    public Flag getEnableCompulsoryRouting() {
        return enableCompulsoryRouting;
    }

    /**
     * <p>Sets the value of the enableCompulsoryRouting property.
     *
     * @param value allowed object is
     *              {@link Flag }
     */
    public void setEnableCompulsoryRouting(Flag value) {
        this.enableCompulsoryRouting = value;
    }

    /**
     * <p>Gets the value of the dialingAttempts property.
     */
    public short getDialingAttempts() {
        return dialingAttempts;
    }

    /**
     * <p>Sets the value of the dialingAttempts property.
     */
    public void setDialingAttempts(short value) {
        this.dialingAttempts = value;
    }

    /**
     * <p>Gets the value of the trunkGroup property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getTrunkGroup() {
        return trunkGroup;
    }

    /**
     * <p>Sets the value of the trunkGroup property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTrunkGroup(String value) {
        this.trunkGroup = value;
    }

    /**
     * <p>Gets the value of the type property.
     *
     * @return possible object is
     *         {@link NSPTypeType }
     */
    public NSPTypeType getType() {
        return type;
    }

    /**
     * <p>Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link NSPTypeType }
     */
    public void setType(NSPTypeType value) {
        this.type = value;
    }

    /**
     * <p>Gets the value of the initiateChargeSignal property.
     *
     * @return possible object is
     *         {@link InitiateChargeSignalType }
     */
    public InitiateChargeSignalType getInitiateChargeSignal() {
        return initiateChargeSignal;
    }

    /**
     * <p>Sets the value of the initiateChargeSignal property.
     *
     * @param value allowed object is
     *              {@link InitiateChargeSignalType }
     */
    public void setInitiateChargeSignal(InitiateChargeSignalType value) {
        this.initiateChargeSignal = value;
    }

    /**
     * <p>Gets the value of the regions property.
     *
     * @return possible object is
     *         {@link RegionsType }
     */
    public RegionsType getRegions() {
        return regions;
    }

    /**
     * <p>Sets the value of the regions property.
     *
     * @param value allowed object is
     *              {@link RegionsType }
     */
    public void setRegions(RegionsType value) {
        this.regions = value;
    }

    /**
     * <p>Gets the value of the numberRegionAssignments property.
     *
     * @return possible object is
     *         {@link NRAssignmentsType }
     */
    public NRAssignmentsType getNumberRegionAssignments() {
        return numberRegionAssignments;
    }

    /**
     * <p>Sets the value of the numberRegionAssignments property.
     *
     * @param value allowed object is
     *              {@link NRAssignmentsType }
     */
    public void setNumberRegionAssignments(NRAssignmentsType value) {
        this.numberRegionAssignments = value;
    }

    /**
     * <p>Gets the value of the barredNumbers property.
     *
     * @return possible object is
     *         {@link NumbersType }
     */
    public NumbersType getBarredNumbers() {
        return barredNumbers;
    }

    /**
     * <p>Sets the value of the barredNumbers property.
     *
     * @param value allowed object is
     *              {@link NumbersType }
     */
    public void setBarredNumbers(NumbersType value) {
        this.barredNumbers = value;
    }

    /**
     * <p>Gets the value of the name property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * <p>Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

}
