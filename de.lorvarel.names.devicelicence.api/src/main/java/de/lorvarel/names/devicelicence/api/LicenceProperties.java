/*
 * Binds the licenceProperties complex type: a sequence of Feature elements followed by
 * DeviceLicence elements, plus required licenceId, description and version attributes. It appears
 * as the Licence element in both the add and list responses. The two lists have no setters; their
 * getters create them lazily and return the live list, so callers build a licence by adding to
 * them.
 */
package de.lorvarel.names.devicelicence.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "licenceProperties", propOrder = { "feature", "deviceLicence" })
public class LicenceProperties implements Serializable {

   // Each Feature element's text is a constant name, such as TLS.
   @XmlElement(name = "Feature", required = true)
   @XmlSchemaType(name = "string")
   protected List<Feature> feature;
   @XmlElement(name = "DeviceLicence", required = true)
   protected List<DeviceLicenceProperties> deviceLicence;
   // unsignedInt needs a long to hold its full range; if the attribute is unset the field stays 0.
   @XmlAttribute(name = "licenceId", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long licenceId;
   @XmlAttribute(name = "description", required = true)
   protected String description;
   // An unsignedInt held in a long, like licenceId.
   @XmlAttribute(name = "version", required = true)
   @XmlSchemaType(name = "unsignedInt")
   protected long version;

   public List<Feature> getFeature() {
      if (feature == null) {
         feature = new ArrayList<Feature>();
      }
      return this.feature;
   }

   public List<DeviceLicenceProperties> getDeviceLicence() {
      if (deviceLicence == null) {
         deviceLicence = new ArrayList<DeviceLicenceProperties>();
      }
      return this.deviceLicence;
   }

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

   public long getVersion() {
      return version;
   }

   public void setVersion(long value) {
      this.version = value;
   }
}
