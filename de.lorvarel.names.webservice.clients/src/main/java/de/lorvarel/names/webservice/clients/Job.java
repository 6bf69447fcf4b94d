package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * java class for job complex type.
 * <p>
 * the following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 *
 * <pre>
 * <complexType name="job">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="active" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="allowReset" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="cause" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="creationTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="delete_Old_Data" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="error" type="{http://webservice.names.lorvarel.de/}exception" minOccurs="0"/>
 *         <element name="executionTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="fileDescription" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="fileRef" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="filename" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="initExecutionTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="interval" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="jobState" type="{}jobState" minOccurs="0"/>
 *         <element name="jobType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="lastChanged" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         <element name="prefered" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="progress" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="resetType" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="secureMode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="sequence_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="server_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         <element name="state" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="status" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="targetBackplane" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="targetIp" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="targetIpAddress" type="{http://webservice.names.lorvarel.de/}inetAddress" minOccurs="0"/>
 *         <element name="targetLogin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="targetName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="targetPassword" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         <element name="targetPort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="targetSslContext" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         <element name="target_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "job", propOrder = {
    "active",
    "allowReset",
    "cause",
    "creationTime",
    "deleteOldData",
    "error",
    "executionTime",
    "fileDescription",
    "fileRef",
    "filename",
    "id",
    "initExecutionTime",
    "interval",
    "jobState",
    "jobType",
    "lastChanged",
    "prefered",
    "progress",
    "resetType",
    "secureMode",
    "sequenceId",
    "serverId",
    "state",
    "status",
    "targetBackplane",
    "targetIp",
    "targetIpAddress",
    "targetLogin",
    "targetName",
    "targetPassword",
    "targetPort",
    "targetSslContext",
    "targetId"
})
@XmlSeeAlso({
    // Registers these subclasses with any JAXB context built for Job. An element typed job that
    // carries xsi:type of one of them then unmarshals as that subclass rather than as a plain Job.
    // JobOpen is not listed here; it is reached through JobPending's own list.
    JobFailed.class,
    JobDone.class,
    JobOutdated.class,
    JobCallHome.class,
    JobPending.class
})
public class Job {

    // With field access JAXB reads and writes the fields directly and never calls the getters or
    // setters, so logic added to an accessor does not run during marshalling or unmarshalling.
    // Primitive int and long fields are always written. An absent element leaves them at 0, so a
    // missing value and an explicit 0 look the same.
    protected int active;
    protected int allowReset;
    // Reference-typed fields like this one are optional in the schema. A null value is left out of
    // the XML rather than written as an empty element.
    protected String cause;
    // Bound to xs:dateTime. Null means the element was absent; the other calendar fields below
    // behave the same way.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar creationTime;
    // The XML name differs from the Java name. propOrder must list the Java name, and JAXB rejects
    // the class if the two disagree, so a renamed field needs propOrder updated too. The element
    // name must stay as it is to match the schema.
    @XmlElement(name = "delete_Old_Data")
    protected int deleteOldData;
    protected Exception error;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar executionTime;
    protected String fileDescription;
    protected long fileRef;
    protected String filename;
    protected long id;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar initExecutionTime;
    protected int interval;
    // Travels as the JobState constant name, for example DONE. It is independent of the int fields
    // state and status; nothing in this class keeps the three consistent.
    protected JobState jobState;
    // A plain int rather than the JobType enum. It is stored and sent exactly as given, with no
    // range check.
    protected int jobType;
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar lastChanged;
    protected int prefered;
    protected int progress;
    protected int resetType;
    protected int secureMode;
    // As with delete_Old_Data, the element name differs from the field name. The same applies to
    // server_id and target_id below.
    @XmlElement(name = "sequence_id")
    protected long sequenceId;
    @XmlElement(name = "server_id")
    protected long serverId;
    protected int state;
    protected int status;
    protected String targetBackplane;
    // targetIp and targetIpAddress are separate elements. Setting one does not change the other.
    protected String targetIp;
    // Because java.net is not imported, this is the package's own InetAddress schema type.
    protected InetAddress targetIpAddress;
    protected String targetLogin;
    protected String targetName;
    protected String targetPassword;
    // Left at 0 when the element is absent. No port range is enforced here.
    protected int targetPort;
    protected int targetSslContext;
    @XmlElement(name = "target_id")
    protected long targetId;

