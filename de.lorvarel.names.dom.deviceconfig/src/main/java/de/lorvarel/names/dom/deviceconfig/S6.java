/*
 * Binds schema type S6 to FiveSlotChassis content with no members of its own; S7 and S8 are built
 * the same way.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S6")
public class S6
    extends FiveSlotChassis
    implements Serializable {

	
}
