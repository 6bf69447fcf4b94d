package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the field _return; the XML element is named return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectJobPendingByIdResponse", propOrder = {
    "_return"
})
public class SelectJobPendingByIdResponse {

    // This annotation maps the keyword-safe field name _return back to the element name return.
    // Removing it would rename the element to _return.
    @XmlElement(name = "return")
    protected JobPending _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return possible object is {@link JobPending }
     * 
     */
    public JobPending getReturn() {
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link JobPending }
     * 
     */
    public void setReturn(JobPending value) {
        this._return = value;
    }

}
