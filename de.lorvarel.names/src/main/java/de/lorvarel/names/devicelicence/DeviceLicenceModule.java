/*
 * Spring component whose load step registers the injected device-licence service with the core
 * service of the given Names instance.
 */
package de.lorvarel.names.devicelicence;

import de.lorvarel.names.Names;
import de.lorvarel.names.modules.Module;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DeviceLicenceModule implements Module {

	@Autowired
	private DeviceLicenceService deviceLicenceService;
	
    @Override
    public void load(Names names) {
		names.getCoreService().registerService(deviceLicenceService);
    }

}
