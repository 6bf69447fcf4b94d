/*
 * Binds schema type S21, extending TwelveSlotChassis with two required entries of PSUType, PSU1
 * then PSU2, written after the inherited content.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S21", propOrder = {
    "psu1",
    "psu2"
})
public class S21
    extends TwelveSlotChassis
    implements Serializable {
	
    // XmlSchemaType maps each value to the XML schema string type; both fields stay null until
    // they are set or unmarshalled.
    @XmlElement(name = "PSU1", required = true)
    @XmlSchemaType(name = "string")
    protected PSUType psu1;
    @XmlElement(name = "PSU2", required = true)
    @XmlSchemaType(name = "string")
    protected PSUType psu2;

    public PSUType getPSU1() {
        return psu1;
    }

    public void setPSU1(PSUType value) {
        this.psu1 = value;
    }

    public PSUType getPSU2() {
        return psu2;
    }

    public void setPSU2(PSUType value) {
        this.psu2 = value;
    }

}
