/*
 * Binds the GetLicencesResponse root element, a repeated sequence of Licence elements, each
 * unmarshalled into a LicenceProperties.
 */
package de.lorvarel.names.devicelicence.api;

import de.lorvarel.messaging.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "licence" })
@XmlRootElement(name = "GetLicencesResponse")
public class GetLicencesResponse extends Response implements Serializable {

   @XmlElement(name = "Licence", required = true)
   protected List<LicenceProperties> licence;

   // There is no setter: the list is created on first access and returned live, so callers add
   // entries through it, and an absent sequence yields an empty list rather than null.
   public List<LicenceProperties> getLicence() {
      if (licence == null) {
         licence = new ArrayList<LicenceProperties>();
      }
      return this.licence;
   }
}
