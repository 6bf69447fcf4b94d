/*
 * Spring component that answers EnumerateServicesRequest messages on its own queue. The reply
 * carries the descriptions of the registered services and the licence flag from Names. After
 * injection, init opens a ServiceEndpoint that marshals the core API package, then registers this
 * service's own description. Other services join through registerService.
 */
package de.lorvarel.names;

import de.lorvarel.dispatcher.Receiver;
import de.lorvarel.messaging.MessageSender;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.ServiceEndpoint;
import de.lorvarel.names.core.api.EnumerateServicesRequest;
import de.lorvarel.names.core.api.EnumerateServicesResponse;
import de.lorvarel.names.core.api.ServiceDescription;
import de.lorvarel.names.modules.Service;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CoreService extends AbstractService implements Service {
	/**
	 * Also reported as the queue name in this service's description.
	 */
	private static final String QUEUE_NAME = "de.lorvarel.names.core.3.0";

	private static final Logger LOGGER = LoggerFactory
			.getLogger(CoreService.class);

	/**
	 * Keyed by service instance, so registering the same instance again replaces its description
	 * instead of adding another.
	 */
	private final Map<Service, ServiceDescription> serviceDescriptions = new HashMap<>();

	@Autowired
	private ConnectionFactory connectionFactory;
	/**
	 * Separate from the inherited serviceEndpoint field. That field stays unset here because only
	 * the implicit no-argument superclass constructor runs.
	 */
	private ServiceEndpoint serviceEndpoint;

	/**
	 * Runs after connectionFactory is injected. It overloads, rather than overrides, the inherited
	 * four-argument init.
	 */
	@PostConstruct
	public void init() throws JMSException, JAXBException {
		MessageMarshallerUnmarshallerFactory messageMarshallerUnmarshallerFactory = new MessageMarshallerUnmarshallerFactory(
				new String[] { "de.lorvarel.names.core.api" });
		serviceEndpoint = new ServiceEndpoint(connectionFactory, QUEUE_NAME,
				this, messageMarshallerUnmarshallerFactory);
		registerService(this);
	}

	@Override
	public ServiceDescription getServiceDescription() {
		ServiceDescription serviceDescription = new ServiceDescription();
		serviceDescription.setName("NAMES Core Service");
		serviceDescription.setServiceName(getClass().getName());
		serviceDescription.setMajorVersion((short) 1);
		serviceDescription.setMinorVersion((short) 0);
		serviceDescription.setQueueName(QUEUE_NAME);
		return serviceDescription;
	}

	@Receiver(EnumerateServicesRequest.class)
	public void receive(String id, EnumerateServicesRequest request,
			MessageSender messageSender, Map<String, Object> properties)
			throws JMSException, JAXBException, InterruptedException {
		EnumerateServicesResponse response = new EnumerateServicesResponse();
		// Copies the descriptions stored at this moment, in HashMap order, which is not defined.
		response.getService().addAll(serviceDescriptions.values());
		response.setLicenced(Names.isLicenced());
		// Any exception thrown from here is turned into an error response by the inherited
		// receive.
		messageSender.send(response, id);
	}

	public void registerService(Service service) {
		// Stores the description as it is at registration; later changes to the service are not
		// reflected.
		serviceDescriptions.put(service, service.getServiceDescription());
	}

	@Override
	protected Logger getLogger() {
		return LOGGER;
	}
}