    /**
     * gets the value of the active property.
     *
     */
    public int getActive() {
        return active;
    }

    /**
     * sets the value of the active property.
     *
     */
    public void setActive(int value) {
        this.active = value;
    }

    /**
     * gets the value of the allowReset property.
     *
     */
    public int getAllowReset() {
        return allowReset;
    }

    /**
     * sets the value of the allowReset property.
     *
     */
    public void setAllowReset(int value) {
        this.allowReset = value;
    }

    /**
     * gets the value of the cause property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getCause() {
        return cause;
    }

    /**
     * sets the value of the cause property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setCause(String value) {
        this.cause = value;
    }

    /**
     * gets the value of the creationTime property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getCreationTime() {
        // Returns the stored instance itself. XMLGregorianCalendar is mutable, so changes made
        // through the returned reference alter this Job.
        return creationTime;
    }

    /**
     * sets the value of the creationTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setCreationTime(XMLGregorianCalendar value) {
        // Keeps the caller's instance rather than a copy. Later changes to that calendar through
        // another reference show up here as well.
        this.creationTime = value;
    }

    /**
     * gets the value of the deleteOldData property.
     *
     */
    public int getDeleteOldData() {
        return deleteOldData;
    }

    /**
     * sets the value of the deleteOldData property.
     *
     */
    public void setDeleteOldData(int value) {
        this.deleteOldData = value;
    }

    /**
     * gets the value of the error property.
     *
     * @return possible object is
     *         {@link Exception }
     *
     */
    public Exception getError() {
        return error;
    }

    /**
     * sets the value of the error property.
     *
     * @param value allowed object is
     *              {@link Exception }
     *
     */
    public void setError(Exception value) {
        this.error = value;
    }

    /**
     * gets the value of the executionTime property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getExecutionTime() {
        return executionTime;
    }

    /**
     * sets the value of the executionTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setExecutionTime(XMLGregorianCalendar value) {
        this.executionTime = value;
    }

    /**
     * gets the value of the fileDescription property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getFileDescription() {
        return fileDescription;
    }

    /**
     * sets the value of the fileDescription property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setFileDescription(String value) {
        this.fileDescription = value;
    }

    /**
     * gets the value of the fileRef property.
     *
     */
    public long getFileRef() {
        return fileRef;
    }

    /**
     * sets the value of the fileRef property.
     *
     */
    public void setFileRef(long value) {
        this.fileRef = value;
    }

    /**
     * gets the value of the filename property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getFilename() {
        return filename;
    }

    /**
     * sets the value of the filename property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setFilename(String value) {
        this.filename = value;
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
     * gets the value of the initExecutionTime property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getInitExecutionTime() {
        return initExecutionTime;
    }

    /**
     * sets the value of the initExecutionTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setInitExecutionTime(XMLGregorianCalendar value) {
        this.initExecutionTime = value;
    }

    /**
     * gets the value of the interval property.
     *
     */
    public int getInterval() {
        return interval;
    }

    /**
     * sets the value of the interval property.
     *
     */
    public void setInterval(int value) {
        this.interval = value;
    }

    /**
     * gets the value of the jobState property.
     *
     * @return possible object is
     *         {@link JobState }
     *
     */
    public JobState getJobState() {
        return jobState;
    }

    /**
     * sets the value of the jobState property.
     *
     * @param value allowed object is
     *              {@link JobState }
     *
     */
    public void setJobState(JobState value) {
        this.jobState = value;
    }

    /**
     * gets the value of the jobType property.
     *
     */
    public int getJobType() {
        return jobType;
    }

    /**
     * sets the value of the jobType property.
     *
     */
    public void setJobType(int value) {
        this.jobType = value;
    }

    /**
     * gets the value of the lastChanged property.
     *
     * @return possible object is
     *         {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getLastChanged() {
        return lastChanged;
    }

    /**
     * sets the value of the lastChanged property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     *
     */
    public void setLastChanged(XMLGregorianCalendar value) {
        this.lastChanged = value;
    }

    /**
     * gets the value of the prefered property.
     *
     */
    public int getPrefered() {
        return prefered;
    }

