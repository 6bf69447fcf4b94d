package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * java class for logMessage complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="logMessage">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="origin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="level" type="{}logLevel" minOccurs="0"/>
 *         <element name="timestamp" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "logMessage", propOrder = {
    "origin",
    "message",
    "level",
    "timestamp"
})
public class LogMessage {

    // propOrder follows the schema sequence origin, message, level, timestamp, which is not
    // alphabetical. Changing it changes the element order the schema expects.
    protected String origin;
    protected String message;
    // Optional, and sent as the LogLevel constant name. Null leaves the element out.
    protected LogLevel level;
    // A primitive long, so it is always written and reads 0 when absent. This class does not fix a
    // unit for it.
    protected long timestamp;

    /**
     * gets the value of the origin property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * sets the value of the origin property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setOrigin(String value) {
        this.origin = value;
    }

    /**
     * gets the value of the message property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getMessage() {
        return message;
    }

    /**
     * sets the value of the message property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * gets the value of the level property.
     *
     * @return possible object is
     *         {@link LogLevel }
     *
     */
    public LogLevel getLevel() {
        return level;
    }

    /**
     * sets the value of the level property.
     *
     * @param value allowed object is
     *              {@link LogLevel }
     *
     */
    public void setLevel(LogLevel value) {
        this.level = value;
    }

    /**
     * gets the value of the timestamp property.
     *
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * sets the value of the timestamp property.
     *
     */
    public void setTimestamp(long value) {
        this.timestamp = value;
    }

}
