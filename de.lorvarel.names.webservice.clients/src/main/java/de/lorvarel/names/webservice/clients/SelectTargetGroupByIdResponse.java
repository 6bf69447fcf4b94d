package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder names the field _return; the element on the wire is return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectTargetGroupByIdResponse", propOrder = {
    "_return"
})
public class SelectTargetGroupByIdResponse {

    // This maps the field _return to the element return, since return cannot be a Java field name.
    @XmlElement(name = "return")
    protected TargetGroup _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return possible object is {@link TargetGroup }
     * 
     */
    public TargetGroup getReturn() {
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link TargetGroup }
     * 
     */
    public void setReturn(TargetGroup value) {
        this._return = value;
    }

}
