package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This element specifies details of bank holidays affecting the device installation. 
 * 
 * <p>Java-Klasse für BankHolidaysType complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="BankHolidaysType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="BankHoliday" type="{}BankHolidayType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BankHolidaysType", propOrder = { "bankHoliday" })
public class BankHolidaysType implements Serializable {

    // The schema expects at least one BankHoliday, but nothing here enforces that. An empty list
    // marshals with no BankHoliday children.
    @XmlElement(name = "BankHoliday")
    protected List<BankHolidayType> bankHoliday;

    /**
     * Gets the value of the bankHoliday property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bankHoliday property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBankHoliday().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link de.lorvarel.names.dom.deviceconfig.BankHolidayType }
     * 
     * 
     */
    public List<BankHolidayType> getBankHoliday() {
        // The list is created lazily, so this getter never returns null. Callers change the
        // returned list in place; with no setter, replacing the contents means clearing the list
        // and adding.
        if (bankHoliday == null) {
            bankHoliday = new ArrayList<>();
        }
        return this.bankHoliday;
    }

}
