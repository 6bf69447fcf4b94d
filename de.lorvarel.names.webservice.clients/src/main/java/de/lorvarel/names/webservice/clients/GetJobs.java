package de.lorvarel.names.webservice.clients;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für getJobs complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="getJobs"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="arg0" type="user" minOccurs="0"/&gt;
 *         &lt;element name="arg1" type="sortBy" minOccurs="0"/&gt;
 *         &lt;element name="arg2" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="arg3" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="arg4" type="{http://www.w3.org/2001/XMLSchema}boolean"/&gt;
 *         &lt;element name="arg5" type="jobType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="arg6" type="interval" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="arg7" type="jobState" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="arg8" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *         &lt;element name="arg9" type="{http://www.w3.org/2001/XMLSchema}int"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobs", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3",
        "arg4",
        "arg5",
        "arg6",
        "arg7",
        "arg8",
        "arg9"
})
public class GetJobs {

    // Fields are bound directly under FIELD access, so each field name is its element name and
    // must stay listed in propOrder. Renaming one changes the request sent. A null object field
    // leaves its element out.
    protected User arg0;
    // Optional; null omits the arg1 element.
    protected SortBy arg1;
    // Primitive, so it is always written. An unset value goes out as false rather than being left
    // out.
    protected boolean arg2;
    // Optional string. Null omits the element, while an empty string is still sent as an empty
    // arg3 element.
    protected String arg3;
    // Like arg2, always written and false unless set.
    protected boolean arg4;
    // Each entry becomes one repeated arg5 element, in list order. A null or empty list writes
    // none.
    protected List<JobType> arg5;
    protected List<Interval> arg6;
    protected List<JobState> arg7;
    // Always written, since an int cannot express absence. It is zero unless set.
    protected int arg8;
    // Same as arg8: always sent, zero by default.
    protected int arg9;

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
     *     {@link SortBy }
     *
     */
    public SortBy getArg1() {
        return arg1;
    }

    /**
     * Legt den Wert der arg1-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link SortBy }
     *
     */
    public void setArg1(SortBy value) {
        this.arg1 = value;
    }

    /**
     * Ruft den Wert der arg2-Eigenschaft ab.
     *
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * Legt den Wert der arg2-Eigenschaft fest.
     *
     */
    public void setArg2(boolean value) {
        this.arg2 = value;
    }

    /**
     * Ruft den Wert der arg3-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Legt den Wert der arg3-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Ruft den Wert der arg4-Eigenschaft ab.
     *
     */
    public boolean isArg4() {
        return arg4;
    }

    /**
     * Legt den Wert der arg4-Eigenschaft fest.
     *
     */
    public void setArg4(boolean value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg5 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg5().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobType }
     *
     *
     */
    public List<JobType> getArg5() {
        // Created on first access so callers never get null and can add directly. There is no
        // setter, so replacing the contents means clearing and refilling this list.
        if (arg5 == null) {
            arg5 = new ArrayList<JobType>();
        }
        return this.arg5;
    }

    /**
     * Gets the value of the arg6 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg6 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg6().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Interval }
     *
     *
     */
    public List<Interval> getArg6() {
        // Same lazy creation as arg5. Entries are written as repeated arg6 elements in list order.
        if (arg6 == null) {
            arg6 = new ArrayList<Interval>();
        }
        return this.arg6;
    }

    /**
     * Gets the value of the arg7 property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arg7 property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArg7().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JobState }
     *
     *
     */
    public List<JobState> getArg7() {
        // Same lazy creation as arg5. Duplicate entries are not removed and are each written.
        if (arg7 == null) {
            arg7 = new ArrayList<JobState>();
        }
        return this.arg7;
    }

    /**
     * Ruft den Wert der arg8-Eigenschaft ab.
     *
     */
    public int getArg8() {
        return arg8;
    }

    /**
     * Legt den Wert der arg8-Eigenschaft fest.
     *
     */
    public void setArg8(int value) {
        this.arg8 = value;
    }

    /**
     * Ruft den Wert der arg9-Eigenschaft ab.
     *
     */
    public int getArg9() {
        return arg9;
    }

    /**
     * Legt den Wert der arg9-Eigenschaft fest.
     *
     */
    public void setArg9(int value) {
        this.arg9 = value;
    }

}
