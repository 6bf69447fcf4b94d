package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for targetGroupMember complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="targetGroupMember">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="targetGroup_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="target_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "targetGroupMember", propOrder = {
    "targetGroupId",
    "targetId"
})
public class TargetGroupMember {

    // The XML names use underscores while the Java fields use camel case. propOrder lists the Java
    // field names, so renaming a field means changing propOrder too, while the XML name stays as
    // given here.
    @XmlElement(name = "targetGroup_id")
    protected long targetGroupId;
    // targetId is a primitive, so an absent target_id reads as 0 and the value is always written.
    @XmlElement(name = "target_id")
    protected long targetId;

    /**
     * Gets the value of the targetGroupId property.
     * 
     */
    public long getTargetGroupId() {
        // Returns 0 when the element was missing.
        return targetGroupId;
    }

    /**
     * Sets the value of the targetGroupId property.
     * 
     */
    public void setTargetGroupId(long value) {
        this.targetGroupId = value;
    }

    /**
     * Gets the value of the targetId property.
     * 
     */
    public long getTargetId() {
        return targetId;
    }

    /**
     * Sets the value of the targetId property.
     * 
     */
    public void setTargetId(long value) {
        this.targetId = value;
    }

}
