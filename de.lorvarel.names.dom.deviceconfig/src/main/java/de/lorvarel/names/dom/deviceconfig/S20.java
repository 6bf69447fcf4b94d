/*
 * JAXB binding for schema type S20; all of its content comes from SixteenSlotChassis.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S20")
public class S20
    extends SixteenSlotChassis
    implements Serializable {

	
}
