/*
 * Exposes device licence management over a JMS queue. init builds a ServiceEndpoint on QUEUE_NAME
 * with this object as handler, and each @Receiver method is tagged with the request type it
 * handles. Each handler calls the injected LicenceManager and replies through the given
 * MessageSender with the caller's correlation id. Add and list replies carry LicenceProperties
 * built by getLicenceProperties; remove and edit reply with only an OK status via sendOK.
 */
package de.lorvarel.names.devicelicence;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.ServiceEndpoint;
import de.lorvarel.names.AbstractService;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.devicelicence.api.AddLicenceRequest;
import de.lorvarel.names.devicelicence.api.AddLicenceResponse;
import de.lorvarel.names.devicelicence.api.DeviceLicenceProperties;
import de.lorvarel.names.devicelicence.api.EditLicenceRequest;
import de.lorvarel.names.devicelicence.api.GetLicencesRequest;
import de.lorvarel.names.devicelicence.api.GetLicencesResponse;
import de.lorvarel.names.devicelicence.api.LicenceProperties;
import de.lorvarel.names.devicelicence.api.RemoveLicenceRequest;
import de.lorvarel.names.modules.Service;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The Device licence service.<br/>
 * This service adds, edits, removes and reports the device licences
 *
 */
@Component
public class DeviceLicenceService extends AbstractService implements Service {

    /**
     * Used both for the endpoint in init and in getServiceDescription; its trailing 1.0 mirrors
     * the major and minor version reported there.
     */
    public static final String QUEUE_NAME = "de.lorvarel.names.api.devicelicence.1.0";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceLicenceService.class);
    
    @Autowired
    private ConnectionFactory connectionFactory;

    @Autowired
    private LicenceManager licenceManager;
    
    /**
     * Runs after Spring has injected connectionFactory, which the endpoint needs; the marshaller
     * factory gets the api package name, where the request and response classes live.
     */
    @PostConstruct
    public void init() throws JMSException, JAXBException  {
        MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory("de.lorvarel.names.devicelicence.api");
        // Stored in the inherited serviceEndpoint field.
        this.serviceEndpoint = new ServiceEndpoint(connectionFactory, QUEUE_NAME, this, messageMarshallerUnmarshallerFactory);
    }
    
    @Override
    public ServiceDescription getServiceDescription() {
        ServiceDescription description = new ServiceDescription();
        description.setName("Device Licence Service");
        description.setServiceName(this.getClass().getName());
        description.setMajorVersion((short) 1);
        description.setMinorVersion((short) 0);
        description.setQueueName(QUEUE_NAME);
        return description;
    }
    
    @Receiver(AddLicenceRequest.class)
    private void addLicenceRequest(final String correlationId, final AddLicenceRequest request, final MessageSender sender, final Map<String, Object> headers) throws InvalidLicenceFileException, JMSException, JAXBException {
        DeviceLicence licence = licenceManager.addLicence(request.getDescription(), request.getContent());
        AddLicenceResponse response = new AddLicenceResponse();
        response.setLicence(getLicenceProperties(licence));
        response.setStatus(statusOK());
        sender.send(response, correlationId);
    }

    @Receiver(RemoveLicenceRequest.class)
    private void removeLicenceRequest(final String correlationId, final RemoveLicenceRequest request, final MessageSender sender, final Map<String,Object> headers) throws ObjectNotFoundException {
        licenceManager.removeLicence(request.getLicenceId());
        sendOK(correlationId, sender);
    }

    @Receiver(EditLicenceRequest.class)
    private void editLicenceRequest(final String correlationId, final EditLicenceRequest request, final MessageSender sender, final Map<String,Object> headers) throws ObjectNotFoundException {
        licenceManager.setLicenceDescription(request.getLicenceId(), request.getDescription());
        sendOK(correlationId, sender);
    }

    @Receiver(GetLicencesRequest.class)
    private void getLicencesRequest(final String correlationId, final GetLicencesRequest request, final MessageSender sender, final Map<String,Object> headers) throws JMSException, JAXBException {
        GetLicencesResponse response = new GetLicencesResponse();
        for(DeviceLicence licence : licenceManager.getLicences()) {
            response.getLicence().add(getLicenceProperties(licence));
        }
        sender.send(response, correlationId);
    }
    
    /**
     * Copies id, description and firmware version directly, maps features by constant name, and
     * turns each licensed MAC into one DeviceLicenceProperties carrying its channels and codecs
     * values.
     */
    private LicenceProperties getLicenceProperties(DeviceLicence licence) {
        LicenceProperties prop = new LicenceProperties();
        prop.setLicenceId(licence.getId());
        prop.setDescription(licence.getDescription());
        prop.setVersion(licence.getFWVersion());
        for(Feature feature : licence.getFeatures()) {
            // Enum.valueOf throws IllegalArgumentException if the api Feature has no constant of
            // the same name.
            prop.getFeature().add(de.lorvarel.names.devicelicence.api.Feature.valueOf(feature.name()));
        }
        for(DeviceLicence.LicensedMAC licensedMAC : licence.getLicensedMACs()) {
            DeviceLicenceProperties deviceLicenceProperties = new DeviceLicenceProperties();
            deviceLicenceProperties.setDeviceMAC(licensedMAC.mac);
            deviceLicenceProperties.setChannels(licensedMAC.channels);
            deviceLicenceProperties.setCodecs(licensedMAC.codecs);
            prop.getDeviceLicence().add(deviceLicenceProperties);
        }
        return prop;
    }
    
    @Override
    protected Logger getLogger() {
        return LOGGER;
    }
}
