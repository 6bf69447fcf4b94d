package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für getJobsByState complex type.
 *
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 *
 * <pre>
 * &lt;complexType name="getJobsByState"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="arg0" type="user" minOccurs="0"/&gt;
 *         &lt;element name="arg1" type="jobState" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getJobsByState", propOrder = {
     "arg0",
     "arg1"
})
public class GetJobsByState {

    // Both elements may be absent per the schema, so a null field leaves its element out of the
    // request instead of sending an empty one. Field names double as element names and must match
    // propOrder.
    protected User arg0;
    // Null omits arg1 entirely; no default state is substituted.
    protected JobState arg1;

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

}
