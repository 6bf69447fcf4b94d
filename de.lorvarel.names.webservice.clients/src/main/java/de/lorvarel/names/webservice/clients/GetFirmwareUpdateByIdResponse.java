package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getFirmwareUpdateByIdResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getFirmwareUpdateByIdResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="firmwareUpdate" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdateByIdResponse", propOrder = {
    "_return"
})
public class GetFirmwareUpdateByIdResponse {

    // The field is named _return to avoid the keyword, and the annotation maps it to the element
    // "return". propOrder uses the field name.
    @XmlElement(name = "return")
    protected FirmwareUpdate _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link FirmwareUpdate }
     *     
     */
    public FirmwareUpdate getReturn() {
        // This is null when no return element arrived, which minOccurs="0" permits.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link FirmwareUpdate }
     *     
     */
    public void setReturn(FirmwareUpdate value) {
        this._return = value;
    }

}
