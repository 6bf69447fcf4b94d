/*
 * A Spring component that, when the module is loaded, registers the injected device configuration
 * service with the core service of the given Names instance.
 */
package de.lorvarel.names.deviceconfig;

import de.lorvarel.names.Names;
import de.lorvarel.names.modules.Module;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeviceConfigurationModule implements Module {
	
	@Autowired
	DeviceConfigurationManager deviceConfigurationManager;
	
	@Autowired
	DeviceConfigurationService deviceConfigurationService;
	
	@Override
	public void load(Names names) {
		names.getCoreService().registerService(deviceConfigurationService);
	}
}
