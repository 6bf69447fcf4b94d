/*
 * Contract for components that describe themselves through a ServiceDescription.
 */
package de.lorvarel.names.modules;

import de.lorvarel.names.core.api.ServiceDescription;

public interface Service {

	public ServiceDescription getServiceDescription();

}
