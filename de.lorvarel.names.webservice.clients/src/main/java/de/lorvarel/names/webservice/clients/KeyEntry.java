package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * java class for keyEntry complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="keyEntry">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="certExpiry" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="certificateChain" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         <element name="keyFingerprint" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="keyLength" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="keyType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "keyEntry", propOrder = {
    "certExpiry",
    "certificateChain",
    "keyFingerprint",
    "keyLength",
    "keyType"
})
public class KeyEntry {

    // Optional. Null when the element is absent.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar certExpiry;
    // Because of nillable, a null entry is written as an empty element marked xsi:nil rather than
    // skipped. The list can therefore hold nulls and keep their positions, so readers must check
    // each entry. List order is the order of the elements in the XML.
    @XmlElement(nillable = true)
    protected List<String> certificateChain;
    // Optional String. Null leaves the element out.
    protected String keyFingerprint;
    // Always written, and 0 when the element is absent. No range is checked here.
    protected int keyLength;
    protected String keyType;

    /**
     * gets the value of the certExpiry property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getCertExpiry() {
        return certExpiry;
    }

    /**
     * sets the value of the certExpiry property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setCertExpiry(XMLGregorianCalendar value) {
        this.certExpiry = value;
    }

    /**
     * gets the value of the certificateChain property.
     *
     * <p>
     * this accessor method returns a reference to the live list,
     * not a snapshot. therefore any modification you make to the
     * returned list will be present inside the jaxb object.
     * this is why there is not a <CODE>set</CODE> method for the certificateChain property.
     *
     * <p>
     * for example, to add a new item, do as follows:
     * <pre>
     *    getCertificateChain().add(newItem);
     * </pre>
     *
     *
     * <p>
     * objects of the following type(s) are allowed in the list
     * {@link String }
     *
     *
     */
    public List<String> getCertificateChain() {
        // Created on first access, so this never returns null. There is no setter; replace the
        // contents by clearing and refilling the returned list.
        if (certificateChain == null) {
            certificateChain = new ArrayList<String>();
        }
        return this.certificateChain;
    }

    /**
     * gets the value of the keyFingerprint property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getKeyFingerprint() {
        return keyFingerprint;
    }

    /**
     * sets the value of the keyFingerprint property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setKeyFingerprint(String value) {
        this.keyFingerprint = value;
    }

    /**
     * gets the value of the keyLength property.
     *
     */
    public int getKeyLength() {
        return keyLength;
    }

    /**
     * sets the value of the keyLength property.
     *
     */
    public void setKeyLength(int value) {
        this.keyLength = value;
    }

    /**
     * gets the value of the keyType property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getKeyType() {
        return keyType;
    }

    /**
     * sets the value of the keyType property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setKeyType(String value) {
        this.keyType = value;
    }

}
