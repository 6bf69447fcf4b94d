/*
 * Binds the RemoveLicenceRequest root element, which names the licence to remove only by its
 * required licenceId attribute and has no child elements.
 */
package de.lorvarel.names.devicelicence.api;

import de.lorvarel.messaging.Request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "RemoveLicenceRequest")
public class RemoveLicenceRequest extends Request implements Serializable {

   /**
    * A long holds the unsignedInt range; a missing attribute leaves 0.
    */
   @XmlAttribute(name = "licenceId", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long licenceId;

   public long getLicenceId() {
      return licenceId;
   }

   public void setLicenceId(long value) {
      this.licenceId = value;
   }
}
