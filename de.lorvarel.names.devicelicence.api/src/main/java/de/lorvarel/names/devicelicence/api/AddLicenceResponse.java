/*
 * Binds the AddLicenceResponse root element, which carries one LicenceProperties as its required
 * Licence child element; JAXB fills the field directly when unmarshalling.
 */
package de.lorvarel.names.devicelicence.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "licence" })
@XmlRootElement(name = "AddLicenceResponse")
public class AddLicenceResponse extends Response implements Serializable {

   // required only shapes the generated schema; unmarshalling without schema validation leaves
   // this null when Licence is absent.
   @XmlElement(name = "Licence", required = true)
   protected LicenceProperties licence;

   public LicenceProperties getLicence() {
      return licence;
   }

   public void setLicence(LicenceProperties value) {
      this.licence = value;
   }
}
