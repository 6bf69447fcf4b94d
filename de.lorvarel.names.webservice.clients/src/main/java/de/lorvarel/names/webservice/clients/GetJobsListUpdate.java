package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für getJobsListUpdate complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="getJobsListUpdate"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="arg0" type="user" minOccurs="0"/&gt;
 *         &lt;element name="arg1" type="jobState" minOccurs="0"/&gt;
 *         &lt;element name="arg2" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsListUpdate", propOrder = {
     "arg0",
     "arg1",
     "arg2"
})
public class GetJobsListUpdate {

    // Null omits this element. Field names equal element names, and propOrder fixes the order.
    protected User arg0;
    protected JobState arg1;
    // The schema item type is xs:long, so the list holds boxed Long values and the annotation
    // names that element type explicitly. Each entry is written as its own arg2 element.
    @XmlElement(type = Long.class)
    protected List<Long> arg2;

    /**
     * Ruft den Wert der arg0-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link User }
     *
     */
    public User getArg0() {
        return arg0;
    }

    /**
     * Legt den Wert der arg0-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link User }
     *
     */
    public void setArg0(User value) {
        this.arg0 = value;
    }

    /**
     * Ruft den Wert der arg1-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link JobState }
     *
     */
    public JobState getArg1() {
        return arg1;
    }

    /**
     * Legt den Wert der arg1-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link JobState }
     *
     */
    public void setArg1(JobState value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg2 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg2().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Long }
     *
     *
     */
    public List<Long> getArg2() {
        // Created on first access so the getter never returns null. Entries must be added here
        // because there is no setter. An empty list writes no arg2 elements, the same as null.
        if (arg2 == null) {
            arg2 = new ArrayList<Long>();
        }
        return this.arg2;
    }

}
