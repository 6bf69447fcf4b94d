package de.lorvarel.names.api.client.core;

import de.lorvarel.messaging.Request;
import de.lorvarel.messaging.RequesterEndpoint;
import de.lorvarel.messaging.Response;
import de.lorvarel.messaging.ResponseReceiver;
import de.lorvarel.messaging.impl.MessageMarshallerUnmarshallerFactory;
import de.lorvarel.messaging.impl.RequesterEndpointImpl;
import de.lorvarel.names.core.api.EnumerateServicesRequest;
import de.lorvarel.names.core.api.EnumerateServicesResponse;
import de.lorvarel.names.core.api.ServiceDescription;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.naming.NamingException;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoreServiceImpl implements CoreService, ResponseReceiver {

	private static final String QUEUE_NAME = SERVICE_NAME + ".3.0";

	private static final Logger LOGGER = LoggerFactory.getLogger(CoreServiceImpl.class);

	private final ConnectionFactory connectionFactory;
	private final RequesterEndpoint endpoint;
	private final Map<String, ServiceDescription> serviceDescriptions = new HashMap<>();
	private final ConcurrentMap<Class<? extends Service>, Service> serviceCache = new ConcurrentHashMap<>();
	private CountDownLatch latch;
	private boolean licenced;

	public CoreServiceImpl(ConnectionFactory connectionFactory) throws IOException, NamingException, JMSException, JAXBException, InterruptedException {

		this.connectionFactory = connectionFactory;

		MessageMarshallerUnmarshallerFactory factory = new MessageMarshallerUnmarshallerFactory(getClass().getClassLoader(), new String[] {
				"de.lorvarel.names.core.api"
		});

		endpoint = new RequesterEndpointImpl(connectionFactory, QUEUE_NAME, factory, this);

		latch = new CountDownLatch(1);
		endpoint.send(new EnumerateServicesRequest());
		if (!latch.await(30, TimeUnit.SECONDS)) {
			endpoint.close();
			throw new RuntimeException("Timeout while waiting for response.");
		}
		latch = null;
	}

	@Override
	public void close() {
		try {
			for (Service service : serviceCache.values()) {
				try {
					service.close();
				} catch (Exception e) {
					LOGGER.warn("Exception while shutting down service connections", e);
				}
			}
			endpoint.close();
		} catch (Exception e) {
			LOGGER.warn("Exception while shutting down service connections", e);
		}
	}

	@Override
	public Set<String> getServiceNames() {
		return Collections.unmodifiableSet(serviceDescriptions.keySet());
	}

	@Override
	@SuppressWarnings("unchecked")
	public <C extends Service> C getService(Class<C> serviceInterface) {
		Service service = serviceCache.computeIfAbsent(serviceInterface, key -> serviceFor(serviceInterface));
		return (C) service;
	}

	@Override
	public ServiceDescription getServiceDescription(String serviceName) {
		return serviceDescriptions.get(serviceName);
	}

	@Override
	public void receive(Request request, Response response) {
		LOGGER.trace("Received response for request {}", request);
		if (response instanceof EnumerateServicesResponse) {
			for (ServiceDescription serviceDescription : ((EnumerateServicesResponse) response).getService()) {
				LOGGER.debug("Got service: {}", serviceDescription.getServiceName());
				serviceDescriptions.put(serviceDescription.getServiceName(), serviceDescription);
			}
			licenced = ((EnumerateServicesResponse) response).isLicenced();
			latch.countDown();
			return;
		}
	}

	@Override
	public void error(Request request, Exception error) {

	}

	private <C extends Service> C serviceFor(Class<C> serviceInterface) {
		try {
			ServiceLoader<C> loader = ServiceLoader.load(serviceInterface);
			for (C service : loader) {
				if (service != null && serviceInterface.isAssignableFrom(service.getClass())) {
					try {
						service.init(this, connectionFactory);
						return service;
					} catch (JMSException | JAXBException e) {
						LOGGER.warn("Exception while trying to init client service", e);
					}
				}
			}
			return null;
		} catch (ServiceConfigurationError e) {
			LOGGER.error("Error while loading NAMES client API service provider for {}", serviceInterface.getName());
			return null;
		}
	}

	@Override
	public boolean isLicensed() {
		return licenced;
	}
}
