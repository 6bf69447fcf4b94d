package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse fuer roleObject complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="roleObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="userRights" type="userRightEnum" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="implicitUserRights" type="userRightEnum" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="rights" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="implicitRights" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="description" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "roleObject", propOrder = {
    "id",
    "userRights",
    "implicitUserRights",
    "rights",
    "implicitRights",
    "description",
    "name"
})
public class RoleObject {

    // id is a primitive long. An unset id marshals as 0, and a missing id element reads back as 0.
    protected long id;
    // The four lists have no setters; they are filled through their getters. A null list and an
    // empty list both marshal to no elements, because one element is written per entry.
    protected List<UserRightEnum> userRights;
    protected List<UserRightEnum> implicitUserRights;
    // type = Integer.class fixes the item type of the list. Entries are written as repeated rights
    // elements in list order: [3, 7] becomes two rights elements, 3 then 7.
    @XmlElement(type = Integer.class)
    protected List<Integer> rights;
    // Same binding as rights. Each implicitRights entry is its own element, and list order is kept
    // on the wire.
    @XmlElement(type = Integer.class)
    protected List<Integer> implicitRights;
    // description may be absent (minOccurs 0). A null value is simply left out when marshalling.
    protected String description;
    protected String name;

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
     * Gets the value of the userRights property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the userRights property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getUserRights().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link UserRightEnum }
     * 
     * 
     */
    public List<UserRightEnum> getUserRights() {
        // The list is created on first access, so this getter never returns null. That holds
        // whether or not any userRights elements were present in the XML.
        if (userRights == null) {
            userRights = new ArrayList<UserRightEnum>();
        }
        return this.userRights;
    }

    /**
     * Gets the value of the implicitUserRights property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the implicitUserRights property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImplicitUserRights().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link UserRightEnum }
     * 
     * 
     */
    public List<UserRightEnum> getImplicitUserRights() {
        // Just calling this getter creates the list. An empty list still marshals to nothing,
        // exactly like null.
        if (implicitUserRights == null) {
            implicitUserRights = new ArrayList<UserRightEnum>();
        }
        return this.implicitUserRights;
    }

    /**
     * Gets the value of the rights property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the rights property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRights().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getRights() {
        // Entries are boxed Integers. The list is created here on first access, so callers can add
        // to it without a null check.
        if (rights == null) {
            rights = new ArrayList<Integer>();
        }
        return this.rights;
    }

    /**
     * Gets the value of the implicitRights property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the implicitRights property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getImplicitRights().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Integer }
     * 
     * 
     */
    public List<Integer> getImplicitRights() {
        // Lazily created like the other lists. The returned list is the field itself, so it must
        // not be shared between roles.
        if (implicitRights == null) {
            implicitRights = new ArrayList<Integer>();
        }
        return this.implicitRights;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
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

}
