package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChargeRatesType", propOrder = {
        "chargeRate"
})
public class ChargeRatesType implements Serializable {

    // Entries are written in list order, one ChargeRate element each.
    @XmlElement(name = "ChargeRate", required = true)
    protected List<ChargeRateType> chargeRate;

    /**
     * Gets the value of the chargeRate property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the chargeRate property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChargeRate().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChargeRateType }
     */
    public List<ChargeRateType> getChargeRate() {
        // Created lazily. The returned list is the stored one, so additions and removals change
        // this object directly.
        if (chargeRate == null) {
            chargeRate = new ArrayList<ChargeRateType>();
        }
        return this.chargeRate;
    }

}
