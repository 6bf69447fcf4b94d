package de.lorvarel.names.webservice.clients;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder refers to the field _return, while the element is written as return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selectTargetByIdResponse", propOrder = {
    "_return"
})
public class SelectTargetByIdResponse {

    // return is a reserved word in Java. This annotation keeps the element name return for the
    // _return field.
    @XmlElement(name = "return")
    protected Target _return;

    /**
     * Ruft den Wert der return-Eigenschaft ab.
     * 
     * @return possible object is {@link Target }
     * 
     */
    public Target getReturn() {
        return _return;
    }

    /**
     * Legt den Wert der return-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is {@link Target }
     * 
     */
    public void setReturn(Target value) {
        this._return = value;
    }

}
