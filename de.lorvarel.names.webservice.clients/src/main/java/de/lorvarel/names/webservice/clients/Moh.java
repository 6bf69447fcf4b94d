package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for moh complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="moh">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="decription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="mohKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "moh", propOrder = {
    "decription",
    "fileName",
    "id",
    "mohKey"
})
public class Moh {

    // Spelled as in the schema. The field name is also the element name, so renaming the field
    // changes the XML and breaks the match with the schema.
    protected String decription;
    // Capitalised fileName here, unlike filename in Job, and the element names differ the same
    // way. Optional; null leaves the element out.
    protected String fileName;
    // A primitive long, so it is always written and reads 0 when absent.
    protected long id;
    // Optional String. Null leaves the element out.
    protected String mohKey;

    /**
     * gets the value of the decription property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getDecription() {
        return decription;
    }

    /**
     * sets the value of the decription property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setDecription(String value) {
        this.decription = value;
    }

    /**
     * gets the value of the fileName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * sets the value of the fileName property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * gets the value of the id property.
     *
     */
    public long getId() {
        return id;
    }

    /**
     * sets the value of the id property.
     *
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * gets the value of the mohKey property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getMohKey() {
        return mohKey;
    }

    /**
     * sets the value of the mohKey property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setMohKey(String value) {
        this.mohKey = value;
    }

}
