/*
 * Binds the EditLicenceRequest root element, which has no child elements and identifies a licence
 * by the required licenceId attribute, alongside an optional description attribute.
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
@XmlRootElement(name = "EditLicenceRequest")
public class EditLicenceRequest extends Request implements Serializable {

   /**
    * Held in a long because unsignedInt exceeds int's range; if the attribute is missing the field
    * keeps its default of 0.
    */
   @XmlAttribute(name = "licenceId", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long licenceId;
   /**
    * Optional, so an absent attribute leaves this null.
    */
   @XmlAttribute(name = "description")
   protected String description;

   public long getLicenceId() {
      return licenceId;
   }

   public void setLicenceId(long value) {
      this.licenceId = value;
   }

   public String getDescription() {
      return description;
   }

   public void setDescription(String value) {
      this.description = value;
   }
}
