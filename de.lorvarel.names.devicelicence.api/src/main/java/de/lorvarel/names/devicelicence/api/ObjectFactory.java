/*
 * Registers with JAXB, through XmlRegistry, a factory method for every bound class of the package,
 * each returning a fresh instance with default field values. A JAXBContext built on the package
 * finds the classes through it. Feature has no method because enum constants are never
 * instantiated.
 */
package de.lorvarel.names.devicelicence.api;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

   public ObjectFactory() {
   }

   public AddLicenceRequest createAddLicenceRequest() {
      return new AddLicenceRequest();
   }

   public AddLicenceResponse createAddLicenceResponse() {
      return new AddLicenceResponse();
   }

   public LicenceProperties createLicenceProperties() {
      return new LicenceProperties();
   }

   public GetLicencesRequest createGetLicencesRequest() {
      return new GetLicencesRequest();
   }

   public GetLicencesResponse createGetLicencesResponse() {
      return new GetLicencesResponse();
   }

   public RemoveLicenceRequest createRemoveLicenceRequest() {
      return new RemoveLicenceRequest();
   }

   public EditLicenceRequest createEditLicenceRequest() {
      return new EditLicenceRequest();
   }

   public DeviceLicenceProperties createDeviceLicenceProperties() {
      return new DeviceLicenceProperties();
   }
}
