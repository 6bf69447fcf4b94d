package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for userPermission complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="userPermission">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="userId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="implicit" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="rightEnum" type="tns:userRightEnum" minOccurs="0"/>
 *         &lt;element name="right" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "userPermission", propOrder = {
    "userId",
    "implicit",
    "rightEnum",
    "right"
})
public class UserPermission {

    // userId, implicit and right are primitives and always marshalled. rightEnum alone is
    // optional.
    protected long userId;
    protected boolean implicit;
    // Null leaves rightEnum out. A set constant is written as its XmlEnumValue string; for
    // example, JOB_SHOW goes out as JobShow.
    protected UserRightEnum rightEnum;
    // Held apart from rightEnum; setting one here never changes the other.
    protected int right;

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

    /**
     * Gets the value of the implicit property.
     * 
     */
    public boolean isImplicit() {
        return implicit;
    }

    /**
     * Sets the value of the implicit property.
     * 
     */
    public void setImplicit(boolean value) {
        this.implicit = value;
    }

    /**
     * Gets the value of the rightEnum property.
     * 
     * @return
     *     possible object is
     *     {@link UserRightEnum }
     *     
     */
    public UserRightEnum getRightEnum() {
        return rightEnum;
    }

    /**
     * Sets the value of the rightEnum property.
     * 
     * @param value
     *     allowed object is
     *     {@link UserRightEnum }
     *     
     */
    public void setRightEnum(UserRightEnum value) {
        this.rightEnum = value;
    }

    /**
     * Gets the value of the right property.
     * 
     */
    public int getRight() {
        return right;
    }

    /**
     * Sets the value of the right property.
     * 
     */
    public void setRight(int value) {
        this.right = value;
    }

}
