package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getFirmwareUpdatesResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="getFirmwareUpdatesResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="firmwareUpdate" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFirmwareUpdatesResponse", propOrder = {
    "_return"
})
public class GetFirmwareUpdatesResponse {

    // "return" is a Java keyword, so the field is _return and the annotation maps it back.
    // propOrder names the field, not the element.
    @XmlElement(name = "return")
    protected List<FirmwareUpdate> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FirmwareUpdate }
     * 
     * 
     */
    public List<FirmwareUpdate> getReturn() {
        // The list is created lazily, so callers never get null. An absent or empty list means no
        // return elements are written.
        if (_return == null) {
            _return = new ArrayList<FirmwareUpdate>();
        }
        // This is the list itself, not a snapshot. Changes to it are marshalled with this object.
        return this._return;
    }

}
