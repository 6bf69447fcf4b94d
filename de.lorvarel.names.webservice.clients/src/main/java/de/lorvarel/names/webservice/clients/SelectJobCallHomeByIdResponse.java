package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the field _return, not the element name return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectJobCallHomeByIdResponse", propOrder = {
    "_return"
})
public class SelectJobCallHomeByIdResponse {

    // return is a Java keyword, so the field is _return. Without this @XmlElement the element
    // would be named _return.
    @XmlElement(name = "return")
    protected JobCallHome _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return possible object is {@link JobCallHome }
     * 
     */
    public JobCallHome getReturn() {
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link JobCallHome }
     * 
     */
    public void setReturn(JobCallHome value) {
        this._return = value;
    }

}
