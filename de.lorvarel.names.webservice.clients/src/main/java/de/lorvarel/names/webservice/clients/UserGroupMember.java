package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for userGroupMember complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="userGroupMember">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userGroup_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="user_id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userGroupMember", propOrder = {
    "userGroupId",
    "userId"
})
public class UserGroupMember {

    // The wire name uses an underscore while the Java name does not. propOrder names the Java
    // fields, so renaming either side means updating the other.
    @XmlElement(name = "userGroup_id")
    protected long userGroupId;
    // Both ids are long primitives and always sent. An id never set goes out as 0.
    @XmlElement(name = "user_id")
    protected long userId;

    /**
     * Gets the value of the userGroupId property.
     * 
     */
    public long getUserGroupId() {
        return userGroupId;
    }

    /**
     * Sets the value of the userGroupId property.
     * 
     */
    public void setUserGroupId(long value) {
        this.userGroupId = value;
    }

    /**
     * Gets the value of the userId property.
     * 
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     */
    public void setUserId(long value) {
        this.userId = value;
    }

}
