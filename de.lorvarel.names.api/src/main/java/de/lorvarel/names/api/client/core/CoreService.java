package de.lorvarel.names.api.client.core;

import de.lorvarel.names.core.api.ServiceDescription;

import java.util.Set;

public interface CoreService {

	String SERVICE_NAME = "de.lorvarel.names.core";

	Set<String> getServiceNames();

	ServiceDescription getServiceDescription(String name);

	/**
	 * Returns the service instance for the specified class.
	 *
	 * @param serviceInterface the class of the service interface
	 * @param <C>              the class of the service interface
	 * @return the service instance
	 */
	<C extends Service> C getService(Class<C> serviceInterface);

	boolean isLicensed();

	void close();
}
