package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for target complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="target">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="backplane" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ccuSerial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="chassisSerial" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="deviceId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="hasSequenceId" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="ip" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="location" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="loginName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="sequenceId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="sslContextId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}status" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "target", propOrder = {
    "backplane",
    "ccuSerial",
    "chassisSerial",
    "deviceId",
    "hasSequenceId",
    "id",
    "ip",
    "location",
    "loginName",
    "name",
    "password",
    "port",
    "sequenceId",
    "sslContextId",
    "status"
})
public class Target {

	// Fields are bound directly, and propOrder fixes the element order on the wire. The String
	// fields and status are optional and stay null when absent. The long, int and boolean fields
	// are primitives, so an absent element reads as 0 or false and they are always written.
	protected String backplane;
    protected String ccuSerial;
    protected String chassisSerial;
    // deviceId and id are separate values. Setting one never changes the other.
    protected long deviceId;
    // hasSequenceId and sequenceId are kept apart, and setting one does not change the other.
    // sequenceId is a primitive and is always written, whatever this flag holds.
    protected boolean hasSequenceId;
    protected long id;
    protected String ip;
    protected String location;
    protected String loginName;
    protected String name;
    protected String password;
    // port is stored and sent unchanged. No range check is made, so values outside 0 to 65535 pass
    // through.
    protected int port;
    protected long sequenceId;
    // sslContextId holds only a number. This class neither checks nor resolves it.
    protected long sslContextId;
    // status may be null when the element is absent.
    protected Status status;

    /**
     * Gets the value of the backplane property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBackplane() {
        // May return null when backplane was absent.
        return backplane;
    }

    /**
     * Sets the value of the backplane property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBackplane(String value) {
        this.backplane = value;
    }

    /**
     * Gets the value of the ccuSerial property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCcuSerial() {
        return ccuSerial;
    }

    /**
     * Sets the value of the ccuSerial property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCcuSerial(String value) {
        this.ccuSerial = value;
    }

    /**
     * Gets the value of the chassisSerial property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChassisSerial() {
        return chassisSerial;
    }

    /**
     * Sets the value of the chassisSerial property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChassisSerial(String value) {
        this.chassisSerial = value;
    }

    /**
     * Gets the value of the deviceId property.
     * 
     */
    public long getDeviceId() {
        // Returns 0 when the element was missing.
        return deviceId;
    }

    /**
     * Sets the value of the deviceId property.
     * 
     */
    public void setDeviceId(long value) {
        this.deviceId = value;
    }

    /**
     * Gets the value of the hasSequenceId property.
     * 
     */
    public boolean isHasSequenceId() {
        // Returns false unless set explicitly or read as true.
        return hasSequenceId;
    }

    /**
     * Sets the value of the hasSequenceId property.
     * 
     */
    public void setHasSequenceId(boolean value) {
        this.hasSequenceId = value;
    }

    /**
     * Gets the value of the id property.
     * 
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Gets the value of the ip property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIp() {
        // ip is kept as plain text with no format check.
        return ip;
    }

    /**
     * Sets the value of the ip property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIp(String value) {
        // Stored as given, with no trimming or validation.
        this.ip = value;
    }

    /**
     * Gets the value of the location property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocation() {
        return location;
    }

    /**
     * Sets the value of the location property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocation(String value) {
        this.location = value;
    }

    /**
     * Gets the value of the loginName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * Sets the value of the loginName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoginName(String value) {
        this.loginName = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        // Stored as given. This class does no encoding.
        this.password = value;
    }

    /**
     * Gets the value of the port property.
     * 
     */
    public int getPort() {
        // Returns 0 when port was never set or the element was absent.
        return port;
    }

    /**
     * Sets the value of the port property.
     * 
     */
    public void setPort(int value) {
        // Accepts any int, including negatives.
        this.port = value;
    }

    /**
     * Gets the value of the sequenceId property.
     * 
     */
    public long getSequenceId() {
        return sequenceId;
    }

    /**
     * Sets the value of the sequenceId property.
     * 
     */
    public void setSequenceId(long value) {
        // Does not update hasSequenceId. Set that flag separately.
        this.sequenceId = value;
    }

    /**
     * Gets the value of the sslContextId property.
     * 
     */
    public long getSslContextId() {
        return sslContextId;
    }

    /**
     * Sets the value of the sslContextId property.
     * 
     */
    public void setSslContextId(long value) {
        this.sslContextId = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *     possible object is
     *     {@link Status }
     *     
     */
    public Status getStatus() {
        // May return null.
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *     allowed object is
     *     {@link Status }
     *     
     */
    public void setStatus(Status value) {
        this.status = value;
    }

}
