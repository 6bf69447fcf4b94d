package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createCallHomeTriggerResponse", propOrder = {
        "_return"
})
public class CreateCallHomeTriggerResponse {

    // The field cannot be named return because that is a Java keyword; this annotation keeps the
    // XML element name "return". A missing element leaves the field null.
    @XmlElement(name = "return")
    protected JobCallHome _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link JobCallHome }
     *     
     */
    public JobCallHome getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link JobCallHome }
     *     
     */
    public void setReturn(JobCallHome value) {
        this._return = value;
    }

}
