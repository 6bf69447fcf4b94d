package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for splitPacket complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="splitPacket">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="eof" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "splitPacket", propOrder = {
    "data",
    "eof"
})
public class SplitPacket {

    // data travels as base64 and may be absent. eof is always written.
    protected byte[] data;
    // eof is a primitive, so an absent element reads as false. Only an explicit true sets it.
    protected boolean eof;

    /**
     * Gets the value of the data property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setData(byte[] value) {
        // The array is stored as given, not copied, and the cast changes nothing. Later writes by
        // the caller into the same array change this packet.
        this.data = ((byte[]) value);
    }

    /**
     * Gets the value of the eof property.
     * 
     */
    public boolean isEof() {
        return eof;
    }

    /**
     * Sets the value of the eof property.
     * 
     */
    public void setEof(boolean value) {
        this.eof = value;
    }

}
