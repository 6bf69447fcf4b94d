/*
 * Binds schema type S7 to FiveSlotChassis content with no members of its own, the same as S6 and
 * S8.
 */
package de.lorvarel.names.dom.deviceconfig;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "S7")
public class S7
    extends FiveSlotChassis
    implements Serializable {

	
}