    /**
     * sets the value of the prefered property.
     *
     */
    public void setPrefered(int value) {
        this.prefered = value;
    }

    /**
     * gets the value of the progress property.
     *
     */
    public int getProgress() {
        return progress;
    }

    /**
     * sets the value of the progress property.
     *
     */
    public void setProgress(int value) {
        this.progress = value;
    }

    /**
     * gets the value of the resetType property.
     *
     */
    public int getResetType() {
        return resetType;
    }

    /**
     * sets the value of the resetType property.
     *
     */
    public void setResetType(int value) {
        this.resetType = value;
    }

    /**
     * gets the value of the secureMode property.
     *
     */
    public int getSecureMode() {
        return secureMode;
    }

    /**
     * sets the value of the secureMode property.
     *
     */
    public void setSecureMode(int value) {
        this.secureMode = value;
    }

    /**
     * gets the value of the sequenceId property.
     *
     */
    public long getSequenceId() {
        return sequenceId;
    }

    /**
     * sets the value of the sequenceId property.
     *
     */
    public void setSequenceId(long value) {
        this.sequenceId = value;
    }

    /**
     * gets the value of the serverId property.
     *
     */
    public long getServerId() {
        return serverId;
    }

    /**
     * sets the value of the serverId property.
     *
     */
    public void setServerId(long value) {
        this.serverId = value;
    }

    /**
     * gets the value of the state property.
     *
     */
    public int getState() {
        return state;
    }

    /**
     * sets the value of the state property.
     *
     */
    public void setState(int value) {
        this.state = value;
    }

    /**
     * gets the value of the status property.
     *
     */
    public int getStatus() {
        return status;
    }

    /**
     * sets the value of the status property.
     *
     */
    public void setStatus(int value) {
        this.status = value;
    }

    /**
     * gets the value of the targetBackplane property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTargetBackplane() {
        return targetBackplane;
    }

    /**
     * sets the value of the targetBackplane property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTargetBackplane(String value) {
        this.targetBackplane = value;
    }

    /**
     * gets the value of the targetIp property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTargetIp() {
        return targetIp;
    }

    /**
     * sets the value of the targetIp property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTargetIp(String value) {
        this.targetIp = value;
    }

    /**
     * gets the value of the targetIpAddress property.
     *
     * @return possible object is
     *         {@link InetAddress }
     *
     */
    public InetAddress getTargetIpAddress() {
        return targetIpAddress;
    }

    /**
     * sets the value of the targetIpAddress property.
     *
     * @param value allowed object is
     *              {@link InetAddress }
     *
     */
    public void setTargetIpAddress(InetAddress value) {
        this.targetIpAddress = value;
    }

    /**
     * gets the value of the targetLogin property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTargetLogin() {
        return targetLogin;
    }

    /**
     * sets the value of the targetLogin property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTargetLogin(String value) {
        this.targetLogin = value;
    }

    /**
     * gets the value of the targetName property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTargetName() {
        return targetName;
    }

    /**
     * sets the value of the targetName property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTargetName(String value) {
        this.targetName = value;
    }

    /**
     * gets the value of the targetPassword property.
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getTargetPassword() {
        return targetPassword;
    }

    /**
     * sets the value of the targetPassword property.
     *
     * @param value allowed object is
     *              {@link String }
     *
     */
    public void setTargetPassword(String value) {
        this.targetPassword = value;
    }

    /**
     * gets the value of the targetPort property.
     *
     */
    public int getTargetPort() {
        return targetPort;
    }

    /**
     * sets the value of the targetPort property.
     *
     */
    public void setTargetPort(int value) {
        this.targetPort = value;
    }

    /**
     * gets the value of the targetSslContext property.
     *
     */
    public int getTargetSslContext() {
        return targetSslContext;
    }

    /**
     * sets the value of the targetSslContext property.
     *
     */
    public void setTargetSslContext(int value) {
        this.targetSslContext = value;
    }

    /**
     * gets the value of the targetId property.
     *
     */
    public long getTargetId() {
        return targetId;
    }

    /**
     * sets the value of the targetId property.
     *
     */
    public void setTargetId(long value) {
        this.targetId = value;
    }

}
